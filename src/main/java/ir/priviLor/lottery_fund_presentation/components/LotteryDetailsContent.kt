/*
 * Renders the fund section of a lottery detail sheet as a column of labelled cells: the fund name
 * on its own, then rows pairing installment with total amount, fee with total including fee, and
 * one fund with all users. Amounts arrive as preformatted strings. The total, custom fee and
 * fee-inclusive total go through formatFundMoneyText once more, while the installment, one-fund
 * and all-users values are shown exactly as given. The fee row is the only conditional part.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundLoanFee
import ir.privilor.lottery_fund_presentation.R as LottieR

@Composable
fun LotteryDetailsContent(
    spacing: Spacing,
    scheme: ColorScheme,
    fundName: String,
    feeBps: Int,
    formattedInstallmentAmount: String,
    formattedTotalAmount: String,
    useCustomFee: Boolean,
    formattedCustomFee: String,
    formattedTotalForOne: String,
    formattedOneFund: String,
    formattedAllUsers: String
) {
    // The padding here is spacing.small, and spacedBy puts a spacing.medium gap between the title,
    // the name cell and each row.
    Column(
        modifier = Modifier.padding(spacing.small.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        horizontalAlignment = Alignment.Start
    ) {
        // The scheme parameter is used only for this title's color.
        Text(
            text = stringResource(LottieR.string.lottery_detail_fund_sheet_section),
            color = scheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
        InfoItemWithModifier(
            label = stringResource(LottieR.string.lotteries_fund_name),
            value = fundName,
        )
        // Each two-cell row gives both InfoItems weight 1 with fill, so they split the width left
        // after the medium gap evenly, whatever the length of their text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.Top
        ) {
            InfoItem(
                modifier = Modifier.weight(1f, true),
                label = stringResource(LottieR.string.lotteries_installment_amount),
                value = formattedInstallmentAmount
            )
            InfoItem(
                modifier = Modifier.weight(1f, true),
                label = stringResource(LottieR.string.lotteries_total_amount),
                value = formatFundMoneyText(formattedTotalAmount)
            )
        }
        // Fee details are only shown when the fund charges a fee
        if (feeBps > 0) {
            // Any feeBps of zero or below drops this whole row, and the column then goes straight
            // from the amounts row to the fund row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                verticalAlignment = Alignment.Top
            ) {
                // The label string resource receives FundLoanFee.formatBps(feeBps) as its format
                // argument. When useCustomFee is false, the cell shows the dash resource and
                // formattedCustomFee is ignored.
                InfoItem(
                    modifier = Modifier.weight(1f, true),
                    label = stringResource(
                        LottieR.string.lottery_detail_fund_fee_row_title,
                        FundLoanFee.formatBps(feeBps)
                    ),
                    value = if (useCustomFee) formatFundMoneyText(formattedCustomFee) else stringResource(LottieR.string.dash)
                )
                InfoItem(
                    modifier = Modifier.weight(1f, true),
                    label = stringResource(LottieR.string.lotteries_total_amount_with_fee),
                    value = formatFundMoneyText(formattedTotalForOne)
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.Top
        ) {
            InfoItem(
                modifier = Modifier.weight(1f, true),
                label = stringResource(LottieR.string.lotteries_fund),
                value = formattedOneFund
            )
            InfoItem(
                modifier = Modifier.weight(1f, true),
                label = stringResource(LottieR.string.lotteries_all_users_fund),
                value = formattedAllUsers
            )
        }
    }
}
