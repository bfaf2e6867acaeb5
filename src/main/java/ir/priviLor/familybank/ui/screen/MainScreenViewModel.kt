package ir.priviLor.familybank.ui.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.priviLor.familybank.domain.use_cases.AppUseCases
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.MainScreenState
import ir.priviLor.familybank.ui.model.NavigationBarItems
import ir.priviLor.familybank.domain.model.request.user_visit.UserVisitPingRequest
import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel
import ir.priviLor.familybank.ui.model.rating.ReviewRatingSection
import ir.priviLor.familybank.ui.model.rating.ReviewRatingState
import ir.privilor.core.domain.use_cases.CoreUseCases
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.model.main.UserLanguage
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The app shell's view model (main screen, its tabs and dialogs). */
@HiltViewModel
class MainScreenViewModel @Inject constructor(
    private val coreUseCases: CoreUseCases,
    private val appUseCases: AppUseCases,
) : ViewModel() {
    var state by mutableStateOf(MainScreenState())
        private set

    /** The same state; some callers read it under this name. */
    val uiState get() = state

    /** Routes for the activity's NavHost. */
    private val uiEventChannel = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvent = uiEventChannel.receiveAsFlow()

    fun onEvent(event: MainScreenEvent) {
        when (event) {
            is MainScreenEvent.SetSelectedIndex -> state = state.copy(selectedItem = event.index)
            is MainScreenEvent.SetRuntimeHelpItem -> state = state.copy(runtimeHelpItem = event.item)
            is MainScreenEvent.SendAdTraceEvent -> coreUseCases.sendAdTraceEvent(event.token, event.parameters)
            is MainScreenEvent.SetDarkTheme -> state = state.copy(isDarkTheme = event.isDarkTheme)
            is MainScreenEvent.HandleNotificationData -> uiEventChannel.trySend(UiEvent.Navigate(event.route))
            is MainScreenEvent.NavigateToFundMessageScreenAndPersonalChat -> {
                state = state.copy(selectedItem = NavigationBarItems.FUNDS.ordinal)
                uiEventChannel.trySend(UiEvent.Navigate(event.route))
            }
            MainScreenEvent.NavigateToFundScreen -> state = state.copy(selectedItem = NavigationBarItems.FUNDS.ordinal)
            MainScreenEvent.NavigateToRequestLoanScreen -> state = state.copy(selectedItem = NavigationBarItems.UNIVERSAL.ordinal)
            is MainScreenEvent.SetFabExpanded -> state = state.copy(isFabExpanded = event.isExpanded)
            MainScreenEvent.NavigateToAddLotteryFundScreen -> uiEventChannel.trySend(UiEvent.Navigate("add_lottery_fund_screen"))
            is MainScreenEvent.GetServices -> getServices(event.token)
            is MainScreenEvent.OpenSubscriptionAlertDialog -> {
                state = state.copy(isSubscriptionDialogVisible = true, subscriptionServiceType = event.serviceType)
                // The alert shows the stored user's services usage, loaded afresh.
                viewModelScope.launch { coreUseCases.getAllUsersUseCase().firstOrNull()?.token?.let(::getServices) }
            }
            MainScreenEvent.OnDismissSubscriptionDialog -> state = state.copy(isSubscriptionDialogVisible = false)
            is MainScreenEvent.RuntimeHelpItemTargetClick -> state = state.copy(runtimeHelpItem = null)
            MainScreenEvent.CloseServicesAlertDialog -> state = state.copy(isServicesDialogVisible = false)
        }
    }

    /** With no user known yet, goes through the splash, which puts the stored user in AppViewModel. */
    fun sync() {
        uiEventChannel.trySend(UiEvent.Navigate("splash_screen"))
    }

    /**
     * Loads the user's services usage into luckyGroups (read as plansTypeList too); it runs on the
     * main thread, so the state write can't race the others, and a failed load keeps the last list.
     */
    fun getServices(token: String) {
        viewModelScope.launch {
            appUseCases.getServicesUseCase(token).onSuccess { response ->
                if (response.status) state = state.copy(luckyGroups = response.services)
            }
        }
    }

    /** Saves [language] as the user's; [onResult] gets the server's message and whether it was saved. */
    fun changeLanguage(token: String, language: UserLanguage, onResult: (String, Boolean) -> Unit) {
        viewModelScope.launch {
            appUseCases.updateUserLanguageUseCase(token, language.tag)
                .onSuccess { onResult(it.message, it.status) }.onFailure { onResult(it.message.orEmpty(), false) }
        }
    }

    /** The visit session the server gave; a ping without one counts a new visit. */
    private var visitSessionId: String? = null

    /** Records a visit; when the server asks for a rating, the rating dialog opens. */
    fun pingVisit(token: String) {
        viewModelScope.launch {
            appUseCases.pingUserVisitUseCase(token, UserVisitPingRequest("android", visitSessionId)).onSuccess { response ->
                visitSessionId = response.sessionId ?: visitSessionId
                if (response.status && response.shouldAskRating) {
                    showReviewRating(token, ReviewRatingSection.RATING, ReviewRatingState(storeReviewAboveRating = response.storeReviewAboveRating))
                }
            }
        }
    }

    /**
     * The rating dialog: its send rates the app; a rating the store review doesn't take (not above
     * storeReviewAboveRating) asks for a feedback text next, whose send closes it. The market's own
     * review is not rebuilt here, so a higher rating just closes it.
     */
    private fun showReviewRating(token: String, section: ReviewRatingSection, ratingState: ReviewRatingState) {
        fun update(change: (ReviewRatingState) -> ReviewRatingState, to: ReviewRatingSection = section) {
            state.reviewRatingAlert?.let { showReviewRating(token, to, change(it.state)) }
        }
        fun close() { state = state.copy(reviewRatingAlert = null) }
        state = state.copy(
            reviewRatingAlert = ReviewRatingAlertModel(
                section, ratingState,
                onRatingChange = { rating -> update({ it.copy(rating = rating) }) },
                onFeedbackChange = { text -> update({ it.copy(feedback = text) }) },
                onPositiveClick = {
                    update({ it.copy(isSending = true) })
                    viewModelScope.launch {
                        if (section == ReviewRatingSection.RATING) {
                            appUseCases.submitFeedbackRatingUseCase(token, ratingState.rating)
                                .onSuccess { r ->
                                    if (!r.status || ratingState.rating > ratingState.storeReviewAboveRating) close()
                                    else update({ it.copy(isSending = false) }, ReviewRatingSection.FEEDBACK)
                                }.onFailure { update({ it.copy(isSending = false) }) }
                        } else {
                            appUseCases.submitFeedbackDescriptionUseCase(token, ratingState.feedback)
                                .onSuccess { close() }.onFailure { update({ it.copy(isSending = false) }) }
                        }
                    }
                },
                onNegativeClick = ::close,
                onDismiss = ::close,
            ),
        )
    }
}
