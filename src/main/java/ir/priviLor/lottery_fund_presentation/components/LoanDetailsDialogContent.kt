/*
 * Lays out a details panel for one lottery loan: a heading, the lottery name, then equal-width
 * pairs for number and creation date, and for amount and financial state. An optional fee and
 * penalty pair follows, with a free-text description at the end. Every field is drawn by
 * LoanDetailsAlertDialog, which receives a label, an already formatted value and the shared
 * spacing and sizing. Money values are turned into text with toFundMoneyText, and the
 * financial-state text goes through normalizeNumber.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.toFundMoneyText
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.mapper.normalizeNumber
import ir.privilor.core_ui.model.money.FundLoanFee
import ir.privilor.lottery_fund_presentation.R

@Composable
private fun LoanDetailsDialogContent(
    spacing: Spacing,
    title: String,
    sizing: Sizing,
    feeBps: Int,
    description: String,
    primaryValue: String,
    secondaryValue: String,
    amount: Long,
    formattedNumber: String,
    showAmount: Boolean,
    feeAmount: Long,
    penaltyAmount: Long,
) {
    // spacedBy puts the medium gap between children, so no spacers are needed. When the fee row is
    // skipped, its gap goes with it.
    Column(
        modifier = Modifier.padding(spacing.large.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
    ) {
        // The heading is capped to one line and ellipsized, so a long translation cannot push the
        // fields down.
        Text(
            stringResource(R.string.lottery_type_and_duration),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )

        LoanDetailsAlertDialog(
            fieldName = stringResource(R.string.lottery_name),
            fieldValue = title,
            spacing = spacing,
            sizing = sizing
        )

        // Both children carry weight(.5f), so after the gap they split the row width equally
        // whatever their text length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.Top
        ) {
            LoanDetailsAlertDialog(
                modifier = Modifier
                    .weight(.5f),
                fieldName = stringResource(R.string.lottery_number),
                fieldValue = primaryValue,
                spacing = spacing,
                sizing = sizing
            )

            LoanDetailsAlertDialog(
                modifier = Modifier
                    .weight(.5f),
                fieldName = stringResource(R.string.creation_date),
                fieldValue = secondaryValue,
                spacing = spacing,
                sizing = sizing,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.Top
        ) {
            // The amount arrives as a raw Long and is formatted here, with the same formatter
            // arguments used later for fee and penalty.
            LoanDetailsAlertDialog(
                modifier = Modifier
                    .weight(.5f),
                fieldName = stringResource(R.string.amount_tomans),
                fieldValue = amount.toFundMoneyText(null, false),
                spacing = spacing,
                sizing = sizing,
            )

            // formattedNumber is already text, so it gets normalizeNumber instead of the money
            // formatter.
            LoanDetailsAlertDialog(
                modifier = Modifier
                    .weight(.5f),
                fieldName = stringResource(R.string.financial_state),
                fieldValue = formattedNumber.normalizeNumber(),
                spacing = spacing,
                sizing = sizing,
            )
        }

        // The fee row is only shown when a fee rate is set
        if (feeBps > 0) {
            // With feeBps of 0 or below, the whole row is left out and both fields vanish
            // together. With feeBps 250, the row appears and its label is built from
            // FundLoanFee.formatBps(250).
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                verticalAlignment = Alignment.Top
            ) {
                // The label is a format string, so the rate text appears inside the field name,
                // not in the value.
                LoanDetailsAlertDialog(
                    modifier = Modifier
                        .weight(.5f),
                    fieldName = stringResource(
                        R.string.late_fee_rate,
                        FundLoanFee.formatBps(feeBps),
                    ),
                    fieldValue = if (showAmount) {
                        // With showAmount true, the computed fee amount is shown.
                        feeAmount.toFundMoneyText(null, false)
                    } else {
                        // With showAmount false, a fixed resource string replaces the amount,
                        // while the label still shows the rate.
                        stringResource(R.string.miscellaneous_fee_rate)
                    },
                    spacing = spacing,
                    sizing = sizing,
                )

                // The penalty shows whenever the fee row shows, regardless of showAmount.
                LoanDetailsAlertDialog(
                    modifier = Modifier
                        .weight(.5f),
                    fieldName = stringResource(R.string.late_fee),
                    fieldValue = penaltyAmount.toFundMoneyText(null, false),
                    spacing = spacing,
                    sizing = sizing,
                )
            }
        }

        // The description spans the full width as the last field, below any fee row.
        LoanDetailsAlertDialog(
            fieldName = stringResource(R.string.miscellaneous),
            fieldValue = description,
            spacing = spacing,
            sizing = sizing
        )
    }
}
