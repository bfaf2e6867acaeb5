/*
 * Supplies a button's label as a function object that takes the row scope, composer and change
 * flags, and forwards the composer into one composable label. Which label is drawn is fixed at
 * construction: kind picks the text style and flag picks one of two strings.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.privilor.lottery_fund_presentation.R
import kotlin.jvm.functions.Function3

// Button label content; kind 0 is for a Button, otherwise for an OutlinedButton.
class ButtonLabelLambda(
    private val kind: Int,
    private val flag: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Casting the composable lambda to (Composer, Int) -> Unit lets a plain call pass the
        // caller's composer and changed flags, so label() joins the composition already in
        // progress. rowScope is not used.
        val content: @Composable () -> Unit = { label() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun label() {
        when (kind) {
            // Bold, centred bodyLarge text where flag true shows reject and false shows accept, so
            // kind 0 with flag true labels the button reject.
            0 -> {
                Text(
                    text = if (flag) stringResource(
                        R.string.reject
                    ) else stringResource(
                        R.string.accept
                    ),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            else -> {
                // Every kind other than 0 lands here: a single ellipsized bodySmall line, where
                // flag true shows view_details and false shows view_details_refresh.
                Text(
                    text = if (flag) stringResource(
                        R.string.view_details
                    ) else stringResource(
                        R.string.view_details_refresh
                    ),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
