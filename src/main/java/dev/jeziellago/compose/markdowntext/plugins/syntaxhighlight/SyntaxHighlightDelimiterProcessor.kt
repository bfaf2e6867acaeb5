/*
 * Parses text between runs of = into a SyntaxHighlight node. a yields 2 only when opener.g and
 * closer.g are both at least 2 (3 and 2 give 2, 1 and 2 give 0), and b then gathers the nodes
 * lying between the two delimiters.
 */
package dev.jeziellago.compose.markdowntext.plugins.syntaxhighlight

import org.commonmark.internal.Delimiter
import org.commonmark.node.Text
import org.commonmark.parser.delimiter.DelimiterProcessor

internal class SyntaxHighlightDelimiterProcessor : DelimiterProcessor {
    override fun c(): Char = '='

    override fun a(opener: Delimiter, closer: Delimiter): Int {
        return if (opener.g >= 2 && closer.g >= 2) 2 else 0
    }

    override fun b(opener: Text, closer: Text, delimiterUse: Int) {
        // Move every node between the opening and closing delimiters into the highlight node
        val content = SyntaxHighlight().apply {
            var tmp = opener.e
            // Stops at closer or at the end of the sibling chain, so closer stays outside; next is
            // read before b(tmp) so the walk does not rely on tmp.e after that call.
            while (tmp != null && tmp != closer) {
                val next = tmp.e
                b(tmp)
                tmp = next
            }
        }
        opener.d(content)
    }

    override fun e(): Char = '='

    override fun d(): Int = 2
}
