/*
 * Maps a pager page index to the composable shown on that page and forwards only the inputs that
 * page needs. As a PagerScope extension it can only be called from inside a pager's page content.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

@Composable
internal fun PagerScope.LotteryFundDashboardPageContent(
    page: Int,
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
    appLostColor: Long,
    appOnLostColor: Long,
    appErrorColor: Long,
    colorScheme: ColorScheme,
    appOverviewSurfaceColor: Long,
    appTotalLotteryFundDebt: Long,
    appRemainingFundBalance: Long,
) {
    // Page 0 gets the overview and page 1 the summary. Page 2 gets one BalanceOverview. Any other
    // index, including 3 and above, falls to the else branch, so a pager with more than four pages
    // repeats that last layout.
    when (page) {
        // Only the success, warning, draw and accent colors and the borrower count reach this
        // page; the lost, error and amount values are not used here.
        0 -> OverviewContent(
            spacing = spacing,
            sizing = sizing,
            appSuccessColor = appSuccessColor,
            appOnSuccessColor = appOnSuccessColor,
            appWarningColor = appWarningColor,
            totalLotteryFundBorrower = totalLotteryFundBorrower,
            appDrawColor = appDrawColor,
            appOnDrawColor = appOnDrawColor,
            appAccentColor = appAccentColor,
            appOnAccentColor = appOnAccentColor,
        )

        1 -> SummaryContent(
            spacing = spacing,
            sizing = sizing,
            appLostColor = appLostColor,
            appOnLostColor = appOnLostColor,
        )

        // Page 2 and the else branch both call BalanceOverview positionally with the same argument
        // order. Here the two Long slots take appErrorColor and appOverviewSurfaceColor, alongside
        // the primary and secondary scheme colors. The else branch passes the debt and
        // remaining-balance amounts with tertiary and error.
        2 -> BalanceOverview(
            spacing,
            sizing,
            2131756263,
            2131756278,
            appErrorColor,
            colorScheme.primary,
            2131756277,
            appOverviewSurfaceColor,
            colorScheme.secondary,
        )

        else -> BalanceOverview(
            spacing,
            sizing,
            2131756274,
            2131756279,
            appTotalLotteryFundDebt,
            colorScheme.tertiary,
            2131756280,
            appRemainingFundBalance,
            colorScheme.error,
        )
    }
}
