/*
 * Builds the lottery funds screen: a header, a pill-shaped tab indicator and a swipe-to-refresh
 * pager whose pages come from LotteryFundsPagerContent. All data is read from the view model's
 * state, and every user action goes back to it as a LotteryFundsEvent. The selected tab moves both
 * ways: the pager's settled page is sent as ChangeSelectedTab, and the view model's selected tab
 * is animated back onto the pager. Funds and profile are loaded when the token changes, and
 * refresh actions send those requests again.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.SwipeToRefresh
import ir.privilor.lottery_fund_domain.model.FundStatus
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsLoadState
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsScreens
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.EditProfileAlertDialog
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.LotteryFundScreenHeader

@Composable
internal fun LotteryFundsScreen(
    lotteryFundsViewModel: LotteryFundsViewModel,
    token: String,
    userId: String,
    isPageIndicatorDark: Boolean,
    sizing: Sizing,
    spacing: Spacing,
    name: String,
    description: String,
    isPageIndicatorEnabled: Boolean,
    headerContent: @Composable () -> Unit,
    setAdTraceEvent: (String, List<AdTraceParameter>) -> Unit,
    pageContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    lazyListState: LazyListState,
    messagesScreenOpened: () -> Unit,
    changeExpended: (Boolean) -> Unit
) {
    val state = lotteryFundsViewModel.state
    val fallbackListState = rememberLazyListState()
    // orEmpty turns a null response into an empty list, so the check below never sees null.
    val lotteries = state.getAllLotteryFundsResponse?.lotteries.orEmpty()
    // Without any active lottery the screen's own list state is used instead of the shared one
    val selectedLazyListState = when {
        // Example: status true with no lotteries, or with only deleted ones, picks
        // fallbackListState. A null response or status false keeps the shared lazyListState.
        state.getAllLotteryFundsResponse?.status == true && lotteries.none { !FundStatus.from(it.status).isDeleted } -> fallbackListState
        else -> lazyListState
    }
    // The key recreates the derived state when the chosen list changes, so canScroll always reads
    // the list that is actually on screen.
    val canScroll: Boolean by remember(selectedLazyListState) {
        derivedStateOf {
            selectedLazyListState.canScrollForward || selectedLazyListState.canScrollBackward
        }
    }

    // The screen opens on page 1. Reaching page 0 is what triggers messagesScreenOpened below.
    val pagerState = rememberPagerState(initialPage = 1, pageCount = { LotteryFundsScreens.entries.size })

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottery_fund_animation))
    // With reverseOnRepeat and three iterations, the animation plays forward, then backward, then
    // forward, and stops.
    val animationState = animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        restartOnPlay = false,
        reverseOnRepeat = true,
        iterations = 3,
        speed = 1f,
    )

    // This also runs on first composition with page 1. It reports the page only after a swipe
    // settles, not during a drag.
    LaunchedEffect(key1 = pagerState.settledPage) {
        if (pagerState.settledPage == 0) messagesScreenOpened()
        lotteryFundsViewModel.onEvent(LotteryFundsEvent.ChangeSelectedTab(pagerState.settledPage))
    }

    // A tab tap only updates the view model, and this effect then moves the pager. The effect
    // above then reports the same settled page back.
    LaunchedEffect(key1 = lotteryFundsViewModel.state.lotteryFundsSelectedTab) {
        pagerState.animateScrollToPage(page = lotteryFundsViewModel.state.lotteryFundsSelectedTab)
    }
    // This is called on every recomposition, not inside an effect, so the caller hears about
    // scrollability each time the screen recomposes.
    changeExpended(canScroll)
    LaunchedEffect(key1 = token) {
        // The state here is the one captured when the composition ran. A differing request token
        // means cached data belongs to another token.
        val hasMatchingRequest = state.getAllLotteryFundsRequest?.token == token
        // Funds are fetched when never loaded, after an error, or when the token changed.
        if (state.fundsLoadState == LotteryFundsLoadState.IDLE || state.fundsLoadState == LotteryFundsLoadState.ERROR || !hasMatchingRequest) {
            lotteryFundsViewModel.onEvent(LotteryFundsEvent.GetLotteryFunds(token))
        }
        // The profile is fetched when none is loaded or when the token changed.
        if (state.getProfileResponse == null || !hasMatchingRequest) {
            lotteryFundsViewModel.onEvent(LotteryFundsEvent.GetProfile(token))
        }
    }

    // Only the funds load drives the refresh indicator; profile loading does not show it.
    val isLoading = state.fundsLoadState == LotteryFundsLoadState.LOADING
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header click reloads funds only, while swipe-to-refresh reloads both funds and
        // profile.
        LotteryFundScreenHeader(
            name,
            description,
            onClick = {
                lotteryFundsViewModel.onEvent(LotteryFundsEvent.GetLotteryFunds(token))
            })
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // currentPage is used instead of settledPage, so the highlight follows the pager while
            // it is being dragged.
            PageIndicator(
                pagerState.currentPage,
                isPageIndicatorEnabled,
                isPageIndicatorDark,
                spacing,
                sizing,
                onTabSelected = {
                    lotteryFundsViewModel.onEvent(LotteryFundsEvent.ChangeSelectedTab(it))
                }
            )
            SwipeToRefresh(
                isRefreshing = isLoading,
                onRefresh = {
                    lotteryFundsViewModel.onEvent(LotteryFundsEvent.GetLotteryFunds(token))
                    lotteryFundsViewModel.onEvent(LotteryFundsEvent.GetProfile(token))
                }) {
                // Both the shared list state and the fallback list state are passed on, so the
                // pages can use the same list the scroll check above watches.
                LotteryFundsPagerContent(
                    pagerState,
                    setAdTraceEvent,
                    userId,
                    pageContent,
                    token,
                    lotteryFundsViewModel,
                    lazyListState,
                    sizing,
                    spacing,
                    emptyContent,
                    composition,
                    animationState,
                    headerContent,
                    fallbackListState,
                )
            }
        }
    }
    // The dialog stays on screen for as long as the view model holds a dialog model.
    state.editProfileAlertDialogModel?.let { EditProfileAlertDialog(it, state, spacing) }
}

/**
 * Draws one rounded tab chip. A selected chip gets a primaryContainer fill and onPrimaryContainer
 * text, and passes 17 and 1f to LotteryFundTabContent. An unselected chip is transparent and
 * passes 16 and 0.76f.
 */
@Composable
internal fun SelectableChip(
    modifier: Modifier,
    label: String,
    index: Int,
    selected: Boolean,
    showDot: Boolean,
    dotActive: Boolean,
    spacing: Spacing,
    sizing: Sizing,
    onClick: () -> Unit
) {
    val scheme = MaterialTheme.colorScheme
    val textColor = when {
        selected -> scheme.onPrimaryContainer
        else -> scheme.onSurfaceVariant
    }
    // clip comes before clickable, so the touch ripple stays inside the rounded shape.
    Surface(
        modifier = modifier
            .height(32.sdp)
            .clip(RoundedCornerShape(100.sdp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(100.sdp),
        color = when {
            selected -> scheme.primaryContainer.copy(alpha = 0.92f)
            else -> Color.Transparent
        },
    ) {
        LotteryFundTabContent(
            spacing,
            showDot,
            dotActive,
            when {
                selected -> 17
                else -> 16
            },
            index,
            textColor,
            when {
                selected -> 1f
                else -> 0.76f
            },
            label,
            selected,
        )
    }
}


/**
 * Wraps the tab row in a full-width pill with a translucent surfaceVariant fill and a faint
 * outline border. The tab layout itself is left to ComposeScreenContent.
 */
@Composable
private fun PageIndicator(
    selectedTab: Int,
    isPageIndicatorEnabled: Boolean,
    isPageIndicatorDark: Boolean,
    spacing: Spacing,
    sizing: Sizing,
    onTabSelected: (Int) -> Unit
) {
    val scheme = MaterialTheme.colorScheme
    val tabContainer = scheme.surfaceVariant.copy(alpha = 0.58f)
    val tabBorder = BorderStroke(1.sdp, scheme.outline.copy(alpha = 0.18f))

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.extraLarge.sdp, vertical = spacing.tiny.sdp),
        shape = RoundedCornerShape(100.sdp),
        color = tabContainer,
        tonalElevation = 1.sdp,
        shadowElevation = 0.sdp,
        border = tabBorder
    ) {
        ComposeScreenContent(
            spacing,
            selectedTab,
            isPageIndicatorEnabled,
            isPageIndicatorDark,
            sizing,
            onTabSelected,
        )
    }
}
