/*
 * Each wrapper forwards its arguments by position to an overload of the same page. The overview
 * wrapper passes its first five values on as the amounts and the count, and turns its last three
 * Longs into Colors from their packed bits. The summary wrappers place two amounts beside string
 * resources and theme colours.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R

// LotteryFundDashboardPageContent's pages, in the shapes it calls them: each draws the overview
// pager's page of the same kind (the amounts first, the colours as their packed values).

@Composable
internal fun OverviewContent(
    spacing: Spacing,
    sizing: Sizing,
    appSuccessColor: Long,
    appOnSuccessColor: Long,
    appWarningColor: Long,
    totalLotteryFundBorrower: Int,
    appDrawColor: Long,
    appOnDrawColor: Long,
    appAccentColor: Long,
    appOnAccentColor: Long,
) = OverviewContent(
    spacing = spacing,
    sizing = sizing,
    paidAmount = appSuccessColor,
    totalAmount = appOnSuccessColor,
    remainingAmount = appWarningColor,
    paidUnitsCount = totalLotteryFundBorrower,
    progressMaxAmount = appDrawColor,
    progressColor = Color(appOnDrawColor.toULong()),
    paidColor = Color(appAccentColor.toULong()),
    remainingColor = Color(appOnAccentColor.toULong()),
)

/**
 * Fills the summary page with fixed content: the group summary title, appLostColor as the
 * all-amount figure in the primary colour, and appOnLostColor as the carry-over figure in the
 * secondary colour.
 */
@Composable
internal fun SummaryContent(spacing: Spacing, sizing: Sizing, appLostColor: Long, appOnLostColor: Long) =
    SummaryContent(
        spacing, sizing, R.string.title_group_summary, R.string.all_amount, appLostColor,
        MaterialTheme.colorScheme.primary, R.string.carry_over_to_this_cycle, appOnLostColor,
        MaterialTheme.colorScheme.secondary,
    )

/**
 * The same summary page, but the caller chooses the title, labels, amounts and colours; each
 * argument keeps its position in the forwarded call.
 */
@Composable
internal fun BalanceOverview(
    spacing: Spacing,
    sizing: Sizing,
    title: Int,
    firstLabel: Int,
    firstAmount: Long,
    firstColor: Color,
    secondLabel: Int,
    secondAmount: Long,
    secondColor: Color,
) = SummaryContent(spacing, sizing, title, firstLabel, firstAmount, firstColor, secondLabel, secondAmount, secondColor)
