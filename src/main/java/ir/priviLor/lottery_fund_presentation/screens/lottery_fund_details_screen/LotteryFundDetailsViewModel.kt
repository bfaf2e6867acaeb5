/*
 * Runs the screen for one fund's details: it loads the fund with a first page of each of its four
 * sections, pages each section further, searches members and borrowers, and handles member, loan,
 * draw, request, report, preference and audit-log actions. Nearly every input arrives as a
 * LotteryFundDetailsEvent through onEvent, which hands the loan and draw events on to onLoanEvent.
 * Each action calls a use case or the remote data source in viewModelScope and writes the answer
 * back into the single state object by copying it. The last details request kept in that state
 * supplies the fund id and token for most later calls, so nothing that needs the fund works before
 * the first OnGetDetails. A successful change reloads the details and posts a funds-list reload on
 * the EventBus. One-off navigation and snackbar events go out through a channel.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.event.FundDetailsEvent
import ir.privilor.core.event.LotteryFundEvent
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import ir.privilor.lottery_fund_domain.model.request.add_exists_member.AddExistsMemberRequest
import ir.privilor.lottery_fund_domain.model.request.add_member.AddMemberRequest
import ir.privilor.lottery_fund_domain.model.request.delete_member.DeleteMemberRequest
import ir.privilor.lottery_fund_domain.model.request.get_lottery_fund_details.GetLotteryFundDetailsRequest
import ir.privilor.lottery_fund_domain.model.request.get_member_details.GetMemberDetailsRequest
import ir.privilor.lottery_fund_domain.model.request.update_member.UpdateMemberRequest
import ir.privilor.lottery_fund_domain.model.response.add_exists_member.AddExistsMemberResponse
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.LotteryMessages
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_domain.model.response.Transaction
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_domain.use_case.LotteryUseCases
import ir.privilor.lottery_fund_domain.use_case.get_contacts.GetContactsUseCase
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.ContactsAlertDialogModel
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundOperationErrorDialogModel
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsLoadState
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.Tab
import ir.privilor.lottery_fund_domain.model.request.delete_lottery_fund.DeleteLotteryFundRequest
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundViolationReportDialogModel
import ir.privilor.lottery_fund_domain.model.request.notification_preferences.GetFundNotificationPreferencesRequest
import ir.privilor.lottery_fund_domain.model.request.notification_preferences.UpdateFundNotificationPreferencesRequest
import ir.privilor.lottery_fund_domain.model.response.notification_preferences.FundNotificationPreferences
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundNotificationPreferencesDialogModel
import ir.privilor.lottery_fund_domain.model.request.get_loan_details.GetLoanDetailsRequest
import ir.privilor.lottery_fund_domain.model.request.run_lottery.RunFundLotteryRequest
import ir.privilor.lottery_fund_domain.use_case.get_loan_details.GetLoanDetailsUseCase
import ir.privilor.lottery_fund_domain.use_case.run_lottery.RunFundLotteryUseCase
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryDrawState
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryDrawStatus
import ir.privilor.transactions_domain.model.request.delete_transaction.DeleteTransactionRequest
import ir.privilor.transactions_domain.use_case.TransactionUseCases
import java.util.UUID
import ir.privilor.lottery_fund_domain.model.request.audit.FundAuditLogRequest
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundAuditLogAlertModel
import ir.privilor.lottery_fund_domain.model.request.add_transaction_request.TransactionRequestAddRequest
import ir.privilor.lottery_fund_domain.model.request.delete_transaction_request.TransactionRequestDeleteRequest
import ir.privilor.lottery_fund_domain.model.request.get_transaction_requests.TransactionRequestGetRequest
import ir.privilor.lottery_fund_domain.model.request.update_transaction_request.TransactionRequestUpdateRequest
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionRequestAlertModel
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionRequestAlertType
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionRequestListAlertType
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionsRequestsListAlertModel
import ir.privilor.lottery_fund_domain.model.request.violation_report.SubmitFundViolationReportRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A fund's details: loads them with the first page of each section, pages and searches members and
 * borrowers, and adds, edits and deletes members. Every state write happens on the main thread.
 */
@HiltViewModel
class LotteryFundDetailsViewModel @Inject constructor(
    val useCases: LotteryUseCases,
    val eventBus: EventBus,
    val getContactsUseCase: GetContactsUseCase,
    private val dataSource: RemoteLotteryDataSource,
    private val transactionUseCases: TransactionUseCases,
) : ViewModel() {
    /**
     * The screen's single observed state. Every handler replaces it with a copy, so Compose sees a
     * new object and recomposes. It starts with no user id and four tabs whose ids 0 to 3 are the
     * indexes that updateTabIndex clamps to. Each drag state passes every drag delta on to a
     * LotteryFundDetailsActions built on this ViewModel.
     */
    var state by mutableStateOf(
        LotteryFundDetailsState(
            userId = "",
            horizontalDraggableState = DraggableState { LotteryFundDetailsActions(this, 10)(it) },
            verticalDraggableState = DraggableState { LotteryFundDetailsActions(this, 11)(it) },
            tabs = listOf(
                Tab("messages_section", 0, Icons.Default.Email, UiText.StringResource(R.string.messages)),
                Tab("member_section", 1, Icons.Default.Person, UiText.StringResource(R.string.members)),
                Tab("transactions_section", 2, Icons.Default.List, UiText.StringResource(R.string.transactions)),
                Tab("borrowers_section", 3, Icons.Default.Star, UiText.StringResource(R.string.borrowers)),
            ),
        )
    )

    /**
     * A default Channel has no buffer, so send suspends until the screen collects the event. That
     * is why every send runs inside a launched coroutine. receiveAsFlow hands each event to a
     * single collector exactly once.
     */
    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /** Whether the last tab swipe goes to the next tab (a leftward drag), mirrored right-to-left. */
    @JvmField var swipeForward = true
    /**
     * Set by the caller while a horizontal drag runs. onTabDragStopped copies it into swipeForward
     * before it picks the next tab.
     */
    var isHorizontalDragged = false
    /**
     * Read by updateHeaderExpendWithDrag: false (a downward drag) expands the header, and true
     * folds it.
     */
    var isVerticalDragged = false
    /**
     * The paging flags live outside the main state as their own MutableStates. nextPage reads the
     * loading flag as its guard against a second concurrent page of the same section.
     */
    val isLoadingNextMembers: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set to true when a members page fails or no details are loaded. It is cleared when the next
     * attempt starts.
     */
    val isLoadMoreMembersFailed: MutableState<Boolean> = mutableStateOf(false)
    /**
     * The borrowers' counterpart of isLoadingNextMembers, used by nextPage the same way.
     */
    val isLoadingNextBorrowers: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set to true when a borrowers page fails. It is cleared when the next attempt starts.
     */
    val isLoadMoreBorrowersFailed: MutableState<Boolean> = mutableStateOf(false)

    init {
        eventBus.register(this)
    }

    override fun onCleared() {
        // Without this, the bus would keep a reference to the cleared ViewModel and go on
        // delivering reload events to it.
        eventBus.unregister(this)
    }

    /** The fund's id and the caller's token of the last details request. */
    private val request get() = state.lotteryFundDetailsRequest

    /**
     * MAIN thread mode delivers the event on the main thread, so the state writes that follow from
     * it happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFundDetailsEvent(event: FundDetailsEvent) {
        // A reload posted for a different fund is ignored. A matching one starts a fresh full load
        // using the event's own token and id.
        if (event is FundDetailsEvent.ReloadDetails && event.id == request?.id) {
            onEvent(LotteryFundDetailsEvent.OnGetDetails(event.token, event.id, event.userPhone))
        }
    }

    /**
     * The single entry point for the screen's events. Any event that is not matched here falls
     * through to onLoanEvent.
     */
    fun onEvent(event: LotteryFundDetailsEvent) {
        // A first load asks for all four sections, each limited to PAGE (20) items with cursor
        // pagination. loadDetails stores this request, so reloads, paging and most other actions
        // reuse its id and token.
        when (event) {
            is LotteryFundDetailsEvent.OnGetDetails -> loadDetails(
                GetLotteryFundDetailsRequest(
                    id = event.id, token = event.token, includeTransactions = true, includeMessages = true,
                    includeMembers = true, includeBorrowers = true, membersLimit = PAGE, borrowersLimit = PAGE,
                    transactionsLimit = PAGE, messagesLimit = PAGE, paginationMode = "cursor",
                )
            )

            // Repeats the stored request unchanged. Before any details load has been started this
            // does nothing.
            LotteryFundDetailsEvent.OnReload -> request?.let(::loadDetails)

            is LotteryFundDetailsEvent.OnTabClicked -> updateTabIndex(event.id)

            is LotteryFundDetailsEvent.OnMemberSearchQueryChanged ->
                state = state.copy(memberSearchQuery = event.query, memberSearchActive = true)

            is LotteryFundDetailsEvent.OnSearchMembers -> searchMembers(event.query, null)

            // A retry reuses the query that was submitted, not the text now in the field, which
            // may have been edited since. A null cursor asks for the first page again.
            LotteryFundDetailsEvent.OnRetryMembersSearch -> searchMembers(state.memberSearchSubmittedQuery, null)

            // Clears every member-search field. Setting memberSearchSubmitted to false also makes
            // searchMembers drop any answer still in flight.
            LotteryFundDetailsEvent.OnCloseMembersSearch -> state = state.copy(
                memberSearchQuery = "", memberSearchActive = false, memberSearchSubmitted = false,
                memberSearchSubmittedQuery = "", memberSearchResults = null, memberSearchError = null,
                memberSearchHasMore = false, memberSearchNextCursor = null, memberSearchLoadMoreError = false,
                isMemberSearchLoading = false, isLoadingNextMemberSearch = false,
            )

            is LotteryFundDetailsEvent.OnBorrowerSearchQueryChanged ->
                state = state.copy(borrowerSearchQuery = event.query, borrowerSearchActive = true)

            is LotteryFundDetailsEvent.OnSearchBorrowers -> searchBorrowers(event.query, null)

            // Retries with the submitted borrower query from the first page, as the member retry
            // does.
            LotteryFundDetailsEvent.OnRetryBorrowersSearch -> searchBorrowers(state.borrowerSearchSubmittedQuery, null)

            // Clears every borrower-search field. The false borrowerSearchSubmitted makes a late
            // search answer get dropped.
            LotteryFundDetailsEvent.OnCloseBorrowersSearch -> state = state.copy(
                borrowerSearchQuery = "", borrowerSearchActive = false, borrowerSearchSubmitted = false,
                borrowerSearchSubmittedQuery = "", borrowerSearchResults = null, borrowerSearchError = null,
                borrowerSearchHasMore = false, borrowerSearchNextCursor = null, borrowerSearchLoadMoreError = false,
                isBorrowerSearchLoading = false, isLoadingNextBorrowerSearch = false,
            )

            is LotteryFundDetailsEvent.OnAddMemberShowAlertChange -> state = state.copy(addMemberShowAlert = event.isShow)

            is LotteryFundDetailsEvent.SetAddMemberPhone -> state = state.copy(addMemberPhone = event.phone)

            // Clears the add-member inputs, requests and responses and the picked contact. It
            // leaves addMemberShowAlert as it is.
            LotteryFundDetailsEvent.ResetAddMemberValues -> state = state.copy(
                addMemberPhone = "", addMemberRequest = null, addMemberResponse = null, addExistsMemberRequest = null,
                addExistsMemberResponse = null, selectedContact = null, selectedContactPhone = "",
            )

            is LotteryFundDetailsEvent.OnAddExistsMember -> {
                // The request is stored in state before the call, and isLoading shows progress
                // until the answer arrives.
                val addRequest = AddExistsMemberRequest(event.lotteryId, event.phone, event.roleInLottery, event.token)
                state = state.copy(addExistsMemberRequest = addRequest, isLoading = true)
                viewModelScope.launch {
                    val result = useCases.addExistsMemberUseCase(addRequest)
                    // A failed call gives null. That null later marks the error as a network
                    // error.
                    val response = result.getOrNull() as AddExistsMemberResponse?
                    state = state.copy(isLoading = false, addExistsMemberResponse = response)
                    // Success reloads the fund. A USER_NOT_FOUND code opens the new-member alert
                    // instead of an error. Any other outcome opens the error dialog, for example a
                    // null response giving showError("add_member", null, true).
                    when {
                        response?.status == true -> memberChanged()
                        // An unknown phone goes on to the new-member form with that phone.
                        response?.errorCode == "USER_NOT_FOUND" -> state = state.copy(addMemberShowAlert = true)
                        else -> showError("add_member", response?.errorCode, response == null)
                    }
                }
            }

            is LotteryFundDetailsEvent.OnAddMember -> {
                val addRequest = AddMemberRequest(
                    event.email, event.firstName, event.lastName, event.lotteryId, event.phone, event.roleInLottery, event.token,
                )
                // Only the add-member path raises isLoading here. The update and delete paths
                // below do not.
                state = state.copy(addMemberRequest = addRequest, isLoading = true)
                viewModelScope.launch {
                    // The same success and error split as the existing-member add, but with no
                    // USER_NOT_FOUND branch.
                    val response = useCases.addMemberUseCase(addRequest).getOrNull()
                    state = state.copy(isLoading = false, addMemberResponse = response)
                    // memberChanged also hides the add-member alert, so a successful add closes
                    // the form.
                    if (response?.status == true) memberChanged()
                    else showError("add_member", response?.errorCode, response == null)
                }
            }

            is LotteryFundDetailsEvent.UpdateMember -> {
                val updateRequest = UpdateMemberRequest(
                    event.firstName, event.lastName, event.lotteryId, event.phone, event.token, event.roleInLottery,
                )
                // No loading flag is raised for an update. Only success or the error dialog
                // follows.
                viewModelScope.launch {
                    val response = useCases.updateMemberUseCase(updateRequest).getOrNull()
                    if (response?.status == true) memberChanged()
                    else showError("update_member", response?.errorCode, response == null)
                }
            }

            is LotteryFundDetailsEvent.OnDeleteLotteryFundMember -> {
                val deleteRequest = DeleteMemberRequest(event.lotteryId, event.token, event.memberId)
                viewModelScope.launch {
                    val response = useCases.deleteLotteryFundMembersUseCase(deleteRequest).getOrNull()
                    // The response is kept in state whatever it holds, including a null for a
                    // failed call.
                    state = state.copy(deleteLotteryFundMemberResponse = response)
                    // A refused delete hands the server's availableShare and remainingLoanAmount
                    // to the error dialog as its loan and repayment amounts.
                    if (response?.status == true) memberChanged()
                    else showError(
                        "delete_member", response?.errorCode, response == null,
                        loanAmount = response?.errorDetails?.availableShare,
                        repaymentAmount = response?.errorDetails?.remainingLoanAmount,
                    )
                }
            }

            // The fund's admin deletes the fund: the funds list reloads and the screen closes.
            is LotteryFundDetailsEvent.OnDeleteLotteryFundClicked -> {
                // The fund id comes from the last details request, not from the event.
                val deleteRequest = DeleteLotteryFundRequest(request?.id, event.token)
                state = state.copy(deleteLotteryFundRequest = deleteRequest, isLoading = true)
                viewModelScope.launch {
                    val response = useCases.deleteLotteryFundUseCase(deleteRequest).getOrNull()
                    state = state.copy(isLoading = false, deleteLotteryFundResponse = response)
                    // Failure returns early with no error code, so the funds reload and the screen
                    // close happen only after a successful delete.
                    if (response?.status != true) return@launch showError("delete_fund", null, response == null)
                    // The funds list is told to reload before the screen leaves.
                    eventBus.post(LotteryFundEvent.ReloadLotteryFunds(event.token))
                    // This suspends until the screen collects the event, and then it navigates up.
                    eventChannel.send(UiEvent.NavigateUp)
                }
            }

            // The violation report's form (its own check holds the description to ten characters).
            // Its Confirm button sends the report (ViolationReportSubmitter, with the caller's token and the fund).
            is LotteryFundDetailsEvent.OpenFundViolationReport -> state = state.copy(
                fundViolationReportDialogModel = FundViolationReportDialogModel(isLoading = false, onDismiss = {
                    submitViolationReportJob?.cancel()
                    state = state.copy(fundViolationReportDialogModel = null)
                }, onSubmit = ViolationReportSubmitter(this, event.token, request?.id.orEmpty()))
            )

            // The caller's notification preferences for this fund, fetched from the server; the
            // dialog's save goes through FundActionHandler.
            is LotteryFundDetailsEvent.OpenFundNotificationPreferences -> {
                // With no details request yet, this returns from onEvent entirely and no dialog
                // opens.
                val fundId = request?.id ?: return
                // The dialog opens at once with isFetching set, so it shows progress while the
                // saved preferences are fetched.
                state = state.copy(fundNotificationPreferencesDialogModel = FundNotificationPreferencesDialogModel(
                    isLoading = false, isFetching = true,
                    onDismiss = { state = state.copy(fundNotificationPreferencesDialogModel = null) },
                    onSave = FundActionHandler(this, fundId, event.token)::invoke,
                ))
                viewModelScope.launch {
                    val response = dataSource.getFundNotificationPreferences(
                        GetFundNotificationPreferencesRequest(event.token, fundId)).getOrNull()
                    // If the dialog was dismissed while the fetch ran, the answer is dropped.
                    val model = state.fundNotificationPreferencesDialogModel ?: return@launch
                    // A failed or refused fetch sets hasError and keeps the preferences the dialog
                    // already had. A good one replaces them.
                    state = state.copy(fundNotificationPreferencesDialogModel = model.copy(isFetching = false,
                        hasError = response?.status != true, preferences = response?.preferences ?: model.preferences))
                }
            }

            // A member reports a payment (a share, or a repayment of [parentId]) with its receipt's image.
            is LotteryFundDetailsEvent.OpenTransactionRequestAlert -> {
                // Returns from onEvent when no fund is loaded, so the alert never opens.
                val fundId = request?.id ?: return
                // The same close action serves both dismiss and confirm.
                val close = { state = state.copy(transactionRequestAlertModel = null) }
                // The alert starts in ASK. Its submit captures the fund id, parent id, type and
                // token as they were when it opened, adding the picked image and price.
                state = state.copy(transactionRequestAlertModel = TransactionRequestAlertModel(TransactionRequestAlertType.ASK,
                    isLoading = false, onDismiss = close, onConfirm = close, onSubmit = { image, price ->
                        sendTransactionRequest(TransactionRequestAddRequest(image, fundId, event.parentId, price, event.token, event.type))
                    }))
            }

            // The admin's list of the fund's requests, to approve, reject or delete.
            is LotteryFundDetailsEvent.OpenTransactionRequestsListAlert -> {
                // Returns when no fund is loaded. Otherwise the list alert opens in LOADING and
                // loadTransactionRequests fills it.
                val fundId = request?.id ?: return
                state = state.copy(transactionsRequestsListAlertModel = TransactionsRequestsListAlertModel(
                    TransactionRequestListAlertType.LOADING, onDismiss = { state = state.copy(transactionsRequestsListAlertModel = null) },
                    onStatus = StatusUpdateHandler(this, fundId), onDelete = ::deleteTransactionRequest))
                loadTransactionRequests()
            }

            // The fund's audit log, newest first, a page at a time (the list's footer asks for the next).
            is LotteryFundDetailsEvent.OpenFundAuditLog -> {
                // The log alert opens loading and empty. Dismissing it cancels any page in flight,
                // which lets a later opening start a new load.
                state = state.copy(fundAuditLogAlertModel = FundAuditLogAlertModel(isLoading = true, hasError = false,
                    onDismiss = { auditLogJob?.cancel(); state = state.copy(fundAuditLogAlertModel = null) }))
                // A null cursor asks for the newest page.
                loadAuditLog(event.token, null)
            }

            // Closing the dialog is the only way this event changes state.
            LotteryFundDetailsEvent.DismissFundOperationErrorDialog -> state = state.copy(fundOperationErrorDialogModel = null)

            is LotteryFundDetailsEvent.OnGetMemberDetails -> {
                // The request is kept so the details dialog can tell which member it shows.
                val detailsRequest = GetMemberDetailsRequest(event.lotteryId, event.token, event.userId)
                state = state.copy(getMemberDetailsRequest = detailsRequest)
                viewModelScope.launch {
                    val response = useCases.getMemberDetailsUseCase(detailsRequest).getOrNull()
                    // Only a successful answer is stored. A failure opens the error dialog with no
                    // code.
                    if (response?.status == true) state = state.copy(getMemberDetailsResponse = response)
                    else showError("member_details", null, response == null)
                }
            }

            // Clearing both the request and the response closes the member details.
            LotteryFundDetailsEvent.OnResetMemberDetailsResponse ->
                state = state.copy(getMemberDetailsRequest = null, getMemberDetailsResponse = null)

            is LotteryFundDetailsEvent.OnMemberAlertValueChange -> state = state.copy(memberAlertValue = event.value)
            is LotteryFundDetailsEvent.OnBorrowerAlertValueChange -> state = state.copy(borrowerAlertValue = event.value)
            is LotteryFundDetailsEvent.OnLoanDonationAlertValueChange -> state = state.copy(loanDonationValue = event.value)
            is LotteryFundDetailsEvent.SetContentVisibility -> state = state.copy(contentVisibility = event.visible)
            is LotteryFundDetailsEvent.ChangeLotteryDetailsAlertDialog -> state = state.copy(lotteryDetailsAlertDialog = event.isOpen)
            is LotteryFundDetailsEvent.OnSaveUserId -> state = state.copy(userId = event.userId)
            // A null query lists every contact. The function suspends while it reads them, so it
            // runs in viewModelScope.
            LotteryFundDetailsEvent.OpenContactsAlertDialog -> viewModelScope.launch { openContactsAlertDialog(null) }
            is LotteryFundDetailsEvent.OnNavigate -> viewModelScope.launch { eventChannel.send(UiEvent.Navigate(event.route)) }
            // Both sends suspend until collected, so each runs in its own coroutine.
            LotteryFundDetailsEvent.OnBackClicked -> viewModelScope.launch { eventChannel.send(UiEvent.NavigateUp) }
            is LotteryFundDetailsEvent.ShowSnackBar -> viewModelScope.launch { eventChannel.send(UiEvent.ShowSnackBar(event.uiText)) }
            // The fund's messages, transactions and requests come with their own sections.
            else -> onLoanEvent(event)
        }
    }

    /** The draw's request, kept for a retry under the same request id (a draw is never repeated on its own). */
    private var lotteryRequest: RunFundLotteryRequest? = null

    /** The loan lottery's draw and a loan's details and delete. */
    private fun onLoanEvent(event: LotteryFundDetailsEvent) {
        // Handles the draw and loan events. Anything still unmatched is ignored.
        when (event) {
            is LotteryFundDetailsEvent.StartLoanLottery -> {
                // While a draw is being submitted, a second start is ignored, so a double tap
                // sends one draw.
                if (state.lotteryDrawState.status == LotteryDrawStatus.SUBMITTING) return
                // Each new start gets a fresh random request id. Only RetryLoanLottery sends the
                // stored request, and its id, a second time.
                runLottery(RunFundLotteryRequest(event.token, event.lotteryId, event.price, event.fierFilter,
                    event.creditFilter, event.applyFundFee, UUID.randomUUID().toString()))
            }
            // Does nothing when there is no stored draw.
            LotteryFundDetailsEvent.RetryLoanLottery -> lotteryRequest?.let(::runLottery)
            // Marks the result as shown without changing its status or winner.
            LotteryFundDetailsEvent.PresentLoanLotteryResult ->
                state = state.copy(lotteryDrawState = state.lotteryDrawState.copy(isPresented = true))
            // Clearing the stored request means a later retry does nothing until a new draw
            // starts.
            LotteryFundDetailsEvent.ResetLoanLottery -> {
                lotteryRequest = null
                // A default LotteryDrawState is what the screen gets back after a reset.
                state = state.copy(lotteryDrawState = LotteryDrawState())
            }
            is LotteryFundDetailsEvent.OnGetLoanDetails -> {
                // Any earlier answer and failure flag are cleared, so the dialog shows loading for
                // the new loan.
                val detailsRequest = GetLoanDetailsRequest(event.id, event.token)
                state = state.copy(getLoanDetailsRequest = detailsRequest, getLoanDetailsResponse = null, isLoanDetailsFailed = false)
                viewModelScope.launch {
                    // A new GetLoanDetailsUseCase over the same data source is built for each
                    // request.
                    val response = GetLoanDetailsUseCase(dataSource)(detailsRequest).getOrNull()
                    // The answer is dropped when the stored request has changed meanwhile. For
                    // example, opening loan B while A loads, or a reset, makes A's late answer not
                    // equal the stored request.
                    if (state.getLoanDetailsRequest != detailsRequest) return@launch
                    // A refused or failed answer sets isLoanDetailsFailed instead of a response.
                    state = if (response?.status == true) state.copy(getLoanDetailsResponse = response)
                    else state.copy(isLoanDetailsFailed = true)
                }
            }
            // Clears the loan dialog's request, answer and failure flag together.
            LotteryFundDetailsEvent.OnResetLoanDetailsResponse ->
                state = state.copy(getLoanDetailsRequest = null, getLoanDetailsResponse = null, isLoanDetailsFailed = false)
            // The loan's transaction goes (the transactions' delete.php): the details and the funds reload.
            is LotteryFundDetailsEvent.OnDeleteLoanClicked -> viewModelScope.launch {
                // Deletes by transaction id through the transactions module's use case.
                val response = transactionUseCases.deleteTransactionUseCase(
                    DeleteTransactionRequest(event.transactionId, event.token)).getOrNull()
                // The loan details close whatever the outcome, before success or error is handled.
                state = state.copy(getLoanDetailsRequest = null, getLoanDetailsResponse = null)
                // A successful delete reloads the details and posts a funds-list reload.
                if (response?.status == true) memberChanged()
                else showError("delete_loan", response?.errorCode, response == null)
            }
            else -> Unit
        }
    }

    /**
     * Stores the request before sending it, so RetryLoanLottery can resend it after an error.
     */
    private fun runLottery(drawRequest: RunFundLotteryRequest) {
        lotteryRequest = drawRequest
        // SUBMITTING is set at once, which is what the guard in StartLoanLottery checks.
        state = state.copy(lotteryDrawState = LotteryDrawState(LotteryDrawStatus.SUBMITTING))
        viewModelScope.launch {
            val response = RunFundLotteryUseCase(dataSource)(drawRequest).getOrNull()
            // On success the state records the winner and whether the winner's userId equals the
            // saved userId, so it is true only for the caller after OnSaveUserId.
            state = state.copy(lotteryDrawState = if (response?.status == true) {
                LotteryDrawState(LotteryDrawStatus.SUCCESS, response.winner, response.winner?.userId == state.userId)
            } else LotteryDrawState(LotteryDrawStatus.ERROR, errorCode = response?.errorCode))
            // Only a successful draw reloads the fund, since a winner changes its members and
            // borrowers.
            if (response?.status == true) memberChanged()
        }
    }

    /**
     * Public so a helper can store the save it launches.
     */
    var saveNotificationPreferencesJob: Job? = null
    /**
     * The violation form's dismiss cancels this job.
     */
    var submitViolationReportJob: Job? = null

    /** Sends the report (from ViolationReportSubmitter, off the main thread); a stored report closes the form. */
    suspend fun sendFundViolationReport(report: SubmitFundViolationReportRequest) {
        // Runs on the caller's dispatcher. The state write below switches to Main.
        val response = useCases.submitFundViolationReportUseCase(report).getOrNull()
        withContext(Dispatchers.Main) {
            // If the form was dismissed meanwhile, the answer is dropped.
            val model = state.fundViolationReportDialogModel ?: return@withContext
            // Success closes the form. A failure reopens it for editing with the server's message,
            // or an empty one.
            state = state.copy(fundViolationReportDialogModel = if (response?.status == true) null
                else model.copy(isSubmitting = false, errorMessage = response?.message.orEmpty()))
        }
    }
    /**
     * Holds the audit page in flight. loadAuditLog reads it so only one page loads at a time.
     */
    private var auditLogJob: Job? = null

    private fun sendTransactionRequest(addRequest: TransactionRequestAddRequest) {
        // Does nothing when the alert has been closed.
        val model = state.transactionRequestAlertModel ?: return
        // Marks the alert as loading before the send starts.
        state = state.copy(transactionRequestAlertModel = model.copy(isLoading = true))
        viewModelScope.launch {
            // Sends the request and waits for the server's answer.
            val response = useCases.addTransactionRequestUseCase(addRequest).getOrNull()
            // A dismissed alert drops the answer.
            val current = state.transactionRequestAlertModel ?: return@launch
            // Success switches the alert to SUCCESS. Any failure or refusal switches it to
            // CONNECTION_ERROR.
            state = state.copy(transactionRequestAlertModel = current.copy(isLoading = false, type =
                if (response?.status == true) TransactionRequestAlertType.SUCCESS else TransactionRequestAlertType.CONNECTION_ERROR))
        }
    }

    /**
     * Loads up to 100 requests of every status in one call, with no further paging.
     */
    private fun loadTransactionRequests() {
        // Needs the stored request for the fund id and token, and returns without one.
        val base = request ?: return
        viewModelScope.launch {
            // The takeIf turns a refused answer into null, treating it the same as a failed call.
            val response = dataSource.getTransactionRequests(TransactionRequestGetRequest(base.id, base.token, limit = 100,
                statusGroup = "all")).getOrNull()?.takeIf { it.status }
            // If the list was closed meanwhile, the answer is dropped.
            val model = state.transactionsRequestsListAlertModel ?: return@launch
            // On failure the list keeps the requests it already had and shows ERROR. Otherwise it
            // shows READY with the new list.
            state = state.copy(transactionsRequestsListAlertModel = model.copy(requests = response?.requests ?: model.requests,
                alertType = if (response == null) TransactionRequestListAlertType.ERROR else TransactionRequestListAlertType.READY))
        }
    }

    /** The admin approves or rejects request [id] (StatusUpdateHandler); an approval may record its transaction. */
    fun updateStatus(fundId: String, id: String, status: String, createTransaction: Boolean) {
        // Returns when the fund id differs from the loaded fund's, so a handler made for another
        // fund changes nothing.
        val base = request?.takeIf { it.id == fundId } ?: return
        viewModelScope.launch {
            val response = useCases.updateTransactionRequestUseCase(
                TransactionRequestUpdateRequest(id, status, base.token, createTransaction)).getOrNull()
            // A failure shows the error dialog and leaves the list as it is.
            if (response?.status != true) return@launch showError("transaction_request", response?.errorCode, response == null)
            // The list reloads after any successful status change.
            loadTransactionRequests()
            // The full details reload only when the server reports a created transaction.
            if (response.transaction != null) loadDetails(base)
        }
    }

    /**
     * Deletes by request id with the token from the stored request.
     */
    private fun deleteTransactionRequest(id: String) {
        val base = request ?: return
        viewModelScope.launch {
            val response = useCases.deleteTransactionRequestUseCase(TransactionRequestDeleteRequest(id, base.token)).getOrNull()
            // Failure opens the error dialog. Success reloads the list.
            if (response?.status != true) return@launch showError("transaction_request", response?.errorCode, response == null)
            loadTransactionRequests()
        }
    }

    /**
     * The export dialog's data load: the fund's backup (backup/export.php) handed to [onLoaded]
     * (LoadedDetailsHandler) with the report snapshot, or [details] without one, and the warnings'
     * texts; a refused or failed load goes to [onError].
     */
    fun loadFundExport(token: String, details: GetLotteryFundDetailsResponse,
                       onLoaded: (GetLotteryFundDetailsResponse, String, List<String>) -> Unit, onError: (UiText) -> Unit) {
        // Returns without calling either callback when no fund is loaded.
        val fundId = request?.id ?: return
        viewModelScope.launch {
            val response = useCases.exportFundBackupUseCase(
                ir.privilor.lottery_fund_domain.model.request.backup.BackupExportRequest(token, fundId)).getOrNull()
            // A refused answer gives a null json even when a backup string came back.
            val json = response?.backupJson?.takeIf { response.status }
            // A failure passes the server's message, or an empty string when there is none, as
            // dynamic text.
            if (json == null) onError(UiText.DynamicString(response?.message.orEmpty()))
            else onLoaded(response.reportSnapshot ?: details, json, response.warnings.orEmpty().mapNotNull { it.message })
        }
    }

    /** One page of the audit log after [cursor] (the last page's next date and id), or the first. */
    private fun loadAuditLog(token: String, cursor: Pair<String?, String?>?) {
        // Needs a loaded fund to know which log to fetch.
        val fundId = request?.id ?: return
        // While a page is loading, further load-more and retry calls are ignored.
        if (auditLogJob?.isActive == true) return
        auditLogJob = viewModelScope.launch {
            // A null cursor sends null date and id, which asks for the first page.
            val response = useCases.getFundAuditLogUseCase(FundAuditLogRequest(token, fundId,
                cursorDate = cursor?.first, cursorId = cursor?.second)).getOrNull()?.takeIf { it.status }
            // If the log was dismissed meanwhile, the answer is dropped.
            val model = state.fundAuditLogAlertModel ?: return@launch
            // The next cursor is the returned date and id pair, or null after a failure.
            val next = response?.let { it.nextCursorDate to it.nextCursorId }
            // Items are appended page by page, and a failure keeps the items shown. The retry
            // closure repeats this page's cursor, while the load-more closure asks for the next
            // one.
            state = state.copy(fundAuditLogAlertModel = model.copy(
                isLoading = false, hasError = response == null,
                items = if (response == null) model.items else model.items + response.items,
                totalCount = response?.total ?: model.totalCount,
                isLoadingMore = response?.hasMore == true,
                onRetry = { retryAuditLog(token, cursor) },
                onLoadMore = { loadAuditLog(token, next) },
            ))
        }
    }

    /**
     * Returns when the log alert has been closed.
     */
    private fun retryAuditLog(token: String, cursor: Pair<String?, String?>?) {
        val model = state.fundAuditLogAlertModel ?: return
        // An empty log shows the full loading view. A log with items shows only the load-more
        // progress.
        state = state.copy(fundAuditLogAlertModel = model.copy(hasError = false, isLoading = model.items.isEmpty(),
            isLoadingMore = model.items.isNotEmpty()))
        // The retry asks for the same page that failed.
        loadAuditLog(token, cursor)
    }

    /**
     * Lets helpers outside this class read the state.
     */
    fun currentState() = state

    /**
     * Replaces the whole state, with no checks, for helpers outside this class.
     */
    fun updateState(newState: LotteryFundDetailsState) {
        state = newState
    }

    /** Saves the preferences (from FundActionHandler, off the main thread); a saved set closes the dialog. */
    suspend fun sendFundNotificationPreferences(fundId: String, token: String, preferences: FundNotificationPreferences) {
        // Runs on the caller's dispatcher. The state write below moves to Main.
        val response = dataSource.updateFundNotificationPreferences(
            UpdateFundNotificationPreferencesRequest(token, fundId, preferences)).getOrNull()
        withContext(Dispatchers.Main) {
            // A dismissed dialog drops the answer.
            val model = state.fundNotificationPreferencesDialogModel ?: return@withContext
            // Success closes the dialog. A failure keeps it open with hasError.
            state = state.copy(fundNotificationPreferencesDialogModel =
                if (response?.status == true) null else model.copy(isLoading = false, hasError = true))
        }
    }

    /**
     * Counts loads. Each loadDetails call takes the next number.
     */
    private var detailsLoads = 0

    /**
     * Stores the request first, so a failed load can still be repeated with OnReload.
     */
    private fun loadDetails(detailsRequest: GetLotteryFundDetailsRequest) {
        state = state.copy(lotteryFundDetailsRequest = detailsRequest, isLoading = true,
            detailsLoadState = LotteryFundDetailsLoadState.Loading)
        // Only the newest load's answer is kept: an older one arriving late would overwrite it.
        val load = ++detailsLoads
        // Sends the stored request and waits for the details.
        viewModelScope.launch {
            val response = useCases.getLotteryFundDetails(detailsRequest).getOrNull()
            // For example, loads 3 and 4 start, and 3 answers last: since 3 no longer equals
            // detailsLoads, its answer is dropped.
            if (load != detailsLoads) return@launch
            // On success the response replaces the whole details.
            state = if (response?.status == true) {
                state.copy(lotteryFundDetailsResponse = response, isLoading = false,
                    detailsLoadState = LotteryFundDetailsLoadState.Ready)
            } else {
                // On failure the previous details stay in state and the load state becomes Error.
                state.copy(isLoading = false, detailsLoadState = LotteryFundDetailsLoadState.Error)
            }
        }
    }

    /** A member was added, changed or removed: the details and the funds list load again. */
    private fun memberChanged() {
        // Closes the add-member alert in every case, even with no fund loaded.
        state = state.copy(addMemberShowAlert = false)
        // With no stored request, neither the reload nor the funds event happens.
        request?.let {
            // Starts a full reload of the details with the stored request.
            loadDetails(it)
            // Posts a funds-list reload with the stored token.
            eventBus.post(LotteryFundEvent.ReloadLotteryFunds(it.token))
        }
    }

    /**
     * Opens the error dialog. The operation key and code select its text, and the two amounts are
     * filled only by a refused member delete.
     */
    private fun showError(
        operation: String, errorCode: String?, isNetworkError: Boolean,
        loanAmount: String? = null, repaymentAmount: String? = null,
    ) {
        state = state.copy(
            fundOperationErrorDialogModel = FundOperationErrorDialogModel(
                operation, errorCode, isNetworkError, loanAmount, repaymentAmount,
            )
        )
    }

    /** One page of members or borrowers of the fund (search and cursor as given), or null on failure. */
    private suspend fun page(
        members: Boolean, search: String?, cursor: String?,
    ): GetLotteryFundDetailsResponse? {
        // Returns null when no fund has been loaded.
        val base = request ?: return null
        // Exactly one of the members and borrowers sections is included. For example, members =
        // false sends the search as borrowersSearch and the cursor as borrowersCursor, with both
        // member fields null.
        return useCases.getLotteryFundDetails(
            GetLotteryFundDetailsRequest(
                id = base.id, token = base.token, includeTransactions = false, includeMessages = false,
                includeMembers = members, includeBorrowers = !members, membersLimit = PAGE, borrowersLimit = PAGE,
                membersSearch = search.takeIf { members }, borrowersSearch = search.takeUnless { members },
                paginationMode = "cursor", membersCursor = cursor.takeIf { members }, borrowersCursor = cursor.takeUnless { members },
            )
        ).getOrNull()?.takeIf { it.status }
    }

    /**
     * Counts member searches. Each new first-page search takes the next number.
     */
    private var memberSearches = 0

    private fun searchMembers(query: String, cursor: String?) {
        // A blank query does nothing, with no state change.
        if (query.isBlank()) return
        // A first page marks the search as submitted and records its query. A next page only
        // raises the load-more flag.
        state = if (cursor == null) state.copy(memberSearchSubmitted = true, memberSearchSubmittedQuery = query,
            isMemberSearchLoading = true, memberSearchError = null, isLoadingNextMemberSearch = false)
        else state.copy(isLoadingNextMemberSearch = true, memberSearchLoadMoreError = false)
        // Only the current search's answers are kept; a closed search keeps none.
        val search = if (cursor == null) ++memberSearches else memberSearches
        viewModelScope.launch {
            val response = page(true, query, cursor)
            // For example, search "a" takes 1 and "ab" takes 2, so a's late answer is dropped. A
            // next page uses the current number, so it is dropped once a new search starts or the
            // search is closed.
            if (search != memberSearches || !state.memberSearchSubmitted) return@launch
            state = when {
                response != null -> state.copy(
                    memberSearchResults = (if (cursor == null) emptyList() else state.memberSearchResults.orEmpty()) + response.members,
                    memberSearchTotal = response.safeMembersTotal, memberSearchHasMore = response.membersHasMore == true,
                    memberSearchNextCursor = response.membersNextCursor, isMemberSearchLoading = false,
                    isLoadingNextMemberSearch = false,
                )
                // A failed first page shows an error in place of results. A failed later page
                // keeps the shown results and only flags load-more.
                cursor == null -> state.copy(isMemberSearchLoading = false,
                    memberSearchError = UiText.StringResource(R.string.something_went_wrong))
                else -> state.copy(isLoadingNextMemberSearch = false, memberSearchLoadMoreError = true)
            }
        }
    }

    /**
     * Counts borrower searches, in the same way as the member counter.
     */
    private var borrowerSearches = 0

    private fun searchBorrowers(query: String, cursor: String?) {
        // A blank query does nothing.
        if (query.isBlank()) return
        // A first page marks the search as submitted. A next page only raises the load-more flag.
        state = if (cursor == null) state.copy(borrowerSearchSubmitted = true, borrowerSearchSubmittedQuery = query,
            isBorrowerSearchLoading = true, borrowerSearchError = null, isLoadingNextBorrowerSearch = false)
        else state.copy(isLoadingNextBorrowerSearch = true, borrowerSearchLoadMoreError = false)
        // Only the current search's answers are kept; a closed search keeps none.
        val search = if (cursor == null) ++borrowerSearches else borrowerSearches
        viewModelScope.launch {
            // Requests the borrowers section only.
            val response = page(false, query, cursor)
            // Drops an answer from an older search or from a closed one.
            if (search != borrowerSearches || !state.borrowerSearchSubmitted) return@launch
            state = when {
                response != null -> state.copy(
                    borrowerSearchResults = (if (cursor == null) emptyList() else state.borrowerSearchResults.orEmpty()) + response.borrowers,
                    borrowerSearchTotal = response.safeBorrowersTotal, borrowerSearchHasMore = response.borrowersHasMore == true,
                    borrowerSearchNextCursor = response.borrowersNextCursor, isBorrowerSearchLoading = false,
                    isLoadingNextBorrowerSearch = false,
                )
                // A failed first page shows an error. A failed later page only flags load-more.
                cursor == null -> state.copy(isBorrowerSearchLoading = false,
                    borrowerSearchError = UiText.StringResource(R.string.something_went_wrong))
                else -> state.copy(isLoadingNextBorrowerSearch = false, borrowerSearchLoadMoreError = true)
            }
        }
    }

    /** The next page of the members, or of the member search while one is shown. */
    fun loadNextFundMembers() {
        // While a search is shown, only the search is paged and the fund's own list stays as it
        // is.
        if (state.memberSearchSubmitted) {
            // Pages the search only when the server reported more, gave a cursor, and no search
            // page is loading.
            state.memberSearchNextCursor?.takeIf { state.memberSearchHasMore && !state.isLoadingNextMemberSearch }
                ?.let { searchMembers(state.memberSearchSubmittedQuery, it) }
            return
        }
        val current = state.lotteryFundDetailsResponse ?: return
        // With no cursor, or when hasMore is not true, there is nothing more to load.
        val cursor = current.membersNextCursor?.takeIf { current.membersHasMore == true } ?: return
        // The merge appends the page's members and takes its cursor and total.
        nextPage(isLoadingNextMembers, isLoadMoreMembersFailed, { it.copy(includeMembers = true, membersLimit = PAGE, membersCursor = cursor) }) { latest, page ->
            latest.copy(members = latest.members + page.members, membersHasMore = page.membersHasMore,
                membersNextCursor = page.membersNextCursor, membersTotal = page.membersTotal)
        }
    }

    /**
     * A retry is simply another attempt at the next page.
     */
    fun retryLoadNextFundMembers() = loadNextFundMembers()

    /** The next page of the borrowers, or of the borrower search while one is shown. */
    fun loadNextFundBorrowers() {
        // While a borrower search is shown, only the search is paged.
        if (state.borrowerSearchSubmitted) {
            state.borrowerSearchNextCursor?.takeIf { state.borrowerSearchHasMore && !state.isLoadingNextBorrowerSearch }
                ?.let { searchBorrowers(state.borrowerSearchSubmittedQuery, it) }
            return
        }
        val current = state.lotteryFundDetailsResponse ?: return
        // With no cursor, or when hasMore is not true, there is nothing more to load.
        val cursor = current.borrowersNextCursor?.takeIf { current.borrowersHasMore == true } ?: return
        // The merge appends the page's borrowers and takes its cursor and total.
        nextPage(isLoadingNextBorrowers, isLoadMoreBorrowersFailed, { it.copy(includeBorrowers = true, borrowersLimit = PAGE, borrowersCursor = cursor) }) { latest, page ->
            latest.copy(borrowers = latest.borrowers + page.borrowers, borrowersHasMore = page.borrowersHasMore,
                borrowersNextCursor = page.borrowersNextCursor, borrowersTotal = page.borrowersTotal)
        }
    }

    /**
     * A retry is the same next-page call.
     */
    fun retryLoadNextFundBorrowers() = loadNextFundBorrowers()

    /**
     * Clamps to the tabs that exist. With four tabs, 7 becomes 3 and -1 becomes 0.
     */
    fun updateTabIndex(index: Int) {
        state = state.copy(tabIndex = index.coerceIn(0, state.tabs.lastIndex))
    }

    /** A horizontal swipe over the tabs' content ended: the next or the previous tab opens (TabSwipeAction). */
    fun onTabDragStopped(layoutDirection: LayoutDirection) {
        // The direction must be recorded before TabSwipeAction runs.
        swipeForward = isHorizontalDragged
        TabSwipeAction(2, this, layoutDirection).invoke()
    }

    /** Leaving the members tab closes its search; leaving the borrowers tab closes theirs. */
    fun onLeavingSecondTab() = onEvent(LotteryFundDetailsEvent.OnCloseMembersSearch)

    /**
     * The borrowers tab's leave closes its search.
     */
    fun onLeavingFourthTab() = onEvent(LotteryFundDetailsEvent.OnCloseBorrowersSearch)

    /** Opens the tab whose section [section] names (its key, with or without "_section"). */
    fun openSection(section: String?) {
        // For example, "member" matches "member_section" and "messages_section" matches itself.
        // Null or an unknown name matches no tab, and nothing changes.
        val tab = state.tabs.firstOrNull { section != null && (it.key == section || it.key == section + "_section") }
        tab?.let { updateTabIndex(it.id) }
    }

    /** The report open over the details (openFundReport): the fund's id and the detail list it starts on; null when closed. */
    val fundReport: MutableState<Pair<String, String>?> = mutableStateOf(null)

    /**
     * A tab's report control: FundReportScreen opens over the details on [reportKey]'s detail list (a
     * FundReportContract category). [context] and [isCompact] are the caller's and not read here.
     */
    fun openFundReport(context: Context, response: GetLotteryFundDetailsResponse, reportKey: String, isCompact: Boolean) {
        // Setting the pair opens the report. Clearing it to null closes it.
        fundReport.value = response.lottery.id to reportKey
    }

    /**
     * Writes the header's expanded flag into state.
     */
    fun headerExpended(expanded: Boolean) {
        state = state.copy(headerExpended = expanded)
    }

    /** A vertical drag over the header ended: upwards folds its details, downwards unfolds them. */
    fun updateHeaderExpendWithDrag() = headerExpended(!isVerticalDragged)

    /** Reads the phone's contacts matching [query] into the contacts dialog. */
    suspend fun openContactsAlertDialog(query: String?) {
        // Returns without a token from the stored request.
        val token = request?.token ?: return
        // All contacts are read on every call. Filtering happens here, so count always gives the
        // unfiltered total.
        val all = getContactsUseCase(token)
        val contacts = all.filter {
            // The query is trimmed and matched case-insensitively against first name, last name
            // and phone, so " 0912 " matches any contact whose phone contains 0912.
            query.isNullOrBlank() || "${it.firstName} ${it.lastName} ${it.phone}".contains(query.trim(), ignoreCase = true)
        }
        // The read may run on IO after a query change, so the state write switches to Main.
        withContext(Dispatchers.Main) {
            state = state.copy(
                contactsAlertDialogModel = ContactsAlertDialogModel(
                    items = contacts, count = all.size,
                    onSearchQueryChange = { viewModelScope.launch(Dispatchers.IO) { openContactsAlertDialog(it) } },
                    onDismiss = { state = state.copy(contactsAlertDialogModel = null) },
                    other = { contact ->
                        LotteryFundDetailsActions(this@LotteryFundDetailsViewModel, 12).invoke(contact)
                        state = state.copy(contactsAlertDialogModel = null)
                    },
                )
            )
        }
    }

    // The details content's (LotteryFundDetailsContent) tab, search, member and paging calls.

    /** A tab's action button unfolds or folds (the members' tab 1 or the borrowers' tab 3). */
    fun updateTabExpanded(tabIndex: Int, expanded: Boolean) {
        // Only tabs 1 and 3 have an action button. Any other index is ignored.
        when (tabIndex) {
            1 -> state = state.copy(memberSectionFabExpanded = expanded)
            3 -> state = state.copy(borrowersSectionFabExpanded = expanded)
        }
    }

    /** A tab's chip was tapped: its tab opens ([tabKey] and [userPhone] are the caller's and not read here). */
    fun onTabClicked(tabKey: String, index: Int, userPhone: String) = onEvent(LotteryFundDetailsEvent.OnTabClicked(index))

    /** A tapped member's details load (the member details dialog's content), as MemberSelectHandler asks. */
    fun onMemberSelected(response: GetLotteryFundDetailsResponse, member: Member, user: User?) {
        // With no user token, no details load.
        user?.token?.let { onEvent(LotteryFundDetailsEvent.OnGetMemberDetails(it, response.lottery.id, member.id)) }
    }

    fun onMemberSearchInputChange(query: String) = onEvent(LotteryFundDetailsEvent.OnMemberSearchQueryChanged(query))

    /** The member search field shows or closes (closing clears the search). */
    fun onMemberSearchVisibilityChange(visible: Boolean) {
        // Opening the field only marks the search active. Closing it resets the whole search.
        if (visible) state = state.copy(memberSearchActive = true) else clearMemberSearch()
    }

    /**
     * Searches with the text now in the field.
     */
    fun searchMembers() = onEvent(LotteryFundDetailsEvent.OnSearchMembers(state.memberSearchQuery))

    fun clearMemberSearch() = onEvent(LotteryFundDetailsEvent.OnCloseMembersSearch)

    fun onBorrowerSearchInputChange(query: String) = onEvent(LotteryFundDetailsEvent.OnBorrowerSearchQueryChanged(query))

    /**
     * Opening the field marks the search active. Closing it resets the borrower search.
     */
    fun onBorrowerSearchVisibilityChange(visible: Boolean) {
        if (visible) state = state.copy(borrowerSearchActive = true) else clearBorrowerSearch()
    }

    /**
     * Searches with the borrower field's current text.
     */
    fun searchBorrowers() = onEvent(LotteryFundDetailsEvent.OnSearchBorrowers(state.borrowerSearchQuery))

    fun clearBorrowerSearch() = onEvent(LotteryFundDetailsEvent.OnCloseBorrowersSearch)

    /** The admin's action dialog for [member]; null for a caller who can't manage the fund. */
    fun memberActionDialog(member: Member, user: User?): LotteryFundActionDialog? =
        state.lotteryFundDetailsResponse?.takeIf { it.safeCanManageFund && user?.token != null }
            ?.let { LotteryFundActionDialog(member, it.lottery.id, user?.token.orEmpty()) }

    /** The report on [reportKey]'s detail list opens over the details (as openFundReport). */
    fun onReportRequested(reportKey: String) {
        // Returns without opening anything when no fund is loaded.
        fundReport.value = (request?.id ?: return) to reportKey
    }

    /** Shares the fund's name and number as text through the system's share sheet. */
    fun shareFund(context: Context, isCompact: Boolean) {
        // Returns when no details are loaded.
        val lottery = state.lotteryFundDetailsResponse?.lottery ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "${lottery.fundName} ${lottery.fundNumber}")
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an activity.
        // The null title leaves the chooser's default.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A tapped message shows its sender's member details. */
    fun onMessageClicked(message: LotteryMessages) {
        // Returns when no details are loaded.
        val response = state.lotteryFundDetailsResponse ?: return
        // The sender is matched by phone among the loaded members only. The first match wins, and
        // no match does nothing.
        val member = response.members.firstOrNull { it.phone == message.phone } ?: return
        request?.let { onEvent(LotteryFundDetailsEvent.OnGetMemberDetails(it.token, response.lottery.id, member.id)) }
    }

    /** A tapped loan transaction shows its loan's details. */
    fun onTransactionClicked(transaction: Transaction) {
        // Only a transaction whose status is "loan" opens loan details. Other taps do nothing.
        if (transaction.status == "loan") request?.let { onEvent(LotteryFundDetailsEvent.OnGetLoanDetails(it.token, transaction.id)) }
    }

    /**
     * A member's payment: a paid share ([isPaid]) or a share to receive, reported through the
     * transaction request alert ([memberPhone], [amount] and [description] are typed into it).
     */
    fun submitPayment(response: GetLotteryFundDetailsResponse, user: User?, memberPhone: String, amount: String,
                      description: String, isPaid: Boolean) {
        val token = user?.token ?: return
        // The request goes in with an empty parentId. The type is "share" for a paid share,
        // otherwise "receive".
        onEvent(LotteryFundDetailsEvent.OpenTransactionRequestAlert("", if (isPaid) "share" else "receive", token))
    }

    /** A tapped borrower shows their loan's details. */
    fun onBorrowerClicked(borrower: Borrower) {
        // The borrower's id is sent as the loan id.
        request?.let { onEvent(LotteryFundDetailsEvent.OnGetLoanDetails(it.token, borrower.id)) }
    }

    /**
     * Flags for messages paging, used by nextPage the same way as the member flags.
     */
    val isLoadingNextMessages: MutableState<Boolean> = mutableStateOf(false)
    val isLoadMoreMessagesFailed: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Flags for transactions paging.
     */
    val isLoadingNextTransactions: MutableState<Boolean> = mutableStateOf(false)
    val isLoadMoreTransactionsFailed: MutableState<Boolean> = mutableStateOf(false)

    /** The next page of the fund's messages. */
    fun loadNextFundMessages() {
        // Returns when no details are loaded.
        val current = state.lotteryFundDetailsResponse ?: return
        // With no cursor, or when hasMore is not true, there is nothing more to load.
        val cursor = current.messagesNextCursor?.takeIf { current.messagesHasMore == true } ?: return
        // The merge appends the page's messages and takes its cursor.
        nextPage(isLoadingNextMessages, isLoadMoreMessagesFailed, { it.copy(includeMessages = true, messagesLimit = PAGE, messagesCursor = cursor) }) { latest, page ->
            latest.copy(messages = latest.messages + page.messages, messagesHasMore = page.messagesHasMore, messagesNextCursor = page.messagesNextCursor)
        }
    }

    /**
     * A retry is another attempt at the next page.
     */
    fun retryLoadNextFundMessages() = loadNextFundMessages()

    /** The next page of the fund's transactions. */
    fun loadNextFundTransactions() {
        // Returns when no details are loaded.
        val current = state.lotteryFundDetailsResponse ?: return
        // With no cursor, or when hasMore is not true, there is nothing more to load.
        val cursor = current.transactionsNextCursor?.takeIf { current.transactionsHasMore == true } ?: return
        // The merge appends the page's transactions and takes its cursor.
        nextPage(isLoadingNextTransactions, isLoadMoreTransactionsFailed, { it.copy(includeTransactions = true, transactionsLimit = PAGE, transactionsCursor = cursor) }) { latest, page ->
            latest.copy(transactions = latest.transactions + page.transactions, transactionsHasMore = page.transactionsHasMore,
                transactionsNextCursor = page.transactionsNextCursor)
        }
    }

    /**
     * A retry is the same next-page call.
     */
    fun retryLoadNextFundTransactions() = loadNextFundTransactions()

    /**
     * One further page of a section (members, borrowers, messages or transactions: the details request
     * with only that section, as [section] sets it) merged into the details.
     */
    private fun nextPage(
        loading: MutableState<Boolean>, failed: MutableState<Boolean>,
        section: (GetLotteryFundDetailsRequest) -> GetLotteryFundDetailsRequest,
        merge: (GetLotteryFundDetailsResponse, GetLotteryFundDetailsResponse) -> GetLotteryFundDetailsResponse,
    ) {
        // Needs the stored request for the fund id and token.
        val base = request ?: return
        // A second call for a section whose page is still loading is ignored.
        if (loading.value) return
        loading.value = true
        failed.value = false
        viewModelScope.launch {
            // The base request includes no section. The section function then turns one back on
            // with its cursor and PAGE limit.
            val response = useCases.getLotteryFundDetails(section(GetLotteryFundDetailsRequest(id = base.id, token = base.token,
                includeTransactions = false, includeMessages = false, includeMembers = false, includeBorrowers = false,
                paginationMode = "cursor"))).getOrNull()?.takeIf { it.status }
            // The loading flag clears before the outcome is known, so a retry is possible right
            // after a failure.
            loading.value = false
            // The page is merged into the details as they are when the answer arrives, not as they
            // were when the call started.
            val latest = state.lotteryFundDetailsResponse
            // A failed call, a refused answer, or no details in state all set the failed flag.
            if (response == null || latest == null) failed.value = true
            else state = state.copy(lotteryFundDetailsResponse = merge(latest, response))
        }
    }

    private companion object {
        /**
         * The item count asked for in every section, both on the first load and on each further
         * page.
         */
        const val PAGE = 20
    }
}
