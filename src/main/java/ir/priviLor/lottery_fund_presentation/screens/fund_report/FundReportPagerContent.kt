/*
 * Shows the report's summary pages in a horizontal pager of fixed height. Every page renders
 * FundReportPageContent with the same pageVariant and differs only by its page index. A row of
 * dots below the pager marks the current page, but only when pageCount is above one. The dot count
 * comes from pageCount, while the pager's own pages come from pagerState, so the two need to
 * agree.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummaryResponse

@Composable
internal fun AnimatedVisibilityScope.FundReportPagerContent(
    pagerState: androidx.compose.foundation.pager.PagerState,
    sizing: Sizing,
    pageCount: Int,
    pageVariant: Int,
    summary: FundReportSummaryResponse,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The pager's height is fixed at 164.sdp, so taller page content does not grow it.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(164.sdp),
        ) { page ->
            FundReportPageContent(
                pagerState = pagerState,
                page = page,
                variant = pageVariant,
                summary = summary,
            )
        }
        // The indicator is only useful when there is more than one page
        if (pageCount > 1) {
            // The dots follow currentPage, which changes during a swipe. The page content becomes
            // selected only once its page has settled.
            FundReportPagerIndicator(
                currentPage = pagerState.currentPage,
                pageCount = pageCount,
            )
        }
    }
}

/** One dot a page, the current one in the primary colour. */
@Composable
internal fun FundReportPagerIndicator(currentPage: Int, pageCount: Int) {
    // spacedBy with CenterHorizontally centres the row of dots and keeps 4.sdp between them.
    Row(Modifier.fillMaxWidth().padding(top = 6.sdp), horizontalArrangement = Arrangement.spacedBy(4.sdp, Alignment.CenterHorizontally)) {
        // With pageCount 3 and currentPage 1, the second dot is primary and the other two use
        // outlineVariant.
        repeat(pageCount) { index ->
            Box(Modifier.size(6.sdp).clip(CircleShape).background(
                if (index == currentPage) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant))
        }
    }
}
