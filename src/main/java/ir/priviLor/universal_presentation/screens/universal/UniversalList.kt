/*
 * Lays out the home tab from UniversalViewModel's state. UniversalList draws each of the
 * response's homeSections by its type, ListSlide draws the active sliders, and CustomBottomSheet
 * shows the sheet for the view model's sheetSlide. Each of these reads viewModel.getState() while
 * composing and returns early, drawing nothing, when the response or the sheet slide is null. Taps
 * go out through the callbacks the caller passes in, or through view model calls such as
 * openSection and openCategory. Slider taps go through onSlide, which traces a slide before acting
 * on its type.
 */
package ir.privilor.universal_presentation.screens.universal

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.contentlist.ContentClickHandler
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.components.ServiceMessageSection
import ir.privilor.core_ui.localSpacing
import ir.privilor.universal_domain.model.response.universal.Slide
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.models.universal.SectionType
import ir.privilor.universal_presentation.components.universal.BottomSheetDismissAction
import ir.privilor.universal_presentation.components.universal.CategoryRows
import ir.privilor.universal_presentation.components.universal.CategorySection
import ir.privilor.universal_presentation.components.universal.SlideBottomSheetContent
import ir.privilor.universal_presentation.components.universal.bannerRows
import ir.privilor.universal_presentation.screens.UniversalViewModel
import ir.privilor.universal_presentation.screens.UniversalViewModelAction

// The home tab's parts that UniversalScreen lays out, drawn from the view model's home response.

/** The title card above the home sections, with the dynamic message when it is to be shown. */
@Composable
fun BalanceAccessory(title: String?, dynamicMessageShouldBeShown: Boolean, isNotPersian: Boolean, message: String) {
    val spacing = localSpacing.current
    // A null title becomes an empty string, so an empty title line is still drawn rather than
    // skipped.
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(spacing.medium.sdp)) {
            Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium)
            if (dynamicMessageShouldBeShown) Text(message, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** The server's general message with a close button; a blank message shows nothing. */
@Composable
fun GeneralMessage(message: String?, onClose: () -> Unit) {
    // A null, empty or whitespace-only message returns before anything is composed, so the close
    // button goes away with it.
    if (message.isNullOrBlank()) return
    Row {
        // weight(1f) gives the message whatever width the row has left after the close button is
        // measured.
        ServiceMessageSection(message, Modifier.weight(1f), systemContainerColor = MaterialTheme.colorScheme.secondaryContainer,
            systemTextColor = MaterialTheme.colorScheme.onSecondaryContainer)
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
}

/** A slide's tap: a link opens the web page, "scroll" scrolls to the section it names, others open the sheet. */
private fun onSlide(slide: Slide, onSectionClick: (String) -> Unit, onAdTrace: (Any?) -> Unit, onLinkClick: (Any?) -> Unit, cardClick: (Any?) -> Unit) {
    // The trace runs first for every type and always uses the English name, whatever the UI
    // language. Types are exact lowercase strings: "url" or "web" hands fullSource to onLinkClick,
    // "scroll" hands source (a section name) to onSectionClick, and any other value hands the
    // whole Slide to cardClick.
    onAdTrace(slide.nameEn)
    when (slide.type) {
        "url", "web" -> onLinkClick(slide.fullSource)
        "scroll" -> onSectionClick(slide.source)
        else -> cardClick(slide)
    }
}

/**
 * One slide in a slider row, showing its name and description in the language isNotPersian picks.
 * clickable is appended to the caller's modifier, so the modifier's own settings are kept.
 */
@Composable
private fun SlideCard(slide: Slide, isNotPersian: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Card(modifier.clickable(onClick = onClick)) {
        Column(Modifier.padding(localSpacing.current.medium.sdp)) {
            Text(if (isNotPersian) slide.nameEn else slide.nameFa, style = MaterialTheme.typography.titleSmall)
            Text(if (isNotPersian) slide.descriptionEn else slide.descriptionFa, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The home sections in the server's order: category grids, banners (a tap runs SlideActionRunner), rows of contents and spacers. Each
 * section reports its position by index, which the scroll actions use.
 */
@Composable
fun UniversalList(
    onItemPositionChanged: (Int, Offset) -> Unit,
    isNotPersian: Boolean,
    cardModifier: Modifier,
    onSectionClick: (String) -> Unit,
    onAdTrace: (Any?) -> Unit,
    onLinkClick: (Any?) -> Unit,
    cardClick: (Any?) -> Unit,
    viewModel: UniversalViewModel,
    accessories: @Composable () -> Unit = {},
    onContentClick: (String, String, String, String, String, String, String) -> Unit = { _, _, _, _, _, _, _ -> },
    onNavigate: (UiEvent.Navigate) -> Unit = {},
    mainOnNavigate: (String) -> Unit = {},
) {
    val spacing = localSpacing.current
    // With no response yet the list draws nothing and returns before any section, so no positions
    // are reported until data arrives.
    val response = viewModel.getState().getUniversalResponse ?: return
    // index is the section's place in homeSections. onGloballyPositioned reports it with the
    // Column's offset in its parent whenever that position changes, which keeps the caller's
    // index-to-position map current.
    response.homeSections.forEachIndexed { index, section ->
        Column(
            Modifier.fillMaxWidth().onGloballyPositioned { onItemPositionChanged(index, it.positionInParent()) },
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
        ) {
            // The title is chosen once per section, and the providers section reuses it.
            val title = if (isNotPersian) section.titleEn else section.titleFa
            // Spacer and providers sections get no header here, because the providers section
            // passes title to CategorySection instead. A blank title is skipped for every other
            // type.
            if (section.type != SectionType.SPACER.value && section.type != SectionType.PROVIDERS.value && title.isNotBlank()) {
                Text(title, style = MaterialTheme.typography.titleMedium)
            }
            // Types are matched against SectionType's value strings. An unknown type falls to the
            // empty else branch, which leaves only the Column, its title and its position report.
            // For usages and providers the shown list keeps only items with showOnMainScreen "1"
            // whose tags contain the section's filter, while the count covers every tagged item.
            // For example, 5 tagged items of which 3 are flagged show 3 cards with a count of 5.
            when (section.type) {
                // as UniversalSectionsContent lays a usage section out: rows of category cards, the last a "more"
                // tile that opens the section's categories
                SectionType.USAGE.value -> CategoryRows(
                    modifier = Modifier,
                    isSelected = false,
                    list = response.usages.filter { it.showOnMainScreen == "1" && it.tags.contains(section.filter) },
                    totalCount = response.usages.count { it.tags.contains(section.filter) },
                    onMoreClick = { viewModel.openSection(section, isNotPersian) },
                    onCategoryClick = { viewModel.openCategory(it, section) },
                )

                // as UniversalSectionsContent lays a providers section out (its title and more button its own)
                SectionType.PROVIDERS.value -> CategorySection(
                    modifier = Modifier,
                    selected = false,
                    title = title,
                    categories = response.providers.filter { it.showOnMainScreen == "1" && it.tags.contains(section.filter) },
                    count = response.providers.count { it.tags.contains(section.filter) },
                    onMoreClick = { viewModel.openSection(section, isNotPersian) },
                    onCategoryClick = { viewModel.openCategory(it, section) },
                )

                SectionType.BANNER.value -> {
                    // parentId holds banner ids separated by ';', and a null parentId matches no
                    // banners. For example, "4;9" keeps the banners with id "4" or "9", in
                    // response.banners' order rather than in parentId's order.
                    val parentIds = section.parentId?.split(';').orEmpty()
                    // A new NavigationEventHandler of kind 0 is built each time this section
                    // composes and is handed to bannerRows with all of the caller's callbacks.
                    bannerRows(Modifier, response.banners.filter { it.id in parentIds }, onContentClick,
                        NavigationEventHandler(viewModel, 0),
                        onLinkClick, onNavigate, mainOnNavigate, onSectionClick, cardClick, onAdTrace)
                }

                SectionType.SCROLLABLE.value -> {
                    // Same ';'-separated id matching as for banners, here applied to
                    // response.scrollables.
                    val parentIds = section.parentId?.split(';').orEmpty()
                    // Each matched scrollable draws a clickable title followed by a horizontal row
                    // of its contents.
                    response.scrollables.filter { it.id in parentIds }.forEach { scrollable ->
                        Text(if (isNotPersian) scrollable.titleEn else scrollable.titleFa,
                            Modifier.clickable {
                                // The title's tap builds a NavigationEventHandler of kind 0 and
                                // calls it at once with the scrollable's categoryId, its filter
                                // and the title in the current language.
                                NavigationEventHandler(viewModel, 0)(scrollable.categoryId, scrollable.filter,
                                    if (isNotPersian) scrollable.titleEn else scrollable.titleFa)
                            }, style = MaterialTheme.typography.titleSmall)
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
                            // Contents are keyed by id, and LazyRow requires those keys to be
                            // unique within one row. Each card's tap builds a ContentClickHandler
                            // from the content, its providerId and the language flag, then invokes
                            // it at once.
                            items(scrollable.contents, key = { it.id }) { content ->
                                Card(Modifier.clickable { ContentClickHandler(onContentClick, content, content.providerId, isNotPersian).invoke() }) {
                                    Column(Modifier.padding(spacing.medium.sdp)) {
                                        Text(if (isNotPersian) content.titleEn else content.titleFa, style = MaterialTheme.typography.titleSmall)
                                        Text(if (isNotPersian) content.labelEn else content.labelFa, style = MaterialTheme.typography.labelSmall)
                                    }
                                }
                            }
                        }
                    }
                }

                // The caller's accessories slot goes wherever the server places an accessories
                // section. It is drawn once for each section of that type.
                SectionType.ACCESSORIES.value -> accessories()

                // A spacer section is only vertical space of spacing.huge, but its Column still
                // reports its position.
                SectionType.SPACER.value -> Spacer(Modifier.height(spacing.huge.sdp))

                else -> {}
            }
        }
    }
}

/** The home sliders, each a row of its slides; a slide's tap goes as in [UniversalList]. */
@Composable
fun ListSlide(
    onSectionClick: (String) -> Unit,
    onAdTrace: (Any?) -> Unit,
    onItemClick: (Any?) -> Unit,
    onSlideChange: (Any?) -> Unit,
    viewModel: UniversalViewModel,
) {
    val spacing = localSpacing.current
    // Any language_label other than the Persian label makes every slide show its English fields.
    val isNotPersian = stringResource(R.string.language_label) != "پارسی"
    // A null response gives no sliders. Only sliders whose isActive is the string "1" are drawn,
    // each in its own LazyRow.
    val sliders = viewModel.getState().getUniversalResponse?.slider.orEmpty()
    sliders.filter { it.isActive == "1" }.forEach { slider ->
        LazyRow(horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
            // Slides are keyed by id within their slider. onItemClick becomes onSlide's link
            // action and onSlideChange becomes its sheet action.
            items(slider.data, key = { it.id }) { slide ->
                SlideCard(slide, isNotPersian, Modifier) { onSlide(slide, onSectionClick, onAdTrace, onItemClick, onSlideChange) }
            }
        }
    }
}

/** The sheet of the slide last tapped (the view model's sheetSlide) as SlideBottomSheetContent draws it; closing it clears that slide. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomBottomSheet(
    sheetState: SheetState,
    showSheet: Boolean,
    context: android.content.Context,
    token: String,
    adTraceName: String?,
    isLoading: Boolean,
    navController: NavController,
    onNavigate: (UiEvent.Navigate) -> Unit,
    mainOnNavigate: (UiEvent) -> Unit,
    openAssistanceProfileAlert: () -> Unit,
    viewModel: UniversalViewModel,
) {
    val isNotPersian = stringResource(R.string.language_label) != "پارسی"
    // With no sheetSlide the sheet is not composed at all.
    val slide = viewModel.getState().sheetSlide ?: return
    // the content's states: its video shows (clear hides it) and plays until it ends; share stays enabled
    val hideVideo = remember(slide) { mutableStateOf(false) }
    // All three flags are remembered with the slide as key, so tapping a different slide resets
    // them to these starting values.
    val videoPlaying = remember(slide) { mutableStateOf(true) }
    val isEnabled = remember(slide) { mutableStateOf(false) }
    // The contract is keyed on the slide too, so the picker shares the current slide's fullSource.
    // The result callback ignores what comes back.
    val pickerLauncher = rememberLauncherForActivityResult(remember(slide) { SlideShareContract(slide.fullSource) }) {}
    val scope = rememberCoroutineScope()
    // On dismiss, BottomSheetDismissAction receives sheetState, a UniversalViewModelAction of kind
    // 5 and this composition's scope. Any coroutine it launches on that scope is cancelled if this
    // composable leaves the composition.
    ModalBottomSheet(onDismissRequest = { BottomSheetDismissAction(sheetState, UniversalViewModelAction(viewModel, 5), scope).invoke() }, sheetState = sheetState) {
        // The content receives the mutable states themselves, not their values, so it can change
        // them.
        SlideBottomSheetContent(localSpacing.current, slide, isNotPersian, hideVideo, videoPlaying, context, pickerLauncher, isEnabled)
    }
}

/** The slide sheet's share button (launched with no input): the system's app picker for the slide's link. */
private class SlideShareContract(private val link: String) : ActivityResultContract<Unit, Any?>() {
    /**
     * The chooser wraps a plain-text ACTION_SEND that carries the link, and it has no chooser
     * title.
     */
    override fun createIntent(context: android.content.Context, input: Unit): Intent =
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null)

    /**
     * The raw result code is returned as Any?, and the returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = resultCode
}
