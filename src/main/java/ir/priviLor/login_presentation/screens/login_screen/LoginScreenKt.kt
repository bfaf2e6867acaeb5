/*
 * Hosts the login route. It collects the view model's one-shot events, owns the phone-hint box
 * state, registers the hint picker's result launcher, and picks the sign-up form or the phone/code
 * section by pageStatus. Both hint flags live in LoginScreen's remembered states. Deeper sections
 * change them only through the setter lambdas handed down, or through resetPhoneHint after its
 * delay. The launcher is created here so it is registered during composition before anything
 * launches it.
 */
@file:JvmName("LoginScreenKt")

package ir.privilor.login_presentation.screens.login_screen

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.lambdas.ScreenContentLambda
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.login_presentation.R
import ir.privilor.login_presentation.model.login_screen.LoginScreens
import ir.privilor.login_presentation.model.login_screen.LoginState
import ir.privilor.login_presentation.screens.PhoneHintBoxState
import ir.privilor.login_presentation.screens.SignUpForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** How long the phone hint box shows that reading the number failed, before it goes. */
const val PHONE_HINT_ERROR_MILLIS = 3000L

/**
 * The login_screen route. The view model's events leave the screen here: Navigate to the route
 * (the splash after sign-in or sign-up, the privacy page), ShowSnackBar on the app's snackbar.
 * The phone and code pages are LoginContentSection, the sign-up form LoginFormSection.
 */
@Composable
fun LoginScreen(
    appViewModel: AppViewModel,
    viewModel: LoginViewModel?,
    isDarkTheme: Boolean,
    snackbarHostState: SnackbarHostState,
    onNavigate: (UiEvent.Navigate) -> Unit,
) {
    // A passed-in view model is used as it is. Otherwise hiltViewModel supplies the one scoped to
    // the current navigation entry.
    val loginViewModel = viewModel ?: hiltViewModel<LoginViewModel>()
    val context = LocalContext.current
    // Keyed on the view model, so collection starts once per instance. Because uiEvent is backed
    // by a channel, each event reaches this single collector once, and events sent while nobody
    // collects wait in the buffer.
    LaunchedEffect(loginViewModel) {
        loginViewModel.uiEvent.collect { event ->
            when (event) {
                is UiEvent.Navigate -> onNavigate(event)
                is UiEvent.ShowSnackBar -> snackbarHostState.showSnackbar(event.message.asString(context))
                // NavigateUp is ignored on this screen.
                UiEvent.NavigateUp -> Unit
            }
        }
    }
    // Reading state here makes the screen recompose on every copy the view model writes.
    val state = loginViewModel.state
    val scope = rememberCoroutineScope()
    val spacing = localSpacing.current
    val sizing = localSizing.current
    // Whether the hint box shows its normal look or its error look.
    val phoneHintState = remember { mutableStateOf(PhoneHintBoxState.Normal) }
    // Whether the phone hint box is offered; it goes once reading a chosen number failed.
    val hintStatus = remember { mutableStateOf(true) }
    // The picker's result goes to PhoneHintResultHandler, which is given the view model, scope and
    // both hint states.
    val phoneNumberHintLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        PhoneHintResultHandler(context, loginViewModel, scope, phoneHintState, hintStatus),
    )
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(spacing.large.sdp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The sign-up page replaces the phone/code section entirely; every other page goes to
        // LoginContentSection.
        if (state.pageStatus == LoginScreens.SIGN_UP_SCREEN) {
            // isLoading is passed both as the loading flag and, negated, as isEnabled. As a
            // result, the form's submit area hides while a request runs.
            LoginFormSection(Modifier, state, sizing, true, state.isLoading, loginViewModel, !state.isLoading)
        } else {
            // The hint flags go down as plain values plus setter lambdas, so this section never
            // holds the states themselves.
            LoginContentSection(
                Modifier, true, state, sizing, spacing, phoneNumberHintLauncher, state.isLoading, appViewModel,
                loginViewModel, hintStatus.value, context, scope, phoneHintState.value,
                { phoneHintState.value = it }, { hintStatus.value = it },
            )
        }
    }
}

/**
 * The phone page (the first commit's LoginContentComposable around PhoneSection) or the code page,
 * with the link under them (LoginAnimatedContent case 0).
 */
@Composable
fun LoginContentSection(
    modifier: Modifier,
    isCompact: Boolean,
    state: LoginState,
    sizing: Sizing,
    spacing: Spacing,
    launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    isLoading: Boolean,
    appViewModel: AppViewModel,
    viewModel: LoginViewModel,
    showHint: Boolean,
    context: Context,
    scope: CoroutineScope,
    phoneHintState: PhoneHintBoxState,
    onPhoneHintStateChange: (PhoneHintBoxState) -> Unit,
    onHintStatusChange: (Boolean) -> Unit,
) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        when (state.pageStatus) {
            // The phone page's body, a LoginContentComposable object, is wrapped as a remembered
            // composable lambda and invoked in place with the current composer.
            LoginScreens.SIGN_IN_SCREEN -> rememberComposableLambda(
                -1017034189, true,
                LoginContentComposable(
                    context, launcher, appViewModel, sizing, spacing, state, phoneHintState, viewModel,
                    onPhoneHintStateChange, onHintStatusChange, scope, isLoading, isCompact, showHint,
                ),
            ).invoke(currentComposer, 0)

            // the first commit's compiled check-code body (app's ScreenContentLambda case 3)
            LoginScreens.CHECK_CODE_SCREEN -> rememberComposableLambda(
                -1316004452, true, ScreenContentLambda(appViewModel, state, isCompact, sizing, spacing, viewModel),
            ).invoke(currentComposer, 0)

            // Draws nothing, since LoginScreen sends the sign-up page to LoginFormSection instead.
            LoginScreens.SIGN_UP_SCREEN -> {}
        }
        AnimatedVisibility(state.pageStatus != LoginScreens.SIGN_UP_SCREEN) {
            LoginAnimatedContent(state, spacing, viewModel, 0)(this)
        }
    }
}

/** The sign-up form for a number not yet registered, with its submit button (LoginAnimatedContent case 1). */
@Composable
fun LoginFormSection(
    modifier: Modifier,
    state: LoginState,
    sizing: Sizing,
    isCompact: Boolean,
    isLoading: Boolean,
    viewModel: LoginViewModel,
    isEnabled: Boolean,
) {
    // Spacing is read from the composition local here rather than passed in.
    val spacing = localSpacing.current
    Column(modifier.fillMaxWidth()) {
        // Each field gets a LoginInputLambda remembered per view model, so recomposition does not
        // create new callback objects. Kinds 0 to 3 are first name, last name, email and number in
        // that order. LoginEventDispatcher with kind 0 is handed in as the form's () -> Unit
        // action.
        SignUpForm(
            isCompact, sizing, spacing, stringResource(R.string.register),
            state.firstName, state.firstNameError, remember(viewModel) { LoginInputLambda(viewModel, 0) },
            isLoading, remember(viewModel) { LoginEventDispatcher(viewModel, 0) } as () -> Unit,
            state.lastName, state.lastNameError, remember(viewModel) { LoginInputLambda(viewModel, 1) },
            state.email, state.emailError, remember(viewModel) { LoginInputLambda(viewModel, 2) },
            state.number, state.numberError, remember(viewModel) { LoginInputLambda(viewModel, 3) },
        )
        Spacer(Modifier.height(spacing.large.sdp))
        // The button area hides whenever isEnabled is false, which LoginScreen sets while loading.
        AnimatedVisibility(isEnabled) { LoginAnimatedContent(state, sizing, viewModel, 1)(this) }
    }
}

/** After a failed phone hint: the error shows a while, then the hint box goes. */
suspend fun resetPhoneHint(hintStatus: MutableState<Boolean>, phoneHintState: MutableState<PhoneHintBoxState>) {
    // Runs in the caller's scope. If that scope is cancelled during the delay, neither flag
    // changes and the error look stays.
    delay(PHONE_HINT_ERROR_MILLIS)
    hintStatus.value = false
    phoneHintState.value = PhoneHintBoxState.Normal
}
