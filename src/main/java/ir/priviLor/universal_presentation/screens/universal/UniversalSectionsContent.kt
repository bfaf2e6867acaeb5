/*
 * Renders a scrollable home-style screen as a composable function object. It draws a service
 * message strip, then a pull-to-refresh, vertically scrolling column, then a bottom sheet. Inside
 * the column it walks the view model's homeSections and draws one component per section type. Each
 * drawn section writes its vertical offset into sectionPositions at its own index. The toolbar,
 * slider and banner callbacks later read those offsets to animate scrollState to a section. The
 * toolbar title is derived from sectionArgs, which also sets flagState as a side effect.
 */
package ir.privilor.universal_presentation.screens.universal

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.navigation.NavController
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ServiceMessageSection
import ir.privilor.universal_presentation.components.universal.AccessoriesSection
import ir.privilor.universal_presentation.components.universal.BottomSheetSection
import ir.privilor.universal_presentation.components.universal.CategoryRows
import ir.privilor.universal_presentation.components.universal.CategorySection
import ir.privilor.universal_presentation.components.universal.HorizontalScrollableListSection
import ir.privilor.universal_presentation.components.universal.bannerRows
import ir.privilor.universal_presentation.components.universal.universalTopImageSlider
import ir.privilor.universal_presentation.models.universal.SectionType
import ir.privilor.universal_presentation.screens.UniversalViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the composable function type taking a PullRefreshState, so an instance can be invoked
 * like a lambda, content(state). Every piece of screen state and every callback comes in through
 * the constructor. Only refreshing, flagState, sectionPositions and scrollState are mutable
 * holders shared with the caller.
 */
class UniversalSectionsContent(
    private val refreshing: MutableState<Boolean?>,
    private val serviceMessage: String,
    private val scrollState: ScrollState,
    private val viewModel: UniversalViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val spacing: Spacing,
    private val sectionArgs: String?,
    private val visible: Boolean,
    private val flagState: MutableState<Boolean>,
    private val isEnglish: Boolean,
    private val onItemClick: (Any?) -> Unit,
    private val screenTitle: String,
    private val context: Context,
    private val sectionPositions: SnapshotStateList<Int>,
    private val sizing: Sizing,
    private val onRetry: () -> Unit,
    private val isEnabled: Boolean,
    private val navController: NavController,
    private val onActionClick: (Any?) -> Unit,
    private val showBadge: Boolean,
    private val showTitle: Boolean,
    private val accessoryKey: String,
    private val accessoryTag: String,
    private val onAccessoryClick: () -> Unit,
    private val selectedKey: String
) : @Composable (PullRefreshState) -> Unit {
    /**
     * Recomposes whenever the snapshot state read here changes, such as refreshing.value,
     * viewModel.uiState or flagState. Each recomposition rebuilds the whole section list from the
     * current view model data.
     */
    @Composable
    override fun invoke(
        pullRefreshState: PullRefreshState
    ) {
        // The outer Column stacks the message strip, the scrolling area and the bottom sheet in
        // that order. Only the middle part scrolls.
        Column {
            // Maps the three-state refreshing flag to a palette: true uses the primary container
            // pair, false the error container pair, and null the surface pair. This value is
            // passed as the background below.
            val serviceMessageColor = when (refreshing.value) {
                true -> MaterialTheme.colorScheme.onPrimaryContainer
                false -> MaterialTheme.colorScheme.onErrorContainer
                null -> MaterialTheme.colorScheme.onSurface
            }
            // This value is passed as the text colour, so each state pairs an "on" colour as
            // background with its container colour as text.
            val messageTextColor = when (refreshing.value) {
                true -> MaterialTheme.colorScheme.primaryContainer
                false -> MaterialTheme.colorScheme.errorContainer
                null -> MaterialTheme.colorScheme.surface
            }
            ServiceMessageSection(
                message = serviceMessage,
                color = messageTextColor,
                backgroundColor = serviceMessageColor
            )
            // pullRefresh is placed outside verticalScroll so the pull gesture receives the scroll
            // deltas the column does not consume once it is at the top. fillMaxSize gives the
            // scrolling column a bounded height to scroll within.
            Column(
                modifier = Modifier.pullRefresh(pullRefreshState).fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                // While data or homeSections is null, nothing is drawn inside the scroll area, not
                // even the toolbar. The empty area can still be pulled to refresh.
                val homeSections = viewModel.uiState.data?.homeSections
                if (homeSections != null) {
                    // This gap comes before every section, so all offsets recorded in
                    // sectionPositions include it and the toolbar height.
                    Spacer(
                        modifier = Modifier.height(spacing.headerGap.sdp)
                    )
                    // sectionArgs parts: [0] English title, [1] localized title, [2] flag ("1" = on)
                    val toolbarTitle = remember(sectionArgs) {
                        // The title stays empty unless sectionArgs contains a ';'. A bare "Phones"
                        // therefore gives "", while "Phones;Telefon;1" gives "Telefon" for
                        // non-English and sets flagState to true.
                        var title = ""
                        // Because remember is keyed only on sectionArgs, this block, and its
                        // flagState write, runs once per distinct sectionArgs value. A later
                        // change to isEnglish alone does not recompute the title.
                        if (sectionArgs != null && sectionArgs.contains(';')) {
                            val parts = sectionArgs.split(';')
                            // With exactly two parts, flagState keeps whatever value it already
                            // had.
                            if (parts.size > 2) {
                                flagState.value = parts[2] == "1"
                            }
                            // parts[0] always exists because split returns at least one element.
                            // "Phones;" gives an empty localized title for non-English users.
                            title = if (parts.size > 1 && !isEnglish) parts[1] else parts[0]
                        }
                        title
                    }
                    AnimatedVisibility(
                        visible = visible
                    ) {
                        // onSectionClick receives an index into homeSections. That index must
                        // already be recorded in sectionPositions, since reading a list index
                        // outside its size throws.
                        CollapsingToolbarSection(
                            screenTitle = toolbarTitle,
                            headerTitle = screenTitle,
                            context = context,
                            spacing = spacing,
                            sizing = sizing,
                            sectionArgs = sectionArgs,
                            flagState = flagState,
                            viewModel = viewModel,
                            onItemClick = onItemClick,
                            onRetry = onRetry,
                            onSectionClick = { position ->
                                coroutineScope.launch {
                                    // animateScrollTo is a suspend call, so it runs in the
                                    // caller's scope. The stored y is measured inside the scrolled
                                    // content, so it equals the scroll value that brings that
                                    // section's top to the viewport top.
                                    scrollState.animateScrollTo(sectionPositions[position])
                                }
                            }
                        )
                    }
                    // The loop index is the key into sectionPositions. SPACER and unrecognised
                    // types record nothing, so their slots stay 0 unless a later index makes
                    // setPosition grow past them.
                    homeSections.forEachIndexed { index, homeSection ->
                        when (homeSection.type) {
                            SectionType.PROVIDERS.value -> {
                                // Only providers flagged "1" for the main screen and tagged with
                                // this section's filter are shown. The block reruns when the
                                // section or the providers list changes by equality.
                                val categories = remember(homeSection, viewModel.uiState.data?.providers) {
                                    viewModel.uiState.data?.providers?.filter {
                                        it.showOnMainScreen == "1" && it.tags.contains(
                                            homeSection.filter
                                        )
                                    } ?: emptyList()
                                }
                                // The count ignores showOnMainScreen. With 5 tagged providers of
                                // which 3 are flagged "1", three items are shown and cornerRadius
                                // receives 5.
                                val categoriesCount = remember(homeSection, viewModel.uiState.data?.providers) {
                                    (viewModel.uiState.data?.providers?.filter {
                                        it.tags.contains(
                                            homeSection.filter
                                        )
                                    } ?: emptyList()).size
                                }
                                CategorySection(
                                    modifier = Modifier.onGloballyPositioned {
                                        // Runs after every layout pass, so the stored offset
                                        // follows the section as content above it grows or
                                        // shrinks.
                                        sectionPositions.setPosition(index, it.positionInParent().y.toInt())
                                    },
                                    isEnabled = isEnabled,
                                    title = if (isEnglish) homeSection.titleEn else homeSection.titleFa,
                                    categories = categories,
                                    cornerRadius = categoriesCount,
                                    onCategoryClick = {
                                        viewModel.openSection(homeSection, isEnglish)
                                    },
                                    categorySection = {
                                        viewModel.openCategory(it, homeSection)
                                    }
                                )
                            }

                            // Same selection and count as the providers branch, applied to usages.
                            // CategoryRows is given no title.
                            SectionType.USAGE.value -> {
                                val categories = remember(homeSection, viewModel.uiState.data?.usages) {
                                    viewModel.uiState.data?.usages?.filter {
                                        it.showOnMainScreen == "1" && it.tags.contains(
                                            homeSection.filter
                                        )
                                    } ?: emptyList()
                                }
                                val categoriesCount = remember(homeSection, viewModel.uiState.data?.usages) {
                                    (viewModel.uiState.data?.usages?.filter {
                                        it.tags.contains(
                                            homeSection.filter
                                        )
                                    } ?: emptyList()).size
                                }
                                // Opening the section and opening a single category both pass this
                                // homeSection, so the view model knows which section the click
                                // came from.
                                CategoryRows(
                                    modifier = Modifier.onGloballyPositioned {
                                        sectionPositions.setPosition(index, it.positionInParent().y.toInt())
                                    },
                                    isEnabled = isEnabled,
                                    categories = categories,
                                    cornerRadius = categoriesCount,
                                    onCategoryClick = {
                                        viewModel.openSection(homeSection, isEnglish)
                                    },
                                    categorySection = {
                                        viewModel.openCategory(it, homeSection)
                                    }
                                )
                            }

                            // The slider gets the whole slider list rather than a subset chosen by
                            // this section's parentId or filter.
                            SectionType.SLIDER.value -> {
                                universalTopImageSlider(
                                    modifier = Modifier.onGloballyPositioned {
                                        sectionPositions.setPosition(index, it.positionInParent().y.toInt())
                                    },
                                    listOfImageSlider = viewModel.uiState.data?.slider,
                                    slideSection = { id, filter, filterType, titleEn, titleFa, url, isExternal ->
                                        viewModel.onSlideClick(
                                            navController,
                                            id,
                                            filter,
                                            filterType,
                                            if (isEnglish) titleEn else titleFa,
                                            url,
                                            isExternal
                                        )
                                    },
                                    sliderSection = { slide, position, url ->
                                        viewModel.onSlideChanged(slide, position, url)
                                    },
                                    onSlideVisible = {
                                        viewModel.onSlideVisible(it)
                                    },
                                    nextSlide = {
                                        onActionClick.invoke(it)
                                    },
                                    onItemClick = {
                                        onItemClick.invoke(it)
                                    },
                                    onScrollToSection = { position ->
                                        coroutineScope.launch {
                                            scrollState.animateScrollTo(sectionPositions[position])
                                        }
                                    },
                                    onSlideLongClick = {
                                        viewModel.onSlideLongClick(it)
                                    },
                                    onRetry = {
                                        viewModel.retrySlide(it)
                                    }
                                )
                            }

                            SectionType.BANNER.value -> {
                                // parentId is a ';'-separated list of banner ids. "3;7" keeps
                                // banners whose id is "3" or "7". A null parentId becomes
                                // listOf(null), which keeps only banners whose id equals null. The
                                // result is null when the banners list itself is null.
                                val banners = remember(homeSection, viewModel.uiState.data?.banners) {
                                    val parentIds =
                                        homeSection.parentId?.split(';') ?: listOf(homeSection.parentId)
                                    viewModel.uiState.data?.banners?.filter {
                                        parentIds.contains(it.id)
                                    }
                                }
                                // Banner clicks, slide changes, visibility, long clicks and
                                // retries go to the same view model handlers as the top slider.
                                bannerRows(
                                    modifier = Modifier.onGloballyPositioned {
                                        sectionPositions.setPosition(index, it.positionInParent().y.toInt())
                                    },
                                    listOfImageSlider = banners,
                                    bannerSection = { id, filter, filterType, titleEn, titleFa, url, isExternal ->
                                        viewModel.onSlideClick(
                                            navController,
                                            id,
                                            filter,
                                            filterType,
                                            if (isEnglish) titleEn else titleFa,
                                            url,
                                            isExternal
                                        )
                                    },
                                    sliderSection = { slide, position, url ->
                                        viewModel.onSlideChanged(slide, position, url)
                                    },
                                    onSlideVisible = {
                                        viewModel.onSlideVisible(it)
                                    },
                                    onItemClick = {
                                        onItemClick.invoke(it)
                                    },
                                    nextSlide = {
                                        onActionClick.invoke(it)
                                    },
                                    onScrollToSection = { position ->
                                        coroutineScope.launch {
                                            scrollState.animateScrollTo(sectionPositions[position])
                                        }
                                    },
                                    onSlideLongClick = {
                                        viewModel.onSlideLongClick(it)
                                    },
                                    onRetry = {
                                        viewModel.retrySlide(it)
                                    }
                                )
                            }

                            // Accessories are driven by constructor values, not by homeSection
                            // data. See-all always selects the "all" tab, while sectionRoute
                            // selects selectedKey.
                            SectionType.ACCESSORIES.value -> {
                                AccessoriesSection(
                                    modifier = Modifier.onGloballyPositioned {
                                        sectionPositions.setPosition(index, it.positionInParent().y.toInt())
                                    },
                                    showBadge = showBadge,
                                    showTitle = showTitle,
                                    categoryType = accessoryKey,
                                    screenTitle = screenTitle,
                                    onSeeAllSection = {
                                        viewModel.selectTab("all")
                                    },
                                    controlsClick = {
                                        viewModel.openControls()
                                    },
                                    defaultTab = accessoryTag,
                                    productItemClick = onAccessoryClick,
                                    sectionRoute = {
                                        viewModel.selectTab(selectedKey)
                                    },
                                    loadMoreProducts = { category, page, tab ->
                                        viewModel.loadMoreA(category, page, tab)
                                    }
                                )
                            }

                            // Unlike the banner branch, a null parentId here matches nothing,
                            // because the safe call yields null and the comparison with true
                            // fails. The list is null when scrollables is null.
                            SectionType.SCROLLABLE.value -> {
                                val categories = remember(homeSection, viewModel.uiState.data?.scrollables) {
                                    viewModel.uiState.data?.scrollables?.filter {
                                        homeSection.parentId?.split(';')?.contains(
                                            it.id
                                        ) == true
                                    }
                                }
                                HorizontalScrollableListSection(
                                    isEnabled = isEnabled,
                                    modifier = Modifier.onGloballyPositioned {
                                        sectionPositions.setPosition(index, it.positionInParent().y.toInt())
                                    },
                                    providerItems = viewModel.uiState.data?.providers,
                                    usageItems = viewModel.uiState.data?.usages,
                                    onSeeAllClick = { id, filter, filterType, titleEn, titleFa, url, isExternal ->
                                        viewModel.onScrollableClick(
                                            navController,
                                            id,
                                            filter,
                                            filterType,
                                            titleEn,
                                            titleFa,
                                            url,
                                            isExternal
                                        )
                                    },
                                    items = categories,
                                    onItemClick = { categoryFilter, categoryType ->
                                        viewModel.openScrollableItem(homeSection, categoryFilter, categoryType)
                                    }
                                )
                            }

                            // Adds vertical space between sections and records no position for its
                            // index.
                            SectionType.SPACER.value -> {
                                Spacer(
                                    modifier = Modifier
                                        .height(spacing.sectionGap.sdp)
                                )
                            }

                            else -> {

                            }
                        }
                    }

                }
            }
            // Sits outside the scrolling column, so the sheet does not move with the content. Its
            // retry refetches sheet data through getBS.
            BottomSheetSection(
                bottomSheetData = viewModel.uiState.bottomSheet,
                coroutineScope = coroutineScope,
                sheetState = sheetState,
                retry = {
                    viewModel.getBS()
                }
            )
        }
    }
}

/** Puts a section's [y] at its [index], growing the list with zeros up to it. */
private fun SnapshotStateList<Int>.setPosition(index: Int, y: Int) {
    // Pads with zeros so the index assignment below cannot go out of range. With size 2 and index
    // 4, zeros fill indices 2, 3 and 4, then index 4 is overwritten. Sections laid out in any
    // order therefore work, and skipped slots read as 0.
    while (size <= index) add(0)
    this[index] = y
}
