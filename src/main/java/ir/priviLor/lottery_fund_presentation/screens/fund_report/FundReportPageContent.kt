package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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

/** The pager's overview page; its charts grow in while it is the settled page. */
@Composable
internal fun FundReportOverviewPage(summary: FundReportSummaryResponse, page: Int, selected: Boolean) =
    ReportOverviewSection(summary, if (selected) 0 else -1, false)

/** The pager's loans page. */
@Composable
internal fun FundReportLoanPage(summary: FundReportSummaryResponse, page: Int, selected: Boolean) =
    ReportLoansSection(summary, if (selected) 1 else -1, false)

/** The pager's shares page: shares paid against repayments. */
@Composable
internal fun FundReportSharePage(summary: FundReportSummaryResponse, selected: Boolean) =
    FundReportSummaryChartContent(summary.summary, listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary),
        selected, 5).invoke(currentComposer, 0)

/** The pager's cash page. */
@Composable
internal fun FundReportCashPage(summary: FundReportSummaryResponse, page: Int, selected: Boolean) =
    ReportCashSection(summary, if (selected) 3 else -1, false)
