package ir.priviLor.familybank

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.notification.ConsultationScreenObserver
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.screen.MainScreenTokenAction
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.consultation_presentation.ui.screens.ConsultationScreen
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.model.app_view_model.User

/**
 * The consultations_screen route's body, as ScreenContentLambda kind 0 (which stays out with its
 * AI and universal kinds) draws it: the ad-trace event, then the consultation screen for the
 * signed-in user with the route's id, the user's services, and the services load when the one a
 * request needs is missing. The route stands over the main screen, so its icon goes back. A
 * route's request id (a notification's) has ConsultationScreenObserver hand its paths to onPaths.
 */
class ConsultationsRouteContent(
    private val user: User?,
    private val mainViewModelLazy: ViewModelLazy<MainScreenViewModel>,
    private val appViewModelLazy: ViewModelLazy<AppViewModel>,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavController,
    private val onPaths: (List<String>) -> Unit,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val mainViewModel = mainViewModelLazy.value
        LaunchedEffect(entry) {
            mainViewModel.onEvent(
                MainScreenEvent.SendAdTraceEvent(
                    "rhe7vd",
                    listOf(AdTraceParameter("UserId", user?.id ?: ""), AdTraceParameter("Direction", "Navigation Menu")),
                )
            )
        }
        val token = user?.token ?: return
        val consultationId = entry.arguments?.getLong("consultations_screen_id")?.toInt() ?: 0
        if (consultationId > 0) ConsultationScreenObserver(consultationId, onPaths)
        ConsultationScreen(
            chatsIntervalSec = appViewModelLazy.value.state.baseInfo?.chatsIntervalSec,
            token = token,
            userId = user.id,
            isDark = mainViewModel.state.isDarkTheme ?: isSystemInDarkTheme(),
            snackbarHostState = snackbarHostState,
            padding = LocalSpacing.current.large.sdp,
            consultationId = consultationId,
            services = mainViewModel.state.luckyGroups,
            onSubscriptionRequired = remember(mainViewModelLazy) { MainScreenEventHandler(mainViewModelLazy, 2) },
            navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            sendAdTraceEvent = remember(mainViewModelLazy) { AdTraceEventHandler(mainViewModelLazy, 2) },
            onStatusMissing = remember(mainViewModelLazy, token) { MainScreenTokenAction(mainViewModelLazy, token, 4) },
            onClose = {},
        )
    }
}
