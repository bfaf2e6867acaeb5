/*
 * Draws the funds tab as a horizontal pager plus the row of chips above it, both indexed by
 * position in LotteryFundsScreens.entries, so chip i and page i always name the same entry. For
 * the funds page it reads the view model's state and drops deleted funds. With nothing left to
 * show after a failed or retrying load it draws a connection error card; otherwise it draws the
 * header over a lazy list from LotteryFundsListBuilder. A composition local carries the ad-trace
 * callback down to each card, so the list builder never has to receive it.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.componnents.LocalFundCardTrace
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.screens.components.ConnectionErrorState
import ir.privilor.lottery_fund_domain.model.FundStatus
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsLoadState
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsScreens
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.componnents.LotteryFundsListBuilder

/**
 * The funds tab's pager: page 0 the messages ([pageContent]), page 1 the user's funds, page 2 the
 * transactions ([emptyContent]). The funds page shows [headerContent] over the funds that are not
 * deleted, listed by the first commit's [LotteryFundsListBuilder]; a card's button opens the fund.
 */
@Composable
internal fun LotteryFundsPagerContent(
    pagerState: PagerState,
    setAdTraceEvent: (String, List<AdTraceParameter>) -> Unit,
    userId: String,
    pageContent: @Composable () -> Unit,
    token: String,
    viewModel: LotteryFundsViewModel,
    lazyListState: LazyListState,
    sizing: Sizing,
    spacing: Spacing,
    emptyContent: @Composable () -> Unit,
    composition: LottieComposition?,
    animationState: LottieAnimationState,
    headerContent: @Composable () -> Unit,
    fallbackListState: LazyListState,
) {
    // The page index is mapped to an entry by position, so pagerState must report no more pages
    // than LotteryFundsScreens has entries, or entries[page] throws.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        when (LotteryFundsScreens.entries[page]) {
            LotteryFundsScreens.MESSAGES -> pageContent()
            LotteryFundsScreens.TRANSACTIONS -> emptyContent()
            LotteryFundsScreens.LOTTERY_FUNDS -> {
                val state = viewModel.state
                // A missing response or a null lotteries list becomes an empty list; a raw status
                // is mapped through FundStatus.from, so three funds with one deleted give two
                // rows.
                val lotteries = state.getAllLotteryFundsResponse?.lotteries.orEmpty()
                    .filter { !FundStatus.from(it.status).isDeleted }
                // A failed first load: the first commit's fund connection error card, which waits while the
                // view model's retry (RETRYING) runs.
                val retrying = state.fundsLoadState == LotteryFundsLoadState.RETRYING
                // The card appears only when there is nothing to list: empty with ERROR gives the
                // card with its retry, empty with RETRYING gives the card in its waiting state,
                // and empty with any other load state falls through to the header and an empty
                // list; loaded funds are still listed even if a later load fails.
                if (lotteries.isEmpty() && (state.fundsLoadState == LotteryFundsLoadState.ERROR || retrying)) {
                    // The arguments are the title, message, button text, waiting text and waiting
                    // flag; the retry resends GetLotteryFunds with the same token.
                    ConnectionErrorState(
                        stringResource(R.string.something_went_wrong), stringResource(R.string.pleas_check_your_internet),
                        stringResource(R.string.view_details_refresh), stringResource(R.string.please_wait), retrying,
                        sizing, spacing, { viewModel.onEvent(LotteryFundsEvent.GetLotteryFunds(token)) },
                    )
                } else Column(Modifier.fillMaxSize()) {
                    // The header sits outside the LazyColumn, so it stays fixed while the cards
                    // scroll.
                    headerContent()
                    // A card's first and second buttons send their ad traces with the user's id.
                    val scope = rememberCoroutineScope()
                    // The traces run in a coroutine from rememberCoroutineScope, which is
                    // cancelled when this page leaves composition; the list is fed an ArrayList
                    // copy of the filtered funds, and while it is empty it uses fallbackListState,
                    // so lazyListState is not scrolled by the empty list.
                    CompositionLocalProvider(LocalFundCardTrace provides { first: Boolean ->
                        scope.launch { if (first) trackLotteryFundsFirst(setAdTraceEvent, userId) else trackLotteryFundsSecond(setAdTraceEvent, userId) }
                    }) { LazyColumn(
                        state = if (lotteries.isEmpty()) fallbackListState else lazyListState,
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                        content = LotteryFundsListBuilder(
                            ArrayList(lotteries), spacing, sizing, composition, animationState.progress, viewModel,
                        ),
                    ) }
                }
            }
        }
    }
}

/** One tab's chip content: its icon, its title and, if [showDot], a dot that is lit when [dotActive]. */
@Composable
internal fun LotteryFundTabContent(
    spacing: Spacing,
    showDot: Boolean,
    dotActive: Boolean,
    fontSize: Int,
    iconRes: Int,
    textColor: Color,
    alpha: Float,
    label: String,
    selected: Boolean,
) {
    Row(
        modifier = Modifier.padding(horizontal = spacing.small.sdp),
        horizontalArrangement = Arrangement.spacedBy(spacing.tiny.sdp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility reads only the label; the same
        // alpha dims both the icon and the label.
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(16.sdp), alpha = alpha)
        Text(label, color = textColor.copy(alpha = alpha), fontSize = fontSize.sp, maxLines = 1)
        // The dot is drawn only when showDot is set; when active it takes the theme's error color,
        // otherwise it matches the dimmed label.
        if (showDot) Text("•", color = if (dotActive) MaterialTheme.colorScheme.error else textColor.copy(alpha = alpha))
    }
}

/**
 * The tab row above the pager: one chip per page, [selectedTab] the chosen one; the first chip
 * carries the dot when [highlightFirst].
 */
@Composable
internal fun ComposeScreenContent(
    spacing: Spacing,
    selectedTab: Int,
    highlightFirst: Boolean,
    enabled: Boolean,
    sizing: Sizing,
    onTabSelected: (Int) -> Unit,
) {
    // Every chip gets weight 1f, so the row splits its width evenly among all entries.
    Row(
        modifier = Modifier.fillMaxWidth().padding(spacing.tiny.sdp),
        horizontalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the chip at index 0 can show the dot; enabled is passed to every chip, and a click
        // reports the chip's index, which the caller must map back to a page.
        LotteryFundsScreens.entries.forEachIndexed { index, screens ->
            SelectableChip(
                Modifier.weight(1f), stringResource(screens.titleRes), screens.iconRes, index == selectedTab,
                index == 0 && highlightFirst, enabled, spacing, sizing, onClick = { onTabSelected(index) },
            )
        }
    }
}
