/*
 * Hooks = highlighting into commonmark parsing by adding a new SyntaxHighlightDelimiterProcessor
 * to the Parser.Builder's b list in a; create returns a new extension on every call.
 */
package dev.jeziellago.compose.markdowntext.plugins.syntaxhighlight

import org.commonmark.parser.Parser
import org.commonmark.renderer.text.TextContentRenderer

internal class SyntaxHighlightExtension : Parser.ParserExtension, TextContentRenderer.TextContentRendererExtension {

    override fun a(parserBuilder: Parser.Builder) {
        parserBuilder.b.add(SyntaxHighlightDelimiterProcessor())
    }

    companion object {

        fun create(): SyntaxHighlightExtension {
            return SyntaxHighlightExtension()
        }
    }
}
