/*
 * Wires = highlighting into Markwon. The parser receives SyntaxHighlightExtension, SyntaxHighlight
 * nodes are paired with a CodeSpanFactory, and the visitor writes each node between two
 * non-breaking spaces.
 */
package dev.jeziellago.compose.markdowntext.plugins.syntaxhighlight

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.factory.CodeSpanFactory
import org.commonmark.parser.Parser

class SyntaxHighlightPlugin : AbstractMarkwonPlugin() {

    override fun a(builder: MarkwonSpansFactory.Builder) {
        builder.a(SyntaxHighlight::class.java, CodeSpanFactory())
    }

    override fun e(builder: Parser.Builder) {
        builder.extensions(setOf(SyntaxHighlightExtension.create()))
    }

    override fun j(builder: MarkwonVisitor.Builder) {
        builder.on(SyntaxHighlight::class.java, MarkwonVisitor.NodeVisitor { visitor, node ->
            node.let { code ->
                val length = visitor.length()
                visitor.builder().append('\u00A0')
                visitor.g(code)
                visitor.builder().append('\u00A0')
                visitor.B(code, length)
            }
        })
    }
}
