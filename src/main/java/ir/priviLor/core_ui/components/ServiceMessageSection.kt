/*
 * Renders a markdown message as a full-width section in one of two styles: a tinted box with a
 * thin vertical accent line at the start edge (system style), or plain padded markdown text. A
 * blank message renders nothing at all. Both styles colour the text with systemTextColor and force
 * start alignment, overriding the justified alignment that textStyle has by default. A second
 * overload takes the two colours as Long values, converts them to Color and delegates to the
 * first.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import dev.jeziellago.compose.markdowntext.MarkdownText
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing

@Composable
fun ServiceMessageSection(
    message: String,
    modifier: Modifier = Modifier,
    isSystemMessage: Boolean = true,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Justify),
    systemContainerColor: Color,
    systemTextColor: Color,
) {
    // Returning early emits no composable, so a blank or whitespace-only message takes up no
    // space, not even its padding.
    if (message.isBlank()) return

    val density = LocalDensity.current
    val spacing = LocalSpacing.current
    val layoutDirection = LocalLayoutDirection.current
    // Both sizes are converted to pixels with the current density because the draw lambda works in
    // pixels; at density 2.0, for example, the line sits 8px in from the edge and is 2px thick.
    val glowRadius = with(density) { 4.dp.toPx() }
    val lineThickness = with(density) { 1.dp.toPx() }
    val messageTextStyle = textStyle

    if (isSystemMessage) {
        // The lambda is remembered against every value it captures, so it is rebuilt only when the
        // direction, the colour or a size changes.
        val drawAccent: DrawScope.() -> Unit = remember(layoutDirection, glowRadius, systemTextColor, lineThickness) {
            {
                // Accent line along the start edge, mirrored for right-to-left layouts
                val x = if (layoutDirection == LayoutDirection.Ltr) glowRadius else size.width - glowRadius
                // The line runs the full height, centred glowRadius in from the start edge; for a
                // 300px-wide box in right-to-left layout with glowRadius 8px, x is 292.
                drawLine(
                    color = systemTextColor,
                    start = Offset(x, 0f),
                    end = Offset(x, size.height),
                    strokeWidth = lineThickness,
                )
            }
        }

        // Background and drawBehind come before padding in the chain, so the fill and the accent
        // line cover the whole box while only the text is inset.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(systemContainerColor, RectangleShape)
                .drawBehind(drawAccent)
                .padding(
                    horizontal = spacing.extraLarge.sdp,
                    vertical = spacing.medium.sdp,
                ),
        ) {
            // Any textAlign from the caller's style is replaced with Start here.
            MarkdownText(
                markdown = message,
                modifier = Modifier.fillMaxWidth(),
                style = messageTextStyle.copy(color = systemTextColor, textAlign = TextAlign.Start),
            )
        }
    } else {
        // This style has no background or accent, and systemContainerColor goes unused, but
        // systemTextColor still colours the text.
        MarkdownText(
            markdown = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacing.extraLarge.sdp,
                    vertical = spacing.medium.sdp,
                ),
            style = messageTextStyle.copy(color = systemTextColor, textAlign = TextAlign.Start),
        )
    }
}

/** The same section with its two colours as raw values, the form its Java restart lambda calls (a Color parameter mangles the name). */
@Composable
fun ServiceMessageSection(
    message: String,
    modifier: Modifier = Modifier,
    isSystemMessage: Boolean = true,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Justify),
    systemContainerColor: Long,
    systemTextColor: Long,
) = ServiceMessageSection(message, modifier, isSystemMessage, textStyle, Color(systemContainerColor.toULong()), Color(systemTextColor.toULong()))
