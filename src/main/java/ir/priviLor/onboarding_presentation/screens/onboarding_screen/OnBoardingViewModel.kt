/*
 * Builds the three onboarding pages once, from string resources at construction, and exposes them
 * as read-only Compose state. Skipping is the only event. It runs in the view model's scope: it
 * first stores the onboarding-done flag through the use cases, then sends a navigation event to
 * the login route over a channel that the screen collects as a flow.
 */
package ir.privilor.onboarding_presentation.screens.onboarding_screen

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.privilor.core.util.UiEvent
import ir.privilor.onboarding_domain.use_case.OnBoardingUseCases
import ir.privilor.onboarding_presentation.R
import ir.privilor.onboarding_presentation.model.onboarding.OnBoardingEvent
import ir.privilor.onboarding_presentation.model.onboarding.OnBoardingItem
import ir.privilor.onboarding_presentation.model.onboarding.OnBoardingState
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The onboarding pages; skipping marks the onboarding done and goes on to the login screen. */
@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val useCases: OnBoardingUseCases,
) : ViewModel() {
    /**
     * The texts resolve once with the application context, so they stay in the language of
     * creation until the view model is recreated.
     */
    private val _state = mutableStateOf(OnBoardingState(
        listOf(
            R.string.on_boarding_title_1 to R.string.on_boarding_description_1,
            R.string.on_boarding_title_2 to R.string.on_boarding_description_2,
            R.string.on_boarding_title_3 to R.string.on_boarding_description_3,
        ).map { (title, description) -> OnBoardingItem(context.getString(title), context.getString(description)) }
    ))
    val state: State<OnBoardingState> = _state

    /**
     * A default, unbuffered channel: send suspends until the screen collects, and each event
     * reaches only one collector.
     */
    private val uiEventChannel = Channel<UiEvent>()
    val uiEvent = uiEventChannel.receiveAsFlow()

    fun onSendEvent(event: OnBoardingEvent) {
        when (event) {
            is OnBoardingEvent.SkipOnBoarding -> viewModelScope.launch {
                // The flag is stored before navigating, so the next start sees the onboarding as
                // done.
                useCases.setOnBoardingDone()
                uiEventChannel.send(UiEvent.Navigate("login_screen"))
            }
        }
    }
}
