package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummaryResponse

@Composable
internal fun PagerScope.FundReportPageContent(
    pagerState: androidx.compose.foundation.pager.PagerState,
    page: Int,
    variant: Int,
    summary: FundReportSummaryResponse,
) {
    // A page counts as selected once the pager has settled on it and stopped scrolling
    val selected = pagerState.settledPage == page && !pagerState.isScrollInProgress
    // variant picks one layout for every page. Any value other than 0, 1 or 2 shows the cash page.
    // The share page is the only one that doesn't get the page index.
    when (variant) {
        0 -> FundReportOverviewPage(summary, page, selected)
        1 -> FundReportLoanPage(summary, page, selected)
        2 -> FundReportSharePage(summary, selected)
        else -> FundReportCashPage(summary, page, selected)
    }
}
