@file:JvmName("LoginScreenKt")

package ir.privilor.login_presentation.screens.login_screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.AppViewModel

/**
 * The login_screen route. The view model's events leave the screen here: Navigate to the route
 * (main_screen after sign-in or sign-up, the privacy page), ShowSnackBar on the app's snackbar.
 * The pages themselves (phone, code, sign-up form) are the first commit's sections, which join as
 * they come into the build.
 */
@Composable
fun LoginScreen(
    appViewModel: AppViewModel,
    viewModel: LoginViewModel?,
    isDarkTheme: Boolean,
    snackbarHostState: SnackbarHostState,
    onNavigate: (UiEvent.Navigate) -> Unit,
) {
    val loginViewModel = viewModel ?: hiltViewModel<LoginViewModel>()
    val context = LocalContext.current
    LaunchedEffect(loginViewModel) {
        loginViewModel.uiEvent.collect { event ->
            when (event) {
                is UiEvent.Navigate -> onNavigate(event)
                is UiEvent.ShowSnackBar -> snackbarHostState.showSnackbar(event.message.asString(context))
                UiEvent.NavigateUp -> Unit
            }
        }
    }
}
