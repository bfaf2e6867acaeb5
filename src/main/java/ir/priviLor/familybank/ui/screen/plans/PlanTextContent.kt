/*
 * Draws one plan text string in one of five styles chosen by an integer variant. The class
 * implements the composable function type, so an instance can be passed straight into a content
 * slot and invoked like a lambda. Variants 0 and 1 hand off to the shared label and amount
 * composables, 2 and 3 build their own Text, and every other value, including negatives, falls to
 * the small-label branch.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSpacing

internal class PlanTextContent(
    private val variant: Int,
    private val text: String,
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The variant picks which plan text layout is rendered.
        when (variant) {
            0 -> PlanLabelText(text, color)

            1 -> PlanAmountText(text, color)

            // The full-width Box centers the line horizontally, and with maxLines 1 and Ellipsis,
            // text too long for the width is cut to one line ending in an ellipsis.
            2 ->
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        text = text,
                        color = color,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }

            // Padding values come from the localSpacing composition local and are turned into
            // dimensions with sdp; this branch pads wider than the fallback branch.
            3 ->
                Text(
                    text = text,
                    modifier =
                        Modifier.padding(
                            horizontal = localSpacing.current.extraLarge.sdp,
                            vertical = localSpacing.current.tiny.sdp,
                        ),
                    color = color,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge,
                )

            else ->
                Text(
                    text = text,
                    modifier =
                        Modifier.padding(
                            horizontal = localSpacing.current.medium.sdp,
                            vertical = localSpacing.current.extraTiny.sdp,
                        ),
                    color = color,
                    style = MaterialTheme.typography.labelSmall,
                )
        }
    }
}
