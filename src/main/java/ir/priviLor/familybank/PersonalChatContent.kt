/*
 * Builds the composable for the personal chat destination from its back-stack arguments and two
 * lazily resolved view models. It renders nothing without a phone argument. With no current user
 * it asks mainViewModel to sync and also renders nothing, since currentUser is fixed when this
 * lambda is built. Otherwise it starts PersonalChatScreenObserver and passes the theme, support
 * settings from baseInfo, the user's token and phone, the arguments and remembered navigation
 * callbacks to PersonalChatScreen.
 */
package ir.priviLor.familybank

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.priviLor.familybank.notification.PersonalChatScreenObserver
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatScreen
import lambdas.NavControllerActions

fun PersonalChatContent(
    mainViewModel: ViewModelLazy<MainScreenViewModel>,
    currentUser: User?,
    onDismiss: (List<String>) -> Unit,
    isDark: Boolean,
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
    appViewModel: ViewModelLazy<AppViewModel>
): @Composable (NavBackStackEntry) -> Unit = content@{ backStackEntry ->

    val phone = backStackEntry.arguments
        ?.getString("personal_chat_screen_phone_argument")

    if (phone == null) return@content
    // Keyed on Unit, so sync runs once while this entry stays in composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        if (currentUser == null) {
            mainViewModel.value.sync()
        }
    }

    if (currentUser == null) return@content

    PersonalChatScreenObserver(phone, onDismiss)

    val isDarkTheme = mainViewModel.value.uiState.isDarkTheme ?: isDark
    val supportMessage = appViewModel.value.state.baseInfo?.onlineSupportMessage.orEmpty()
    // Stays null when baseInfo is absent, while the text values beside it fall back to empty
    // strings.
    val supportChatInterval = appViewModel.value.state.baseInfo?.chatsIntervalSec
    val supportPhone = appViewModel.value.state.baseInfo?.supportPhone.orEmpty()
    val userToken = currentUser.token
    val userPhone = currentUser.phone
    // Only the exact string "1" turns support on; a null baseInfo counts as off.
    val isOnlineSupport = appViewModel.value.state.baseInfo?.supportEnabled == "1"
    val name = backStackEntry.arguments
        ?.getString("personal_chat_screen_name_argument").orEmpty()
    // True when arguments is null; with a Bundle present, a missing key reads as false under
    // Bundle.getBoolean.
    val showPhone = backStackEntry.arguments
        ?.getBoolean("personal_chat_screen_show_phone_argument") != false
    // Keyed remember keeps the same callback objects across recompositions until navController or
    // mainViewModel changes.
    val navigateAction = remember(navController) { NavControllerActions(22, navController) }
    val navigateWithViewModelAction = remember(navController, mainViewModel) {
        NavControllerViewModelLambdas(navController, mainViewModel, 2)
    }
    PersonalChatScreen(
        null,
        isDarkTheme,
        supportChatInterval,
        supportMessage,
        supportPhone,
        phone,
        userPhone,
        name,
        showPhone,
        userToken,
        isOnlineSupport,
        snackbarHostState,
        navigateAction,
        navigateWithViewModelAction,
        navController::navigateUp
    )

}
