package ir.privilor.onboarding_presentation.screens.splash_screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.domain.use_cases.CoreUseCases
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import ir.privilor.onboarding_domain.use_case.OnBoardingUseCases
import ir.privilor.onboarding_presentation.model.splash.SplashEvent
import ir.privilor.onboarding_presentation.model.splash.SplashState
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Works out the start screen: with a stored user its user info (and base info) and "main_screen";
 * without one the base info and "on_boarding_screen", or "login_screen" once the onboarding is done.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val useCases: OnBoardingUseCases,
    private val coreUseCases: CoreUseCases,
) : ViewModel() {
    var uiState by mutableStateOf(SplashState())
        private set

    private val navigationChannel = Channel<UiEvent>()
    val navigationEvents = navigationChannel.receiveAsFlow()

    fun findScreenToNavigate() {
        viewModelScope.launch {
            uiState = uiState.copy(isLoading = true)
            val token = coreUseCases.getAllUsersUseCase().firstOrNull()?.token
            val result = if (token != null) {
                useCases.getUserInfo(token).map { uiState = uiState.copy(userInfoResponse = it); "main_screen" }
            } else {
                useCases.getBaseInfo().map {
                    uiState = uiState.copy(baseInfoResponse = it)
                    if (useCases.isOnBoardingDone()) "login_screen" else "on_boarding_screen"
                }
            }
            uiState = uiState.copy(isLoading = false, startScreen = result.getOrNull())
            result.onSuccess { navigationChannel.send(UiEvent.Navigate(it)) }
                .onFailure { navigationChannel.send(UiEvent.ShowSnackBar(UiText.DynamicString(it.message ?: it.toString()))) }
        }
    }

    /** The button shown when the start failed: tries again. */
    fun navigateToDashboard() = onEvent(SplashEvent.TryAgain)

    fun onEvent(event: SplashEvent) {
        when (event) {
            SplashEvent.TryAgain -> if (!uiState.isLoading) findScreenToNavigate()
        }
    }
}
