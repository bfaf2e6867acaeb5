/*
 * Runs the lottery funds screen. It keeps one Compose-observed state object, turns screen events
 * into use-case calls and navigation, and feeds edit-profile dialog input back into that state.
 * Events enter through onEvent. Each branch either updates state at once through setState copies,
 * or launches a viewModelScope coroutine that calls a LotteryUseCases use case and writes the
 * result back with another copy. One-shot effects such as navigation routes and snack bars leave
 * through a channel exposed as eventFlow. The instance registers with EventBus when built and
 * unregisters in onCleared, and posted reload events re-run the funds load with the token they
 * carry.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.Patterns

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.use_cases.CoreUseCases
import ir.privilor.core.event.FundDetailsEvent
import ir.privilor.core.event.LotteryFundEvent
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.ResettableViewModel
import ir.privilor.core_ui.events.AppEvent
import ir.privilor.lottery_fund_domain.model.request.get_lottery_funds.GetAllLotteryFundsRequest
import ir.privilor.lottery_fund_domain.model.request.get_profile.GetProfileRequest
import ir.privilor.lottery_fund_domain.model.request.update_profile.UpdateProfileRequest
import ir.privilor.lottery_fund_domain.model.response.get_lottery_funds.GetAllLotteryFundsResponse
import ir.privilor.lottery_fund_domain.use_case.LotteryUseCases
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsLoadState
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsState
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.ProfileAlertDialogModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt builds the instance with the core and lottery use cases and a shared EventBus; it
 * implements ResettableViewModel so callers can drop all screen state through reset.
 */
@HiltViewModel
class LotteryFundsViewModel @Inject constructor(
    val coreUseCases: CoreUseCases,
    val useCases: LotteryUseCases,
    val eventBus: EventBus,
) : ViewModel(), ResettableViewModel {
    /**
     * Every change goes through setState, which replaces the whole value, so Compose readers of
     * state recompose on each replacement while outside code can only read it.
     */
    private val stateHolder = mutableStateOf(LotteryFundsState())
    val state: LotteryFundsState
        get() = stateHolder.value

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends until
     * the screen collects; that is why every send below runs inside viewModelScope.launch. With
     * receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // Registration happens at construction and is undone only in onCleared, so reload events
        // are handled for the whole life of the ViewModel.
        eventBus.register(this)
    }

    private fun setState(state: LotteryFundsState) {
        stateHolder.value = state
    }

    /**
     * Replaces everything with defaults, including the cached funds response, the open dialog, the
     * profile and the selected tab.
     */
    override fun reset() {
        setState(LotteryFundsState())
    }

    /**
     * Unregistering here stops EventBus from holding and calling into a ViewModel that has been
     * cleared.
     */
    override fun onCleared() {
        eventBus.unregister(this)
    }

    /**
     * Branches that only change state run synchronously on the caller's thread, while network
     * calls and channel sends are launched in viewModelScope and finish later.
     */
    fun onEvent(event: LotteryFundsEvent) {
        when (event) {
            is LotteryFundsEvent.OnLotteryFundClicked -> {
                viewModelScope.launch {
                    // The fund id from the click goes straight into the details route as a path
                    // segment.
                    eventChannel.send(UiEvent.Navigate(route = "lottery_fund_screen_details/${event.id}"))
                }
            }

            is LotteryFundsEvent.GetLotteryFunds -> {
                val request = GetAllLotteryFundsRequest(
                    token = event.token
                )
                // Last successful response, shown again if the reload fails
                val cachedLotteryFunds = state.getAllLotteryFundsResponse?.takeIf { it.status }
                // Unlike cachedLotteryFunds, this keeps the previous response even when its status
                // was false, so the retry check below can see that the last attempt failed.
                val cachedErrorResponse = state.getAllLotteryFundsResponse
                setState(
                    state.copy(
                        fundsLoadState = if (
                            cachedLotteryFunds == null &&
                            cachedErrorResponse != null &&
                            !cachedErrorResponse.status &&
                            state.fundsLoadState == LotteryFundsLoadState.ERROR
                        ) {
                            LotteryFundsLoadState.RETRYING
                        } else {
                            LotteryFundsLoadState.LOADING
                        },
                        getAllLotteryFundsRequest = request
                    )
                )
                // Each setState copies whatever state holds at that moment, so fields changed
                // elsewhere while the request runs are kept. Only the fields named here are
                // overwritten. The coroutine stays on the main thread (the call suspends off it),
                // so this load and the profile load that the screen starts beside it never copy
                // a stale state over each other's result.
                viewModelScope.launch {
                    val result = useCases.getAllLotteryFundsUseCase(request)
                    when {
                        // getOrThrow cannot throw here because isSuccess was checked first. A
                        // reply with status false counts as a result here, not as a failure.
                        result.isSuccess -> {
                            result.getOrThrow().let { response ->
                                if (response.status) {
                                    setState(
                                        state.copy(
                                            getAllLotteryFundsResponse = response,
                                            fundsLoadState = LotteryFundsLoadState.READY
                                        )
                                    )
                                } else if (cachedLotteryFunds != null) {
                                    // A status-false reply does not replace a list that loaded
                                    // earlier. The cached response captured before the launch is
                                    // put back and the state returns to READY.
                                    setState(
                                        state.copy(
                                            getAllLotteryFundsResponse = cachedLotteryFunds,
                                            fundsLoadState = LotteryFundsLoadState.READY
                                        )
                                    )
                                } else {
                                    // The failed reply itself is stored, so its status false makes
                                    // the next load choose RETRYING.
                                    setState(
                                        state.copy(
                                            getAllLotteryFundsResponse = response,
                                            fundsLoadState = LotteryFundsLoadState.ERROR
                                        )
                                    )
                                }
                            }
                        }
                    }
                    when {
                        // A Result is either success or failure, so only one of the two when
                        // blocks does anything.
                        result.isFailure -> {
                            if (cachedLotteryFunds != null) {
                                setState(
                                    state.copy(
                                        getAllLotteryFundsResponse = cachedLotteryFunds,
                                        fundsLoadState = LotteryFundsLoadState.READY
                                    )
                                )
                            } else {
                                setState(
                                    state.copy(
                                        fundsLoadState = LotteryFundsLoadState.ERROR,
                                        getAllLotteryFundsResponse = GetAllLotteryFundsResponse(
                                            message = "",
                                            lotteries = emptyList(),
                                            status = false
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is LotteryFundsEvent.OnNavigateToPersonalChatScreen -> {
                viewModelScope.launch {
                    eventChannel.send(
                        UiEvent.Navigate(
                            route =
                            "personal_chat_screen/${event.phone}/${Uri.encode("${event.firstName} ${event.lastName}")}/${event.showPhone}"
                        )
                    )
                }
            }

            is LotteryFundsEvent.GetProfile -> {
                // Only a status-true reply updates the profile. It also seeds updateProfileRequest
                // with the server values and the event token, so a later UpdateProfile sends the
                // current profile even if the dialog fields are not edited.
                viewModelScope.launch {
                    val request = GetProfileRequest(
                        token = event.token
                    )
                    setState(state.copy(isLoading = true))
                    val result = useCases.getProfileUseCase(request)
                    when {
                        result.isSuccess -> {
                            result.getOrThrow().let { response ->
                                if (response.status) {
                                    setState(
                                        state.copy(
                                            getProfileResponse = response,
                                            updateProfileRequest = UpdateProfileRequest(
                                                email = response.email,
                                                firstName = response.firstName,
                                                identificationCode = response.otherIdentificationCode,
                                                lastName = response.lastName,
                                                token = event.token
                                            ),
                                            userIdentificationCode = response.userIdentificationCode
                                        )
                                    )
                                }
                            }
                            // isLoading is cleared whether or not the reply's status was true.
                            setState(state.copy(isLoading = false))
                        }
                    }
                    when {
                        result.isFailure -> {
                            // A failed call only clears the loading flag; the previous profile and
                            // request stay as they were.
                            setState(state.copy(isLoading = false))
                        }
                    }
                }
            }

            is LotteryFundsEvent.OpenEditProfileAlert -> {
                // Each dialog field callback passes only its own value to validateProfileFields,
                // and the other fields fall back to the current request. The request is rebuilt
                // from the loaded profile, or from empty strings if none has loaded, and all field
                // errors are cleared.
                setState(
                    state.copy(
                        editProfileAlertDialogModel = ProfileAlertDialogModel(
                            setFileFirstName = { validateProfileFields(firstName = it) },
                            setFileLastName = { validateProfileFields(lastName = it) },
                            setFileEmail = { validateProfileFields(email = it) },
                            setFileIdentificationCode = { validateProfileFields(identificationCode = it) },
                            onEdit = { onEvent(LotteryFundsEvent.UpdateProfile) },
                            onClose = { onEvent(LotteryFundsEvent.CloseEditProfileAlert) }
                        ),
                        updateProfileRequest = UpdateProfileRequest(
                            email = state.getProfileResponse?.email ?: "",
                            firstName = state.getProfileResponse?.firstName ?: "",
                            identificationCode = state.getProfileResponse?.otherIdentificationCode
                                ?: "",
                            lastName = state.getProfileResponse?.lastName ?: "",
                            token = event.token
                        ),
                        firstNameError = null,
                        lastNameError = null,
                        emailError = null,
                        identificationError = null,
                        userIdentificationCode = state.getProfileResponse?.userIdentificationCode
                            ?: ""
                    )
                )
            }

            // Only the dialog model is dropped; the edited request and any errors stay in state
            // until the dialog is opened again.
            LotteryFundsEvent.CloseEditProfileAlert -> {
                setState(state.copy(editProfileAlertDialogModel = null))
            }

            LotteryFundsEvent.UpdateProfile -> {
                viewModelScope.launch {
                    // With no request yet, for example before any profile or dialog exists, the
                    // launch ends before any loading flag is set.
                    val request = state.updateProfileRequest ?: return@launch
                    setState(state.copy(isLoading = true))
                    val result = useCases.updateProfileUseCase(request)
                    when {
                        result.isSuccess -> {
                            result.getOrThrow().let { response ->
                                if (response.status) {
                                    Log.i("updateProfile", "$response")
                                    // onEvent runs synchronously here, so the dialog closes before
                                    // the name change is posted to other EventBus subscribers.
                                    onEvent(LotteryFundsEvent.CloseEditProfileAlert)
                                    eventBus.post(
                                        AppEvent.ChangeUserName(
                                            firstName = request.firstName,
                                            lastName = request.lastName
                                        )
                                    )
                                    // The local profile copy takes the sent values so a reopened
                                    // dialog shows them; if no profile had loaded,
                                    // getProfileResponse stays null.
                                    setState(
                                        state.copy(
                                            getProfileResponse = state.getProfileResponse?.copy(
                                                firstName = request.firstName,
                                                lastName = request.lastName,
                                                otherIdentificationCode = request.identificationCode,
                                                email = request.email
                                            )
                                        )
                                    )
                                    eventChannel.send(
                                        UiEvent.ShowSnackBar(
                                            UiText.StringResource(R.string.successfully)
                                        )
                                    )
                                } else {
                                    // Only this exact server message becomes a field error shown
                                    // in the dialog, and the dialog stays open; any other
                                    // status-false reply shows a generic snack bar.
                                    if (response.message == "Identification Code Is Not Valid!") {
                                        setState(
                                            state.copy(
                                                identificationError = UiText.StringResource(R.string.identification_code_not_valid)
                                            )
                                        )
                                    } else {
                                        eventChannel.send(
                                            UiEvent.ShowSnackBar(
                                                UiText.StringResource(R.string.something_went_wrong)
                                            )
                                        )
                                    }
                                }
                            }
                            // Set last, after the dialog, the profile and any error have been
                            // updated.
                            setState(state.copy(isLoading = false))
                        }
                    }
                    when {
                        result.isFailure -> {
                            // A failed call, as opposed to a status-false reply, is reported as a
                            // connection problem.
                            eventChannel.send(
                                UiEvent.ShowSnackBar(
                                    UiText.StringResource(R.string.pleas_check_your_internet)
                                )
                            )
                            setState(state.copy(isLoading = false))
                        }
                    }
                }
            }

            is LotteryFundsEvent.OnFundUsageClicked -> {
                // The tracking call runs synchronously with the user id as its only parameter,
                // before the navigation is queued.
                coreUseCases.adTraceUseCase.trackEvent(
                    eventTokenName = "w7km2l",
                    params = listOf(
                        AdTraceParameter(
                            key = "UserId",
                            value = event.userId
                        )
                    )
                )
                viewModelScope.launch {
                    eventChannel.send(UiEvent.Navigate("fund_usage_screen"))
                }
            }

            is LotteryFundsEvent.ChangeSelectedTab -> {
                // The index is stored as given; no bounds are checked here.
                setState(state.copy(lotteryFundsSelectedTab = event.index))
            }
        }
    }

    // Stores the edited profile fields and clears field errors that no longer apply
    private fun validateProfileFields(
        firstName: String = state.updateProfileRequest?.firstName ?: "",
        lastName: String = state.updateProfileRequest?.lastName ?: "",
        email: String = state.updateProfileRequest?.email ?: "",
        identificationCode: String = state.updateProfileRequest?.identificationCode ?: ""
    ) {
        // The token is carried over from the current request, and an empty string is used when no
        // request exists yet.
        val token = state.updateProfileRequest?.token ?: ""
        // Input that arrives while a request is loading is dropped, so the request being sent is
        // not changed under it.
        if (state.isLoading.not()) {
            var firstNameError: UiText? = state.firstNameError
            var lastNameError: UiText? = state.lastNameError
            var emailError: UiText? = state.emailError
            var identificationError: UiText? = state.identificationError
            // This method only keeps or clears errors and never sets a new one. For example, with
            // a first-name error shown, typing "Ali" (length 3, more than 2) clears it, while "Al"
            // keeps it.
            firstNameError =
                if (!(state.firstNameError == null || firstName.length > 2)) {
                    firstNameError
                } else null

            lastNameError =
                if (!(state.lastNameError == null || lastName.length > 2)) {
                    lastNameError
                } else null

            emailError =
                if (state.firstNameError == null || !((!TextUtils.isEmpty(
                        email
                    ) && Patterns.EMAIL_ADDRESS.matcher(
                        email
                    ).matches() || TextUtils.isEmpty(
                        email
                    )))
                ) {
                    emailError
                } else null

            // The identification error clears once the code differs from the one in the request.
            // For example, the server rejects "123" and the user edits it to "1234", so the error
            // is cleared. Editing another field leaves it, because the code defaults to the stored
            // value.
            identificationError =
                if (identificationCode != (state.updateProfileRequest?.identificationCode ?: "")) null else identificationError

            // A fresh request is built from all four fields, so the next UpdateProfile sends
            // exactly what was last typed.
            setState(
                state.copy(
                    firstNameError = firstNameError,
                    lastNameError = lastNameError,
                    emailError = emailError,
                    identificationError = identificationError,
                    updateProfileRequest = UpdateProfileRequest(
                        email = email,
                        firstName = firstName,
                        identificationCode = identificationCode,
                        lastName = lastName,
                        token = token
                    )
                )
            )
        }
    }

    /**
     * With no thread mode given, EventBus calls this handler on the thread that posted the event,
     * and that thread then runs the GetLotteryFunds branch of onEvent.
     */
    @Subscribe
    fun onLotteryFundDetailsEvent(event: FundDetailsEvent) {
        when (event) {
            is FundDetailsEvent.ReloadDetails -> {
                onEvent(LotteryFundsEvent.GetLotteryFunds(token = event.token))
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers this event on the Android main thread before it starts the funds
     * reload with the event's token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLotteryFundEvent(event: LotteryFundEvent) {
        when (event) {
            is LotteryFundEvent.ReloadLotteryFunds -> {
                onEvent(LotteryFundsEvent.GetLotteryFunds(token = event.token))
            }
        }
    }


}
