/*
 * Shows a loan fee as a whole percent above a 0–100 slider inside a bordered surface, with an
 * optional error message. The displayed percent is worked out from the string value on each
 * recomposition, so the slider moves only when the caller passes a new value back after
 * onValueChange. A non-null label turns the border to the error colour at half alpha and is
 * printed beneath in the error colour.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.model.money.FundLoanFee
import kotlin.math.roundToInt

@Composable
fun FundLoanFeeSelector(
    value: String?,
    label: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val scheme = MaterialTheme.colorScheme
    // Rounds the fee in basis points to the nearest whole percent.
    val currentPercent =
        (((FundLoanFee.parseBps(value.orEmpty()) ?: 0) + 50) / 100)
            .coerceIn(0, 100)

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = scheme.surfaceContainerLowest,
        border = BorderStroke(
            width = sizing.borderWidth.sdp,
            color = if (label == null) scheme.outline.copy(alpha = 0.14f) else scheme.error.copy(alpha = 0.5f),
        ),
        content = {
            Column(
                modifier = Modifier.padding(
                    horizontal = spacing.medium.sdp,
                    vertical = spacing.small.sdp,
                ),
                verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
            ) {
                // Examples: a parsed 1250 gives (1250 + 50) / 100 = 13, and 1249 gives 12. When
                // parseBps returns null the fee falls back to 0 and shows 0%, and a parsed 20000
                // would give 200, which is clamped to 100.
                Text(
                    text = "$currentPercent%",
                    style = MaterialTheme.typography.labelLarge,
                    color = scheme.onSurface,
                )
                // The slider starts from the rounded percent, and each time it moves it reports
                // its position rounded to a whole number, as a string.
                Slider(
                    value = currentPercent.toFloat(),
                    onValueChange = { onValueChange(it.roundToInt().toString()) },
                    valueRange = 0f..100f,
                )
                if (label != null) {
                    Text(
                        text = label,
                        style = MaterialTheme.typography.labelSmall,
                        color = scheme.error,
                    )
                }
            }
        }
    )
}
