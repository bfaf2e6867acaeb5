/*
 * Lays out the dashboard header as a horizontally swipeable pager, with a page indicator drawn
 * over its top-end corner. The caller owns the PagerState, so the page count and the current page
 * come from there. Each page index is handed, together with every color and amount this function
 * receives, to LotteryFundDashboardPageContent, which decides what that page shows. The Long
 * colors and amounts are only forwarded here and are never read.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * Only spacing, sizing and pagerState are used directly; every other parameter, colorScheme
 * included, passes unchanged to each page.
 */
@Composable
internal fun LotteryFundDashboardContent(
    spacing: Spacing,
    pagerState: PagerState,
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
    // The outer inset is extraLarge on both sides and medium on top, and it applies to both the
    // pager and the indicator.
    Column(
        modifier = Modifier
            .padding(horizontal = spacing.extraLarge.sdp)
            .padding(top = spacing.medium.sdp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A Box lets PageIndicator overlap the pager: Box children stack in declaration order, so
        // the indicator, declared last, draws above the pages.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The pager is fixed at 80 sdp high whatever the page content, and the lambda runs for
            // each page being composed with that page's index.
            HorizontalPager(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.sdp),
                state = pagerState,
            ) { page ->
                LotteryFundDashboardPageContent(
                    page = page,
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
                    appLostColor = appLostColor,
                    appOnLostColor = appOnLostColor,
                    appErrorColor = appErrorColor,
                    colorScheme = colorScheme,
                    appOverviewSurfaceColor = appOverviewSurfaceColor,
                    appTotalLotteryFundDebt = appTotalLotteryFundDebt,
                    appRemainingFundBalance = appRemainingFundBalance,
                )
            }
            // Reading pagerState.currentPage here makes the indicator recompose whenever the
            // current page changes; it is aligned to the Box's top-end corner.
            PageIndicator(
                pagerState.currentPage,
                spacing,
                sizing,
                Modifier.align(Alignment.TopEnd),
            )
        }
    }
}
