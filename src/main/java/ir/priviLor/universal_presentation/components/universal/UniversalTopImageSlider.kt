/*
 * Shows a horizontally paged image slider whose pages come from the data of the first Slider in
 * the list, with a row of dot indicators over it. UniversalTopImageSlider owns the pager state and
 * hands each page, along with every navigation callback, to ActivePlanCardContent. sliderDotRow
 * draws one sliderDot per page. A coroutine started once advances the pager on a fixed timer. The
 * pager's current page drives both the visible page and which dot is highlighted, so manual swipes
 * and automatic advances update the dots in the same way.
 */
package ir.privilor.universal_presentation.components.universal

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.universal_domain.model.response.universal.Slider
import ir.privilor.universal_presentation.R
import kotlinx.coroutines.delay

@Composable
fun sliderDot(
    selected: Boolean,
    color: Color,
    sizing: Sizing,
    spacing: Spacing
) {
    // The selected dot gets its own width, so the current page stands out by length as well as by
    // colour.
    val width = if (selected) sizing.selectedDotWidth else sizing.unselectedDotWidth

    // Animating the width makes a dot grow or shrink smoothly when the selection moves, rather
    // than jumping between the two widths.
    val animatedWidth by animateDpAsState(
        targetValue = width.sdp,
        label = stringResource(id = R.string.alpha)
    )
    // A corner radius of 50 percent gives pill-shaped ends. Unselected dots use the same colour at
    // half opacity.
    Box(
        modifier = Modifier
            .padding(spacing.tiny.sdp)
            .height(sizing.dotHeight.sdp)
            .width(animatedWidth)
            .clip(RoundedCornerShape(50))
            .background(
                if (selected) color else color.copy(alpha = 0.5f)
            )
    )
}

/**
 * Draws a centred row of dots for count pages and marks the dot whose index equals selectedIndex.
 */
@Composable
fun sliderDotRow(
    modifier: Modifier,
    count: Int,
    spacing: Spacing,
    selectedIndex: Int,
    sizing: Sizing
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = spacing.extraLarge.sdp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A count of zero draws no dots. If selectedIndex is outside 0 until count, no dot is
        // highlighted.
        for (index in 0 until count) {
            sliderDot(
                selected = selectedIndex == index,
                color = Color.White,
                sizing = sizing,
                spacing = spacing
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UniversalTopImageSlider(
    modifier: Modifier,
    list: List<Slider?>?,
    navigateToContentScreen: (String?, String?, String?, String?, String?, String?, String?) -> Unit,
    navigateToContentsScreen: (String?, String?, String?) -> Unit,
    navigateToWebPageScreen: (String?) -> Unit,
    mainOnNavigate: (String?) -> Unit,
    appOnNavigate: (String?) -> Unit,
    scrollUniversalScreen: (String?) -> Unit,
    openBottomSheet: (String?) -> Unit,
    onSliderClick: (String?) -> Unit
){

    // The context, spacing and sizing are read once here and passed down to each page.
    val context = LocalContext.current
    val spacing = localSpacing.current
    val sizing = localSizing.current

    val pagerState = remember {
        mutableStateOf(false)
    }

    // The language resource names the other language, so "پارسی" here means the app is in English
    val english = stringResource(id = R.string.language)
    val isPersian = english != "پارسی"

    val colorPrimary = MaterialTheme.colorScheme.primary.toArgb()

    // The page count is read through a lambda, so the pager follows changes to the first slider's
    // data size. A null list, a null first item or null data all give zero pages.
    val pagerState1 = rememberPagerState(initialPage = 0, pageCount = { list?.getOrNull(0)?.data?.size ?: 0 })

    // rememberUpdatedState lets the long-running effect below read the newest list without being
    // restarted when the list changes.
    val currentList by rememberUpdatedState(list)
    // The Unit key starts this loop once, when the slider enters composition. It runs until the
    // slider leaves composition and the coroutine is cancelled.
    LaunchedEffect(Unit) {
        pagerState1.animateScrollToPage(0, animationSpec = tween(1000))
        delay(3000)

        while (true) {
            val itemCount = currentList?.getOrNull(0)?.data?.size ?: 0
            // With zero or one item there is nothing to advance, so the loop only waits and checks
            // the count again on the next pass.
            if (itemCount > 1) {
                // The modulo wraps the last page back to the first. For example, with 4 items and
                // current page 3, the next page is (3 + 1) % 4 = 0.
                val nextPage = (pagerState1.currentPage + 1) % itemCount
                pagerState1.animateScrollToPage(nextPage, animationSpec = tween(1000))
            }
            delay(3000)
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // aspectRatio(1.6f) sets the height from the width, so a 360 dp wide pager is 225 dp tall.
        HorizontalPager(
            state = pagerState1,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6f),
            pageSpacing = spacing.zero.sdp,
            pageContent = { page ->
                ActivePlanCardContent(
                    position = page,
                    list = list,
                    spacing = spacing,
                    onSliderClick = onSliderClick,
                    isPersian = isPersian,
                    navigateToContentScreen = navigateToContentScreen,
                    navigateToContentsScreen = navigateToContentsScreen,
                    context = context,
                    navigateToWebPageScreen = navigateToWebPageScreen,
                    appOnNavigate = appOnNavigate,
                    mainOnNavigate = mainOnNavigate,
                    scrollUniversalScreen = scrollUniversalScreen,
                    openBottomSheet = openBottomSheet,
                    pagerState = pagerState,
                    pagerState1 = pagerState1,
                    sizing = sizing
                )
            }
        )

        // If the first slider's showDescription is "1", the dots move to the top start corner. Any
        // other value, or a null, keeps them at the bottom centre.
        val alignment = if (list?.getOrNull(0)?.showDescription == "1") Alignment.TopStart else Alignment.BottomCenter
        // Dot Indicators
        sliderDotRow(
            modifier = Modifier
                .padding(spacing.extraLarge.sdp)
                .align(alignment),
            count = list?.getOrNull(0)?.data?.size ?: 0,
            spacing = spacing,
            selectedIndex = pagerState1.currentPage,
            sizing = sizing
        )
    }
}
