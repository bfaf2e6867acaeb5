/*
 * Renders a markdown string as justified bodyLarge text in a vertically scrolling, full-width
 * area. A caller picks one of two factories, then invokes the result with the padding its
 * surrounding layout supplies. The scroll state is passed in rather than created here, so the
 * caller owns it and decides how it is remembered.
 */
package app.ui.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import dev.jeziellago.compose.markdowntext.MarkdownText
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

/**
 * A fun interface, so each factory can return a plain lambda that callers invoke like a composable
 * function.
 */
fun interface ScrollableMarkdown {

    @Composable
    operator fun invoke(paddingValues: PaddingValues)

    companion object {

        // verticalScroll is applied first, so the extraLarge spacing and the passed padding both
        // sit inside the scrolling area and scroll away with the text.
        fun forMarkdown(
            scrollState: ScrollState,
            markdown: String,
            spacing: Spacing,
        ): ScrollableMarkdown = ScrollableMarkdown { paddingValues ->
            MarkdownText(
                markdown = markdown,
                modifier = Modifier.verticalScroll(
                    state = scrollState,
                    enabled = true,
                )
                    .fillMaxWidth()
                    .padding(spacing.extraLarge.sdp).padding(paddingValues),
                style = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.Justify),
            )
        }

        // Applies the scaffold insets before scrolling, so only the inner padding scrolls.
        fun forInsetMarkdown(
            scrollState: ScrollState,
            markdown: String,
            spacing: Spacing,
        ): ScrollableMarkdown = ScrollableMarkdown { paddingValues ->
            MarkdownText(
                markdown = markdown,
                modifier = Modifier.fillMaxWidth()
                    .padding(paddingValues)
                    .verticalScroll(
                        state = scrollState,
                        enabled = true,
                    )
                    .padding(spacing.extraLarge.sdp),
                style = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.Justify),
            )
        }
    }
}
