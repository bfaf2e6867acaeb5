/*
 * Bundles four unrelated composable bodies into one callable object and picks which one to draw
 * from a kind number fixed by the constructor used. Each public constructor packs its arguments
 * into the five untyped slots in its own order, keeps spacing on its own, and invoke casts the
 * slots back before composing. The receiver given to invoke is read as a navigation back-stack
 * entry for kind 0, as padding values for the fallback branch, and is not read for kinds 1 and 2.
 * Kind 0 draws the consultations screen for a signed-in user, kind 1 an AI-request waiting card,
 * kind 2 the items of a violation-type dropdown, and any other kind a pull-to-refresh universal
 * screen.
 */
package ir.priviLor.familybank

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.ai_domain.model.response.get.AiRequest
import ir.privilor.ai_presentation.components.AiModelChip
import ir.privilor.ai_presentation.components.AiSmartProgressBar
import ir.privilor.ai_presentation.components.AiWaitingInfoText
import ir.privilor.ai_presentation.components.AiWaitingTip
import ir.privilor.consultation_presentation.ui.screens.ConsultationScreen
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.SwipeToRefresh
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_domain.model.FundViolationReportType
import ir.privilor.universal_presentation.screens.UniversalContent
import ir.privilor.universal_presentation.screens.UniversalViewModel
import kotlin.math.ceil

/**
 * What each slot holds depends on kind, so the slot order set by each constructor must match the
 * casts in invoke; a mismatch fails at composition with a ClassCastException rather than at
 * compile time.
 */
class ScreenContentLambda private constructor(
    private val kind: Int,
    private val spacing: Spacing,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) {
    /**
     * Kind 1 slots, in order: tips, request, dotAlpha, progress, tipIndex.
     */
    constructor(
        spacing: Spacing,
        tips: List<String>,
        request: AiRequest,
        sizing: Sizing,
        dotAlpha: InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>,
        progress: State<Float>,
        tipIndex: MutableIntState,
    ) : this(1, spacing, tips, request, dotAlpha, progress, tipIndex)

    /**
     * Kind 0 slots, in order: user, main view-model lazy, app view-model lazy, snackbar host
     * state, drawer callback, which is not the order of the parameters.
     */
    constructor(
        user: User?,
        mainViewModelLazy: ViewModelLazy<MainScreenViewModel>,
        spacing: Spacing,
        snackbarHostState: SnackbarHostState,
        appViewModelLazy: ViewModelLazy<AppViewModel>,
        onDrawerStateChange: (Boolean) -> Unit,
    ) : this(0, spacing, user, mainViewModelLazy, appViewModelLazy, snackbarHostState, onDrawerStateChange)

    /**
     * Kind 2 slots, in order: selectedType, selectedTypeState, expandedState, sizing, errorState.
     */
    constructor(
        selectedType: FundViolationReportType?,
        selectedTypeState: MutableState<FundViolationReportType?>,
        expandedState: MutableState<Boolean>,
        spacing: Spacing,
        sizing: Sizing,
        errorState: MutableState<Boolean>,
    ) : this(2, spacing, selectedType, selectedTypeState, expandedState, sizing, errorState)

    /**
     * Kind 3 slots, in order: viewModel, endpoint, screenId, query, title; invoke reaches this
     * branch through else, so any kind other than 0, 1 or 2 would be handled the same way.
     */
    constructor(
        viewModel: UniversalViewModel,
        endpoint: String,
        screenId: String,
        query: String,
        spacing: Spacing,
        title: String,
    ) : this(3, spacing, viewModel, endpoint, screenId, query, title)

    /**
     * The suppression is needed because the casts to MutableState of a type and to a function type
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val user = first as User?
                val mainViewModelLazy = second as ViewModelLazy<*>
                val appViewModelLazy = third as ViewModelLazy<*>
                val snackbarHostState = fourth as SnackbarHostState
                val onDrawerStateChange = fifth as (Boolean) -> Unit
                // This branch requires a NavBackStackEntry receiver; any other type throws here.
                val entry = receiver as NavBackStackEntry
                // Reading value on the lazy obtains the view model the first time it is accessed.
                val mainViewModel = mainViewModelLazy.value as MainScreenViewModel
                // The event is sent when this branch enters composition and again when the user
                // id changes. A null user is reported with an empty UserId.
                LaunchedEffect(user?.id) {
                    mainViewModel.onEvent(
                        MainScreenEvent.SendAdTraceEvent(
                            "rhe7vd",
                            listOf(
                                AdTraceParameter("UserId", user?.id ?: ""),
                                AdTraceParameter("Direction", "Navigation Menu"),
                            )
                        )
                    )
                }
                val token = user?.token
                // When there is no user or no token, nothing is composed in this branch. A
                // non-null token can only come from a non-null user, which is why user.id is read
                // directly below.
                if (token != null) {
                    val chatsIntervalSec = (appViewModelLazy.value as AppViewModel).state.baseInfo?.chatsIntervalSec
                    val isDarkTheme = (mainViewModelLazy.value as MainScreenViewModel).state.isDarkTheme
                        ?: isSystemInDarkTheme()
                    // A missing arguments bundle or a missing key both give screen id 0.
                    val screenId = entry.arguments?.getInt("consultations_screen_id") ?: 0
                    // Each callback looks up mainViewModelLazy.value again when it runs and routes
                    // its change through onEvent. The reload callback sends the token captured at
                    // this composition.
                    ConsultationScreen(
                        Modifier,
                        chatsIntervalSec,
                        token,
                        user.id,
                        isDarkTheme,
                        snackbarHostState,
                        spacing.large.sdp,
                        screenId,
                        false,
                        (mainViewModelLazy.value as MainScreenViewModel).state.consultations,
                        { consultations ->
                            (mainViewModelLazy.value as MainScreenViewModel)
                                .onEvent(MainScreenEvent.UpdateConsultations(consultations))
                        },
                        {
                            // Passing true asks the owner to open the navigation drawer.
                            IconButton(onClick = { onDrawerStateChange(true) }) {
                                Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
                            }
                        },
                        { consultationId, isRead ->
                            (mainViewModelLazy.value as MainScreenViewModel)
                                .onEvent(MainScreenEvent.UpdateConsultationReadState(consultationId, isRead))
                        },
                        {
                            (mainViewModelLazy.value as MainScreenViewModel)
                                .onEvent(MainScreenEvent.GetConsultations(token))
                        },
                        {},
                    )
                }
            }

            1 -> {
                val tips = first as List<*>
                val request = second as AiRequest
                val dotAlpha = third as State<*>
                val progress = fourth as State<*>
                val tipIndex = fifth as IntState
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacing.medium.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The 8 sdp dot takes its opacity from the infinite transition, so it
                        // pulses while the card is shown.
                        Box(
                            Modifier
                                .size(8.sdp)
                                .alpha((dotAlpha.value as Number).toFloat())
                                .background(MaterialTheme.colorScheme.primary, CircleShape)
                        )
                        Spacer(Modifier.width(spacing.small.sdp))
                        Text(
                            text = stringResource(2131755182),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // The weighted spacer takes up all the remaining width, which pushes the
                        // model chip to the end of the row.
                        Spacer(Modifier.weight(1f))
                        AiModelChip(request.modelName)
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Queue state: scheduled for later, still waiting, or already being processed
                        val statusText = if (request.pollingMode.equals("SOON", ignoreCase = true)) {
                            stringResource(2131755185)
                        } else if (request.startedAt == null && request.status != "Processing") {
                            stringResource(2131755187)
                        } else if ((request.estimatedReadySeconds ?: 0) >= 60) {
                            stringResource(2131755184)
                        } else {
                            stringResource(2131755186)
                        }
                        AiWaitingInfoText(
                            text = statusText,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.72f),
                            style = MaterialTheme.typography.labelLarge,
                            textAlign = TextAlign.Start,
                        )
                        val estimatedReadySeconds = request.estimatedReadySeconds
                        // A null or non-positive estimate gives the fallback text, 1 to 44 seconds
                        // shows the seconds, and 45 to 89 shows a fixed text. From 90 up the
                        // minutes are rounded up: 90 gives ceil(1.5) = 2 and 150 gives ceil(2.5) =
                        // 3.
                        val etaText = if (estimatedReadySeconds != null && estimatedReadySeconds > 0) {
                            if (estimatedReadySeconds < 45) {
                                stringResource(2131755167, estimatedReadySeconds)
                            } else if (estimatedReadySeconds < 90) {
                                stringResource(2131755165)
                            } else {
                                stringResource(2131755166, ceil(estimatedReadySeconds / 60.0).toInt())
                            }
                        } else {
                            stringResource(2131755168)
                        }
                        AiWaitingInfoText(
                            text = etaText,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f),
                            style = MaterialTheme.typography.labelMedium,
                            textAlign = TextAlign.End,
                        )
                    }
                    // The progress State is read through Number, so a boxed Float value is turned
                    // into a float.
                    AiSmartProgressBar((progress.value as Number).toFloat(), Modifier.fillMaxWidth())
                    // An index outside the list, or an empty list, falls back to the default tip
                    // text; a non-String element would throw on the cast.
                    val tip = tips.getOrNull(tipIndex.intValue) as String? ?: stringResource(2131755155)
                    AiWaitingTip(tip, Modifier.fillMaxWidth())
                    // Slow models and long queues get an extra hint below the card
                    val showSlowHint = (request.estimatedReadySeconds ?: 0) >= 60 ||
                        request.queueName.equals("gemma", ignoreCase = true) ||
                        request.modelName.equals("GEMMA", ignoreCase = true) ||
                        request.modelName.equals("DEEP_SEARCH", ignoreCase = true) ||
                        request.modelName.equals("THINKING", ignoreCase = true)
                    // The hint shows when the estimate is at least 60 seconds, or when the queue
                    // or model name matches one of the listed names, ignoring case.
                    // AnimatedVisibility animates the small spacer in and out as that condition
                    // changes.
                    AnimatedVisibility(visible = showSlowHint) {
                        Spacer(Modifier.height(spacing.small.sdp))
                    }
                }
            }

            2 -> {
                val selectedType = first as FundViolationReportType?
                val selectedTypeState = second as MutableState<FundViolationReportType?>
                val expandedState = third as MutableState<Boolean>
                // The fourth slot holds sizing and is not read in this branch.
                val errorState = fifth as MutableState<Boolean>
                // One item is drawn per enum constant, in declaration order. The highlight
                // compares against the selectedType value passed in at construction, not against
                // the current value of selectedTypeState.
                for (type in FundViolationReportType.values()) {
                    val isSelected = selectedType == type
                    // A click stores the chosen type, closes the menu and clears the error flag,
                    // so choosing any type removes a previous validation error.
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = type.name,
                                color = if (isSelected) MaterialTheme.colorScheme.primary
                                else MaterialTheme.colorScheme.onSurface,
                            )
                        },
                        onClick = {
                            selectedTypeState.value = type
                            expandedState.value = false
                            errorState.value = false
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            else -> {
                val viewModel = first as UniversalViewModel
                val endpoint = second as String
                val screenId = third as String
                val query = fourth as String
                val title = fifth as String
                // This branch requires a PaddingValues receiver, which is applied as padding
                // around the refreshable area.
                val contentPadding = receiver as PaddingValues
                // The spinner follows the view model's isRefreshing flag, and a pull reloads with
                // the same endpoint, screenId and query given at construction.
                SwipeToRefresh(
                    modifier = Modifier.padding(contentPadding),
                    loading = viewModel.state.isRefreshing,
                    onRefresh = { viewModel.refresh(endpoint, screenId, query) },
                ) {
                    // The title is passed through from the constructor, with the false flag fixed
                    // for every use of this branch.
                    UniversalContent(viewModel, spacing, false, title)
                }
            }
        }
    }
}
