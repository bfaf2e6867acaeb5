/*
 * Builds the universal screen. On first composition it requests universal data unless a successful
 * response is already held, then forwards Navigate events from the view model to appOnNavigate.
 * While a successful response exists or loading is in progress, it shows a pull-to-refresh column
 * with an accessory header, an optional general message, the universal list, a slide list and a
 * bottom sheet; otherwise it shows a connection error screen whose retry requests the data again.
 * The list reports each item's position into a shared offsets list, which section clicks and the
 * fifth part of sectionArgs use to animate scrolling to an item. Click callbacks are
 * UniversalActionHandler instances whose action numbers pick the view-model event.
 */
package ir.privilor.universal_presentation.screens.universal

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavController
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.components.ConnectionErrorScreen
import ir.privilor.core_ui.components.SwipeToRefresh
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertDialog
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.components.universal.AccessoriesSection
import ir.privilor.universal_presentation.screens.UniversalViewModelAction
import ir.privilor.universal_presentation.screens.CheckLoanRequestAction
import ir.privilor.universal_presentation.screens.UniversalViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UniversalScreen(
    navController: NavController,
    sectionArgs: String?,
    showSheet: Boolean,
    alertTitle: String?,
    alertMessage: String?,
    alertButton: String?,
    screenTitle: String?,
    showAccessory: Boolean,
    showGeneralMessage: Boolean,
    isLoading: Boolean,
    accessoryKey: String?,
    accessoryTag: String?,
    generalMessage: String?,
    viewModel: UniversalViewModel,
    appOnNavigate: (UiEvent.Navigate) -> Unit,
    mainOnNavigate: (UiEvent) -> Unit,
    closeGeneralMessage: () -> Unit,
    openAssistanceProfileAlert: () -> Unit,
    token: String,
    userId: String,
) {
    // This local flag hides the general message as soon as it is closed, without waiting for
    // showGeneralMessage to change; remember keeps it across recompositions but not across a
    // configuration change.
    val showInquiryDialog = remember { mutableStateOf(true) }
    // With partial expansion skipped, the sheet moves straight between hidden and fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val context = LocalContext.current
    val appName = stringResource(2131756683)
    // Persian mode is detected by comparing the app name resource to a fixed Persian word, so it
    // follows whichever localized resource Android picked for the current locale.
    val isLangFa = appName == "پارسی"
    val isNotPersian = !isLangFa
    // Holds each list item's position by index and is filled by onItemPositionChanged; y values
    // are passed to animateScrollTo as scroll positions in pixels.
    val offsets = remember { mutableStateListOf<IntOffset>() }

    // The value stays null until a tag with at least three parts is parsed; only true shows the
    // message, so null and false both hide it.
    val showDynamicMessage = remember { mutableStateOf<Boolean?>(null) }
    // Tag format: "message;persian message;flag", a flag of "1" shows the message
    val dynamicMessage = remember(accessoryTag) {
        if (accessoryTag == null) {
            ""
        } else {
            // Example: "A;B;1" splits into three parts, sets the show flag to true and yields "B"
            // in Persian mode or "A" otherwise.
            if (accessoryTag.contains(";")) {
                val parts = accessoryTag.split(";")
                // This state write runs only when accessoryTag changes; a two-part tag leaves the
                // flag at its previous value.
                if (parts.size >= 3) {
                    showDynamicMessage.value = parts[2] == "1"
                }
                if (parts.size >= 2) {
                    if (isLangFa) {
                        parts[1]
                    } else {
                        parts[0]
                    }
                } else {
                    parts[0]
                }
            } else {
                // A tag without a separator is used as is in both languages and leaves the show
                // flag untouched.
                accessoryTag
            }
        }
    }

    // Keyed on Unit, this effect runs once each time the screen enters composition; collect
    // suspends for the effect's lifetime, so the fetch has to come before it.
    LaunchedEffect(Unit) {
        // The request is skipped when a response with status true is already held, such as on
        // returning to this screen; a null response or a false status triggers a fetch.
        if (viewModel.getState().getUniversalResponse == null || viewModel.getState().getUniversalResponse?.status != true) {
            viewModel.onEvent(UniversalEvent.GetUniversalData(token = token, userId = userId))
        }

        // Only Navigate events are acted on; every other UiEvent is dropped.
        viewModel.uiEventFlow.collect {
            when (it) {
                is UiEvent.Navigate -> {
                    appOnNavigate(it)
                }

                else -> {}
            }
        }
    }

    // The dialog is composed before the branch below, so it is present whether the content or the
    // error screen is shown.
    LoanRequestAlertDialog(
        model = viewModel.getState().loanRequestAlertModel,
        title = alertTitle,
        body = alertMessage,
        secondaryActionLabel = alertButton,
    )

    // Including isLoading keeps the content visible during a refresh even if the last response
    // failed, so the error screen appears only when nothing is loading and no successful response
    // is held.
    if (viewModel.getState().getUniversalResponse?.status == true || viewModel.getState().isLoading) {
        SwipeToRefresh(
            isRefreshing = viewModel.getState().isLoading,
            onRefresh = {
                viewModel.onEvent(UniversalEvent.GetUniversalData(token = token, userId = userId))
            }
        ) {
            // Padding comes after verticalScroll, so it sits inside the scrolled content and
            // scrolls with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(
                        horizontal = spacing.md.sdp,
                        vertical = spacing.md.sdp,
                    )
            ) {
                // The fifth part of the section arguments is the index of the section to scroll to
                sectionArgs?.split(";")?.takeIf { it.size >= 5 }?.let { parts ->
                    LaunchedEffect(parts) {
                        // Example: sectionArgs "a;b;c;d;2" scrolls to offsets[2] over 800 ms. A
                        // non-numeric part, or an index not yet reported when the effect runs,
                        // does nothing. Because the effect is keyed on the parts, it runs again
                        // only when they change.
                        parts[4].toIntOrNull()?.let { index ->
                            offsets.getOrNull(index)?.let { offset ->
                                scrollState.animateScrollTo(offset.y, tween(800))
                            }
                        }
                    }
                }
                Spacer(Modifier.height(spacing.md.sdp))
                // With the accessory, two md spacers surround it; without it, a single lg spacer
                // keeps the list from starting right under the top spacer.
                if (showAccessory) {
                    Spacer(Modifier.height(spacing.md.sdp))
                    // The dynamic message line is requested only when the tag's third part was
                    // "1".
                    BalanceAccessory(
                        title = screenTitle,
                        dynamicMessageShouldBeShown = showDynamicMessage.value == true,
                        isNotPersian = isNotPersian,
                        message = dynamicMessage,
                    )
                    Spacer(Modifier.height(spacing.md.sdp))
                } else {
                    Spacer(Modifier.height(sizing.lg.sdp))
                }
                // Both the caller's flag and the local one must be set; closing clears only the
                // local flag and tells the caller through closeGeneralMessage.
                if (showGeneralMessage && showInquiryDialog.value) {
                    GeneralMessage(
                        message = generalMessage,
                        onClose = {
                            showInquiryDialog.value = false
                            closeGeneralMessage()
                        },
                    )
                }
                Spacer(Modifier.height(spacing.md.sdp))
                // Offsets are padded with zeros up to the reported index, so positions reported
                // out of order can be stored. For example, index 3 on an empty list adds four
                // entries and then sets the last one. Handlers 0, 1 and 2 send ad-trace, web-page
                // and slide-change events.
                UniversalList(
                    onItemPositionChanged = { index, position: Offset ->
                        while (offsets.size <= index) offsets.add(IntOffset.Zero)
                        offsets[index] = position.toIntOffset()
                    },
                    isNotPersian = isNotPersian,
                    cardModifier = Modifier
                        .height((sizing.iconMd + sizing.borderExtraThin).sdp),
                    onSectionClick = { section: String ->
                        coroutineScope.launch {
                            // Section ids arrive as strings; a non-numeric id or an index with no
                            // recorded position is ignored. The launch is needed because
                            // animateScrollTo suspends.
                            section.toIntOrNull()?.let { index ->
                                offsets.getOrNull(index)?.let { offset ->
                                    scrollState.animateScrollTo(offset.y, tween(800))
                                }
                            }
                        }
                    },
                    onAdTrace = UniversalActionHandler(viewModel, 0),
                    onLinkClick = UniversalActionHandler(viewModel, 1),
                    cardClick = UniversalActionHandler(viewModel, 2),
                    viewModel = viewModel,
                    onContentClick = ContentNavigationHandler(isNotPersian, viewModel, navController, 0),
                    onNavigate = appOnNavigate,
                    mainOnNavigate = { route -> mainOnNavigate(UiEvent.Navigate(route)) },
                    // the main screen passes the loan message as sectionArgs, whether contact-us and app usage
                    // are on as showAccessory and showGeneralMessage, the support phone as accessoryKey and the
                    // assistance message as generalMessage
                    accessories = {
                        AccessoriesSection(
                            modifier = Modifier,
                            enabled = showGeneralMessage,
                            isSecond = showAccessory,
                            appUsageText = accessoryKey,
                            loanText = sectionArgs,
                            onNavigateToAppUsage = { UniversalViewModelAction(viewModel, 3).invoke() },
                            onNavigateToContactUs = { UniversalViewModelAction(viewModel, 4).invoke() },
                            assistanceText = generalMessage,
                            openAssistanceProfileAlert = openAssistanceProfileAlert,
                            onLoanRequestClickable = { message -> CheckLoanRequestAction(viewModel, message, token, 0).invoke() },
                            onNavigateToOnlineSupport = { phone, firstName, lastName ->
                                viewModel.onEvent(UniversalEvent.NavigateToOnlineSupportScreen(firstName, lastName, phone))
                            },
                        )
                    },
                )
                Spacer(Modifier.height(spacing.md.sdp))
                // Handlers 3, 4 and 5 send the same kinds of events as 0, 1 and 2, with a
                // different ad-trace event name for action 3.
                ListSlide(
                    onSectionClick = { section: String ->
                        coroutineScope.launch {
                            // As in the list above, an index with no recorded offset is ignored
                            // here.
                            section.toIntOrNull()?.let { index ->
                                offsets.getOrNull(index)?.let { offset ->
                                    scrollState.animateScrollTo(offset.y, tween(800))
                                }
                            }
                        }
                    },
                    onAdTrace = UniversalActionHandler(viewModel, 3),
                    onItemClick = UniversalActionHandler(viewModel, 4),
                    onSlideChange = UniversalActionHandler(viewModel, 5),
                    viewModel = viewModel,
                )
                Spacer(Modifier.height(spacing.md.sdp))
                // It receives the sheet state remembered above, so the sheet's expansion survives
                // recompositions of this screen.
                CustomBottomSheet(
                    sheetState = bottomSheetState,
                    showSheet = showSheet,
                    context = context,
                    token = token,
                    adTraceName = accessoryKey,
                    isLoading = isLoading,
                    navController = navController,
                    onNavigate = appOnNavigate,
                    mainOnNavigate = mainOnNavigate,
                    openAssistanceProfileAlert = openAssistanceProfileAlert,
                    viewModel = viewModel,
                )
            }
        }
    } else {
        // Retry sends the same request as the first-run fetch and pull-to-refresh, with the same
        // token and userId.
        ConnectionErrorScreen(
            isLoading = viewModel.getState().isLoading,
            title = stringResource(2131755416),
            message = stringResource(2131755415),
            buttonText = stringResource(2131755414),
            onRetry = {
                viewModel.onEvent(
                    event = UniversalEvent.GetUniversalData(
                        token = token,
                        userId = userId,
                    ),
                )
            },
        )
    }
}

// Drops the fractional part of both coordinates
fun Offset.toIntOffset(): IntOffset = IntOffset(x.toInt(), y.toInt())
