/*
 * Shows a tappable card that previews a loan fee and the resulting total and lets the user switch
 * the fee on or off. The fee comes from FundLoanFee.calculateFeeAtomic on a non-negative base and
 * the term. Amounts are formatted with the currency from LocalCurrency. Colors and the extra fee
 * line follow isFeeApplied. The card keeps no state of its own: a tap only reports the flipped
 * flag through onFeeAppliedChange, so the caller must pass the new value back in.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalCurrency
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.model.money.FundLoanFee
import ir.privilor.core_ui.model.money.FundMoney
import ir.privilor.lottery_fund_presentation.R

@Composable
fun LoanFeePreviewCard(
    feeAmount: Long,
    termMonths: Int,
    isFeeApplied: Boolean,
    onFeeAppliedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true
) {
    // Nothing to preview without a positive term
    if (termMonths <= 0) return

    val currency = LocalCurrency.current
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colors = MaterialTheme.colorScheme
    // Negative input is clamped to zero, so for example -500 previews as a base of 0.
    val baseAmount = feeAmount.coerceAtLeast(0L)
    val fee = if (isFeeApplied) {
        // A null result from the calculation counts as no fee, so the total then equals the base.
        FundLoanFee.calculateFeeAtomic(baseAmount, termMonths) ?: 0L
    } else {
        0L
    }
    // For example, a base of 1000 with an applied fee of 50 shows a total of 1050. With the fee
    // off, fee is 0 and the total is 1000.
    val total = baseAmount + fee
    val cardColor = if (isFeeApplied) {
        colors.primaryContainer.copy(alpha = 0.28f)
    } else {
        colors.surfaceVariant.copy(alpha = 0.28f)
    }
    val borderColor = if (isFeeApplied) {
        colors.primary.copy(alpha = 0.38f)
    } else {
        colors.outline.copy(alpha = 0.16f)
    }

    // Clipping before clickable keeps the touch ripple inside the rounded 14 sdp shape. When
    // isEnabled is false, taps do nothing.
    Surface(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(14.sdp))
            .clickable(enabled = isEnabled) {
                onFeeAppliedChange(!isFeeApplied)
            },
        shape = RoundedCornerShape(14.sdp),
        color = cardColor,
        border = BorderStroke(1.sdp, borderColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp)
        ) {
            // With onCheckedChange set to null the checkbox only displays the state, so the whole
            // Surface is the single click target for the toggle.
            Checkbox(
                checked = isFeeApplied,
                onCheckedChange = null
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.lottery_fund_loan_fee_preview),
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(
                        R.string.lottery_fund_loan_fee_total,
                        FundMoney.formatAtomic(total, currency)
                    ),
                    style = MaterialTheme.typography.labelMedium,
                    color = colors.onSurfaceVariant,
                    maxLines = 1
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.lottery_fund_loan_initial_edit_hint),
                    style = MaterialTheme.typography.labelMedium,
                    color = colors.onSurfaceVariant,
                    maxLines = 2
                )
                // The fee amount line appears only when the fee is applied, since the fee is 0
                // otherwise.
                if (isFeeApplied) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = FundMoney.formatAtomic(fee, currency),
                        style = MaterialTheme.typography.labelMedium,
                        color = colors.primary,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
