package ir.priviLor.familybank

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.screen.MainScreenTokenAction
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.consultation_presentation.ui.screens.ConsultationScreen
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.app_view_model.User

/**
 * index 0 builds the content-by-id variant; other values build the content variant. The two differ
 * in group keys, the Direction label and the indices given to each callback.
 */
class ConsultationSheetContent(
    val user: User?,
    val mainViewModel: ViewModelLazy<MainScreenViewModel>,
    val snackbarHostState: SnackbarHostState,
    val appViewModel: ViewModelLazy<AppViewModel>,
    val onEvent: Function1<*, *>,
    val index: Int,
) {

    @Composable
    operator fun invoke(closeSheet: () -> Unit) {
        run {
            // index 0 is the content-by-id sheet, every other index the content sheet
            val isById = index == 0
            val mainScreenViewModel = mainViewModel.value
            // Sent once when the sheet enters composition and before the token check, so it also fires with no
            // signed-in user; UserId is then an empty string.
            LaunchedEffect(Unit) {
                mainScreenViewModel.onEvent(
                    MainScreenEvent.SendAdTraceEvent(
                        "rhe7vd",
                        listOf(
                            AdTraceParameter("UserId", user?.id.orEmpty()),
                            AdTraceParameter(
                                "Direction",
                                if (isById)
                                    "Content By Id Screen"
                                else "Content Screen",
                            ),
                        ),
                    ),
                )
            }
            val token = user?.token
            if (token != null) {
                // Safe because token was read from this same user.
                val sectionId = user!!.id
                // Null when baseInfo is absent.
                val chatIntervalSec = appViewModel.value
                    .state
                    .baseInfo
                    ?.chatsIntervalSec
                // The main state's theme; null follows the system.
                val hasActiveSubscription = mainViewModel.value
                    .state
                    .isDarkTheme
                val isSubscribed = hasActiveSubscription ?: isSystemInDarkTheme()
                // The user's services.
                val aiPhotoStates = mainViewModel.value
                    .state
                    .luckyGroups

                // callbacks are remembered and only recreated when their captured values change
                // The subscription alert of the consultation's type (by-id kind 3, the content variant 2).
                val onItemEvent = remember(mainViewModel) {
                    MainScreenEventHandler(mainViewModel, if (isById) 3 else 2)
                }
                val content: @Composable () -> Unit = { CallbackContent(if (isById) 1 else 0, onEvent).invoke() }
                val trackContentEvent = remember(mainViewModel) {
                    // AdTraceEventHandler forwards the same way for any index, so the differing
                    // index has no effect on behaviour.
                    AdTraceEventHandler(mainViewModel, if (isById) 4 else 3)
                }
                // Rebuilt when the view model or token changes; by-id uses index 4, the content
                // variant uses 2.
                val onTokenAction = remember(mainViewModel, token) {
                    MainScreenTokenAction(mainViewModel, token, if (isById) 4 else 2)
                }
                // The view model, padding and dialog flag take their defaults.
                ConsultationScreen(
                    chatsIntervalSec = chatIntervalSec,
                    token = token,
                    userId = sectionId,
                    isDark = isSubscribed,
                    snackbarHostState = snackbarHostState,
                    consultationId = 0,
                    services = aiPhotoStates,
                    onSubscriptionRequired = onItemEvent,
                    navigationIcon = content,
                    sendAdTraceEvent = trackContentEvent,
                    onStatusMissing = onTokenAction,
                    onClose = closeSheet,
                )
                return
            }
            // The ad-trace event has already been sent, but no screen is drawn.
        }
    }
}

/**
 * The consultation sheet's icon ([kind] 1 the content-by-id sheet's, 0 the content sheet's): a close
 * button that hands the tap to [onEvent] (the sheet's close).
 */
class CallbackContent(@Suppress("unused") private val kind: Int, private val onEvent: Function1<*, *>) {
    @Composable
    fun invoke() {
        @Suppress("UNCHECKED_CAST")
        IconButton(onClick = { (onEvent as (Any?) -> Any?).invoke(Unit) }) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
}
