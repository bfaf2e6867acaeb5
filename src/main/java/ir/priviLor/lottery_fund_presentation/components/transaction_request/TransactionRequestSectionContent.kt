/*
 * Draws the loan-details block of a request card: a heading, the loan id and date side by side,
 * and the loan amount on its own line. Each value is rendered as a label/value pair by the private
 * LabeledValue helper. The section is a class-as-lambda that callers build and invoke in one step
 * during composition.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import ir.privilor.core_ui.FundMoneyUi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.FundMoneyUi
import ir.privilor.core_ui.Spacing

/**
 * UI section for transaction requests showing detailed information about a loan.
 * 
 * @param spacing UI spacing design system configuration
 * @param colorScheme Material 3 color scheme for theming
 * @param loanInfo Detailed information about the loan
 */
class TransactionRequestSectionContent(
    val spacing: Spacing,
    val colorScheme: ColorScheme,
    val loanInfo: LoanInfo
) : @Composable () -> Unit {

    /**
     * This can only run inside composition. Padding is applied on both axes here, so the section
     * is inset from the surrounding card column.
     */
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.medium.sdp)
        ) {
            Text(
                text = stringResource(2131756382),
                color = colorScheme.onSurface,
                fontWeight = FontWeight.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(modifier = Modifier.height(spacing.tiny.sdp))
            // spacedBy inserts a fixed medium gap between the two pairs, and each pair's
            // weight(1f) splits the remaining width equally.
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
            ) {
                // ifBlank swaps an empty or whitespace-only id for "-", so "  " shows "-" while
                // "12" shows as is. The same rule applies to the date below.
                LabeledValue(
                    modifier = Modifier.weight(1f),
                    label = stringResource(2131756383),
                    value = loanInfo.loanId.ifBlank { "-" }
                )
                LabeledValue(
                    modifier = Modifier.weight(1f),
                    label = stringResource(2131756381),
                    value = loanInfo.loanDate.ifBlank { "-" }
                )
            }
            Spacer(modifier = Modifier.height(spacing.tiny.sdp))
            // This pair has no weight, so it takes its natural width. The amount text is whatever
            // FundMoneyUi returns for loanAmount.
            LabeledValue(label = stringResource(2131756384), value = FundMoneyUi(loanInfo.loanAmount))
        }
    }
}

// The repayment card's label/value pair (RepaymentTransactionRequestItem.kt, out, holds it privately).
@Composable
private fun LabeledValue(label: String, value: String, modifier: Modifier = Modifier) {
    // The caller's modifier goes on the column, which is how the weight from the row above
    // controls this pair's width.
    Column(modifier = modifier) {
        // maxLines 1, softWrap false and Ellipsis together keep each label on one truncated line,
        // so the pairs in a row stay the same height.
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )
        // Colours here come from the ambient MaterialTheme, not from the colorScheme passed to the
        // section, so they follow whatever theme encloses the card.
        Text(
            text = value,
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )
    }
}
