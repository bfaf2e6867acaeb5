/*
 * Renders a transaction amount in Compose in one of two layouts chosen by kind. Kind 0 puts the
 * raw amount string, unformatted, on one centered line. Any other kind stacks a paid label, a gap
 * and the amount. For that layout, the amount is parsed against the composition's currency and
 * reformatted as money, and a blank amount is replaced by a placeholder string. All sizes come
 * from the spacing values scaled with sdp, and all colors from the given color scheme.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalFundCurrency
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.toFundMoneyText
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.util.parseMoneyInput

/**
 * Kind 0 shows [amount] centered in a box; any other kind shows a label above the formatted [amount].
 */
class TransactionContentComposable(
    val spacing: Spacing,
    val colors: ColorScheme,
    val amount: String,
    val kind: Int,
) {
    /**
     * Reads MaterialTheme, string resources and a composition local, so it may only be called from
     * inside a composition.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                    val modifier = Modifier.fillMaxHeight(1f)
                    val modifier2 = modifier.padding(horizontal = spacing.contentSpacing.sdp)
                    // The box fills the available height, so center alignment places the text in
                    // the vertical middle of the parent, not just at the horizontal center.
                    Box(modifier2, contentAlignment = Alignment.Center) {
                    val textStyle = MaterialTheme.typography.labelLarge
                    val bold = FontWeight.SemiBold
                    val color = colors.onSurface
                    val center = TextAlign.Center
                    val amountText = amount
                    // With a single line and an ellipsis, a long amount is cut off instead of
                    // wrapping and making the row taller.
                    Text(amountText, color = color, fontWeight = bold, textAlign = center,
                        overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle)
                    }
            }

            else -> {
                    // The horizontal and vertical padding values are passed positionally in that
                    // order.
                    val paddedModifier =
                        Modifier.padding(
                            spacing.horizontalPadding.sdp,
                            spacing.verticalPadding.sdp
                        )
                    Column(paddedModifier, Arrangement.Top, Alignment.Start) {
                    val paidLabel = stringResource(R.string.transaction_paid_label)
                    val color2 = colors.onSurfaceVariant
                    val bold2 = FontWeight.SemiBold
                    val textStyle3 = MaterialTheme.typography.labelLarge
                    Text(paidLabel, color = color2, fontWeight = bold2, style = textStyle3)
                    // The gap between label and amount uses the same contentSpacing value as the
                    // kind 0 side padding.
                    Spacer(Modifier.height(spacing.contentSpacing.sdp))
                    val amountText2 = amount
                    // isBlank also treats whitespace-only input as empty, so that input shows the
                    // placeholder rather than being parsed.
                    val formattedAmount = if (amountText2.isBlank()) {
                        stringResource(R.string.transaction_amount_empty)
                    } else {
                        // The currency comes from the LocalFundCurrency composition local, so
                        // parsing follows whatever currency an ancestor provides.
                        val currency = LocalFundCurrency.current
                        val inputAmount =
                            parseMoneyInput(amountText2, currency)
                        // When parseMoneyInput yields null for input it cannot read, the amount
                        // falls back to 0, so a formatted zero is shown instead of the raw text.
                        val amountValue = inputAmount?.toLong() ?: 0L
                        // The Long value is turned into display text by toFundMoneyText, the same
                        // formatter for every non-blank amount.
                        val formattedText = amountValue.toFundMoneyText(null, false)
                        formattedText
                    }
                    val textStyle2 = MaterialTheme.typography.bodyLarge
                    val bold3 = FontWeight.Bold
                    val color3 = colors.primary
                    // The amount is drawn bold in the primary color, and like kind 0 it is limited
                    // to one ellipsized line.
                    Text(formattedAmount, color = color3, fontWeight = bold3,
                        overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle2)
                    }
            }
        }
    }
}
