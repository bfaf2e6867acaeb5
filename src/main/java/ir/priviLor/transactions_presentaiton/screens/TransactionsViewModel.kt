/*
 * A Hilt ViewModel that drives a transactions screen. It keeps one Compose state object, loads the
 * transaction list by cursor pages, builds and submits add, update and delete requests, and turns
 * failures into error-dialog models. It also handles loan-fee and transaction events from
 * EventBus. Every update replaces the whole state through copy. A version counter discards list
 * responses made stale by a newer load or a reset, and the isSubmitting flag keeps one operation
 * in flight at a time. A request must be stored by its *RequestSet event before its submit event,
 * because each submit reads the stored request and returns when it is null.
 */
package ir.privilor.transactions_presentaiton.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.use_cases.CoreUseCases
import ir.privilor.core.event.LoanFeeEvent
import ir.privilor.core.event.LoanFeeSelectionStore
import ir.privilor.core.event.TransactionEvent
import ir.privilor.core_ui.ResettableViewModel
import ir.privilor.transactions_domain.model.request.AddTransactionRequest
import ir.privilor.transactions_domain.model.request.GetAllTransactionsRequest
import ir.privilor.transactions_domain.model.request.delete_transaction.DeleteTransactionRequest
import ir.privilor.transactions_domain.model.request.get_transaction_details.GetTransactionDetailsRequest
import ir.privilor.transactions_domain.model.request.update_transaction.UpdateTransactionRequest
import ir.privilor.transactions_domain.model.response.AddTransactionErrorDetails
import ir.privilor.transactions_domain.use_case.TransactionUseCases
import ir.privilor.transactions_presentaiton.models.ReceiveShareErrorDialogModel
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.models.TransactionsState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Injected by Hilt with the transaction use cases, the core use cases and an EventBus; it
 * implements ResettableViewModel so the screen's state can be cleared without recreating the
 * ViewModel.
 */
@HiltViewModel
class TransactionsViewModel @Inject constructor(
    private val useCases: TransactionUseCases,
    private val coreUseCases: CoreUseCases,
    private val eventBus: EventBus
) : ViewModel(), ResettableViewModel {
    /**
     * Backed by Compose MutableState, so writing a new value recomposes anything that read state;
     * fields are never mutated in place, only swapped for a copy.
     */
    private val stateHolder: MutableState<TransactionsState> = mutableStateOf(TransactionsState())
    /**
     * Loan-fee choices keyed by lottery id, written by onLoanFeeEvent and drained by
     * consumeLoanFeeSelection, so each stored choice is applied to at most one request.
     */
    private val loanFeeSelections = mutableMapOf<String, Boolean>()
    /**
     * Generation counter for list loads: each first-page load and each reset increments it, and
     * every list coroutine captures the value it started with, then drops its result if the
     * counter has moved.
     */
    private var requestVersion = 0
    /**
     * Holds the running first-page load so a newer load or a reset can cancel it.
     */
    private var refreshJob: Job? = null
    /**
     * Holds the running next-page load so it can be cancelled by a refresh, a reset or another
     * load-more.
     */
    private var loadMoreJob: Job? = null
    val state: TransactionsState
        get() = stateHolder.value

    private fun setState(state: TransactionsState) {
        stateHolder.value = state
    }

    /**
     * A default rendezvous Channel: send suspends until the UI collects, and receiveAsFlow hands
     * each event to exactly one collector.
     */
    private val eventChannel = Channel<TransactionsEvent>()
    val eventFlow: Flow<TransactionsEvent> = eventChannel.receiveAsFlow()

    /**
     * Registration happens once per instance and is paired with unregister in onCleared, so the
     * bus does not keep a cleared ViewModel subscribed.
     */
    init {
        eventBus.register(this)
    }

    /**
     * The counter is bumped before the jobs are cancelled, so a response whose network call
     * already finished is still ignored when it reaches the version check on the main thread.
     */
    override fun reset() {
        requestVersion++
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        setState(TransactionsState())
    }

    override fun onCleared() {
        eventBus.unregister(this)
    }

    /**
     * Both maps are cleared for the id, and the shared store wins over the local map, which wins
     * over the default. Example: store holds false, local holds true, default true gives false,
     * and a second call for the same id returns its default.
     */
    private fun consumeLoanFeeSelection(lotteryId: String, defaultValue: Boolean): Boolean {
        val storedValue = LoanFeeSelectionStore.selections.remove(lotteryId)
        val localValue = loanFeeSelections.remove(lotteryId)
        return storedValue ?: localValue ?: defaultValue
    }

    fun onEvent(event: TransactionsEvent) {
        when (event) {
            is TransactionsEvent.OnTransactionItemClicked -> {
                // Launched because send suspends until the screen collects the click.
                viewModelScope.launch { eventChannel.send(event) }
            }

            is TransactionsEvent.OnRepayment -> {
                submitRepayment()
            }

            is TransactionsEvent.OnSharePayment -> {
                submitSharePayment()
            }

            is TransactionsEvent.OnLoanDonation -> {
                submitLoanDonation()
            }

            is TransactionsEvent.OnGetTransactions -> {
                // Starts a fresh first-page load: ++requestVersion makes every older list response
                // stale before anything else happens.
                val token = event.token
                val currentRequestVersion = ++requestVersion
                // Both jobs are cancelled so an older first page or a next page for the old cursor
                // cannot land on top of the new list.
                refreshJob?.cancel()
                loadMoreJob?.cancel()
                val request = GetAllTransactionsRequest(
                    token = token,
                    limit = TRANSACTIONS_PAGE_SIZE,
                    cursor = null
                )
                // Captured before state changes; the failure branch uses it to decide whether to
                // show a full refresh error.
                val hadTransactions = state.transactionsResponse?.status == true
                // isSubmitting doubles as the first-page loading flag here, which also blocks
                // submits, updates and load-more until the response arrives.
                setState(
                    state.copy(
                        transactionsRequest = request,
                        isLoadingMore = false,
                        hasLoadMoreError = false,
                        hasRefreshError = false,
                        isEmpty = false,
                        isSubmitting = true
                    )
                )
                refreshJob = viewModelScope.launch(Dispatchers.IO) {
                    getTransactions(
                        request = request,
                        requestVersion = currentRequestVersion,
                        hadTransactions = hadTransactions
                    )
                }
            }

            TransactionsEvent.OnLoadMoreTransactions -> {
                loadMoreTransactions(isRetry = false)
            }

            TransactionsEvent.OnRetryLoadMoreTransactions -> {
                loadMoreTransactions(isRetry = true)
            }

            is TransactionsEvent.OnResetTransactionDetailsResponse -> {
                setState(
                    state.copy(transactionDetailsResponse = null)
                )
            }

            is TransactionsEvent.OnGetTransactionDetails -> {
                // The request is stored first and then read back, so the let below always runs
                // with the request just built.
                setState(
                    state.copy(
                        transactionDetailsRequest = GetTransactionDetailsRequest(
                            id = event.id,
                            token = event.token
                        )
                    )
                )
                state.transactionDetailsRequest?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        getTransactionDetails(it)
                    }
                }
            }

            is TransactionsEvent.OnSharePaymentRequestSet -> {
                // A share payment has no destination or parent, so those carry "-1"; status is
                // fixed to "share".
                val addTransactionRequest = AddTransactionRequest(
                    destinationOfMoney = "-1",
                    parentId = "-1".toInt(),
                    lotteryId = event.lotteryId,
                    originOfMoney = event.originOfMoney,
                    token = event.token,
                    status = "share",
                    transactionPrice = event.transactionPrice
                )
                setState(
                    state.copy(
                        sharePaymentRequest = addTransactionRequest,
                        receiveShareErrorDialogModel = null
                    )
                )
            }

            is TransactionsEvent.OnRepaymentRequestSet -> {
                // A repayment keeps the parent id from the event to link it to an earlier
                // transaction; destination is "-1" and status is "repayment".
                val addTransactionRequest = AddTransactionRequest(
                    destinationOfMoney = "-1",
                    parentId = event.parentId,
                    lotteryId = event.lotteryId,
                    originOfMoney = event.originOfMoney,
                    token = event.token,
                    status = "repayment",
                    transactionPrice = event.transactionPrice
                )
                setState(
                    state.copy(
                        repaymentRequest = addTransactionRequest,
                        receiveShareErrorDialogModel = null
                    )
                )
            }

            is TransactionsEvent.OnLoanDonationRequestSet -> {
                // The event's applyFundFee is only the fallback; a pending selection from the
                // loan-fee event wins and is removed by this call.
                val applyFundFee = consumeLoanFeeSelection(
                    lotteryId = event.lotteryId,
                    defaultValue = event.applyFundFee
                )
                // Here the event's originOfMoney travels as status while originOfMoney itself is
                // "-1"; the AddBorrower path passes "loan_l" this way.
                val addTransactionRequest = AddTransactionRequest(
                    destinationOfMoney = event.destinationOfMoney,
                    parentId = "-1".toInt(),
                    lotteryId = event.lotteryId,
                    originOfMoney = "-1",
                    token = event.token,
                    status = event.originOfMoney,
                    transactionPrice = event.transactionPrice,
                    applyFundFee = applyFundFee
                )
                // The old loan response is cleared so effects reading it do not react to a
                // previous donation.
                setState(
                    state.copy(
                        receiveShareErrorDialogModel = null,
                        loanDonationRequest = addTransactionRequest,
                        loanDonationResponse = null
                    )
                )
            }

            is TransactionsEvent.OnDeleteTransaction -> {
                // The event's id goes in as lotteryId and its token as transactionId, which
                // deleteTransaction places in the request's id and token fields.
                deleteTransaction(
                    lotteryId = event.id,
                    transactionId = event.token,
                    confirmGuestTransactionWarning = false
                )
            }

            is TransactionsEvent.OnUpdateTransaction -> {
                updateTransaction(
                    token = event.token,
                    lotteryId = event.id,
                    transactionPrice = event.transactionPrice
                )
            }

            TransactionsEvent.OnReceiveShare -> {
                submitReceiveShare()
            }

            is TransactionsEvent.OnReceiveShareRequestSet -> {
                // Receive requests carry the event's destination, no origin or parent ("-1"), and
                // status "receive".
                val addTransactionRequest = AddTransactionRequest(
                    destinationOfMoney = event.destinationOfMoney,
                    parentId = "-1".toInt(),
                    lotteryId = event.lotteryId,
                    originOfMoney = "-1",
                    token = event.token,
                    status = "receive",
                    transactionPrice = event.transactionPrice
                )
                setState(
                    state.copy(
                        receiveShareRequest = addTransactionRequest.copy(parentId = "-1".toInt()),
                        receiveShareErrorDialogModel = null
                    )
                )
            }

            // Closing the dialog only clears its model; it does not clear the stored requests or
            // responses.
            TransactionsEvent.OnDismissReceiveShareError -> {
                setState(state.copy(receiveShareErrorDialogModel = null))
            }
        }
    }

    /** Loads the first page again for the token of the last load (the list's refresh retry). */
    fun loadTransactions(refresh: Boolean) {
        // Does nothing when refresh is false or no list has been loaded yet, because the token
        // comes from the last stored list request.
        state.transactionsRequest?.let { if (refresh) onEvent(TransactionsEvent.OnGetTransactions(it.token)) }
    }

    /**
     * Returns without effect when no repayment request was stored or another operation is in
     * flight; the flag is set before launching so a second tap is rejected at once.
     */
    private fun submitRepayment() {
        val request = state.repaymentRequest ?: return
        if (state.isSubmitting) return
        setState(state.copy(isSubmitting = true))
        viewModelScope.launch(Dispatchers.IO) {
            addRepayment(request)
        }
    }

    /**
     * Same guard pattern as repayment, reading the stored receive request.
     */
    private fun submitReceiveShare() {
        val request = state.receiveShareRequest ?: return
        if (state.isSubmitting) return
        setState(state.copy(isSubmitting = true))
        viewModelScope.launch(Dispatchers.IO) {
            addReceiveShare(request)
        }
    }

    /**
     * Same guard pattern, reading the stored share payment request.
     */
    private fun submitSharePayment() {
        val request = state.sharePaymentRequest ?: return
        if (state.isSubmitting) return
        setState(state.copy(isSubmitting = true))
        viewModelScope.launch(Dispatchers.IO) {
            addSharePayment(request)
        }
    }

    /**
     * Same guard pattern, reading the stored loan donation request.
     */
    private fun submitLoanDonation() {
        val request = state.loanDonationRequest ?: return
        if (state.isSubmitting) return
        setState(state.copy(isSubmitting = true))
        viewModelScope.launch(Dispatchers.IO) {
            addLoanDonation(request)
        }
    }

    /**
     * Runs only after a first page, with a cursor, while more pages exist and nothing else loads
     * or submits. Example: with hasMorePages false or isSubmitting true from a refresh, the call
     * returns without a request.
     */
    private fun loadMoreTransactions(isRetry: Boolean) {
        val baseRequest = state.transactionsRequest ?: return
        val cursor = state.nextCursor ?: return
        if (!state.hasMorePages || state.isSubmitting || state.isLoadingMore) return
        // After a failed page, scroll-driven calls stop until an explicit retry clears the error.
        if (!isRetry && state.hasLoadMoreError) return

        // The version is read, not incremented, so a later refresh invalidates this page while a
        // load-more never invalidates a refresh.
        val currentRequestVersion = requestVersion
        // Copying the stored first-page request keeps its token and only swaps in the page size
        // and cursor.
        val request = baseRequest.copy(
            limit = TRANSACTIONS_PAGE_SIZE,
            cursor = cursor
        )
        loadMoreJob?.cancel()
        setState(
            state.copy(
                isLoadingMore = true,
                hasLoadMoreError = false
            )
        )
        loadMoreJob = viewModelScope.launch(Dispatchers.IO) {
            loadMoreTransactions(
                request = request,
                requestVersion = currentRequestVersion
            )
        }
    }

    /**
     * The use case runs on the caller's IO context, then the result is applied on the main thread
     * after the version check.
     */
    private suspend fun getTransactions(
        request: GetAllTransactionsRequest,
        requestVersion: Int,
        hadTransactions: Boolean
    ) {
        val result = useCases.getTransactions(request = request)
        withContext(Dispatchers.Main) {
            // A newer refresh or a reset makes this response stale
            if (this@TransactionsViewModel.requestVersion != requestVersion) return@withContext
            result
                .onSuccess {
                    setState(
                        state.copy(
                            transactionsResponse = it,
                            nextCursor = it.transactions?.lastOrNull()?.id,
                            hasMorePages = it.hasMore,
                            isSubmitting = false
                        )
                    )
                }
                .onFailure {
                    // A refresh error is flagged only when no successful list existed before the
                    // load; otherwise the earlier list stays visible and the failure is silent.
                    setState(
                        state.copy(
                            hasRefreshError = !hadTransactions,
                            isSubmitting = false
                        )
                    )
                }
        }
    }

    /**
     * Fetches a next page and appends it to the list already shown, guarded by the same version
     * check as the first page.
     */
    private suspend fun loadMoreTransactions(
        request: GetAllTransactionsRequest,
        requestVersion: Int
    ) {
        val result = useCases.getTransactions(request = request)
        withContext(Dispatchers.Main) {
            if (this@TransactionsViewModel.requestVersion != requestVersion) return@withContext
            result
                .onSuccess {
                    // The new items are appended to the current list; with no current response the
                    // page itself becomes the response.
                    val current = state.transactionsResponse
                    setState(
                        state.copy(
                            transactionsResponse = current?.copy(
                                transactions = current.transactions.orEmpty() + it.transactions.orEmpty()
                            ) ?: it,
                            nextCursor = it.transactions?.lastOrNull()?.id ?: state.nextCursor,
                            hasMorePages = it.hasMore,
                            isLoadingMore = false,
                            hasLoadMoreError = false
                        )
                    )
                }
                .onFailure {
                    // The error flag blocks further automatic loads until
                    // OnRetryLoadMoreTransactions.
                    setState(
                        state.copy(
                            isLoadingMore = false,
                            hasLoadMoreError = true
                        )
                    )
                }
        }
    }

    /**
     * On success the details response is stored for the screen; on failure a network-style dialog
     * appears with no retry.
     */
    private suspend fun getTransactionDetails(request: GetTransactionDetailsRequest) {
        useCases.getTransactionDetails(request = request)
            .onSuccess {
                setState(
                    state.copy(transactionDetailsResponse = it)
                )
            }
            .onFailure {
                showReceiveShareError(
                    operation = "details",
                    requestedAmount = "",
                    retryAction = null
                )
            }
    }

    private suspend fun addSharePayment(request: AddTransactionRequest) {
        addTransaction(operation = "add_share", request = request)
    }

    private suspend fun addRepayment(request: AddTransactionRequest) {
        addTransaction(operation = "repayment", request = request)
    }

    private suspend fun addLoanDonation(request: AddTransactionRequest) {
        addTransaction(operation = "loan", request = request)
    }

    private suspend fun addReceiveShare(request: AddTransactionRequest) {
        addTransaction(operation = "receive", request = request)
    }

    /**
     * Shared path for the four add operations; the operation string selects the response field,
     * and any value outside the three listed, such as "loan", fills loanDonationResponse.
     */
    private suspend fun addTransaction(operation: String, request: AddTransactionRequest) {
        setState(state.copy(isSubmitting = true))
        useCases.addTransaction(request = request)
            .onSuccess {
                // The operation's response, which the fund details' effects read.
                setState(when (operation) {
                    "add_share" -> state.copy(isSubmitting = false, sharePaymentResponse = it)
                    "receive" -> state.copy(isSubmitting = false, receiveShareResponse = it)
                    "repayment" -> state.copy(isSubmitting = false, repaymentResponse = it)
                    else -> state.copy(isSubmitting = false, loanDonationResponse = it)
                })
                // A call can succeed at transport level yet be refused; status false then shows
                // the server's code, message and error details in the dialog.
                if (!it.status) {
                    showErrorDialog(
                        operation = operation,
                        errorCode = it.errorCode,
                        serverMessage = it.message ?: "",
                        requestedAmount = it.errorDetails?.requestedAmount ?: "",
                        error = it.errorDetails
                    )
                }
            }
            .onFailure {
                // A transport failure clears the in-flight flag first, so the user can submit
                // again after the dialog.
                setState(state.copy(isSubmitting = false))
                showReceiveShareError(
                    operation = operation,
                    requestedAmount = "",
                    retryAction = null
                )
            }
    }

    /**
     * Each selection is written to both the local map and the shared store, so it is found by
     * whichever side consumes it first.
     */
    @Subscribe
    fun onLoanFeeEvent(event: LoanFeeEvent) {
        when (event) {
            is LoanFeeEvent.Selection -> {
                loanFeeSelections[event.lotteryId] = event.isSelected
                LoanFeeSelectionStore.selections[event.lotteryId] = event.isSelected
            }
        }
    }

    /**
     * Bus events are turned into the same TransactionsEvent handling used by the screen.
     */
    @Subscribe
    fun onTransactionEvent(event: TransactionEvent) {
        when (event) {
            is TransactionEvent.DeleteTransactions -> {
                onEvent(
                    TransactionsEvent.OnDeleteTransaction(
                        id = event.id,
                        token = event.token
                    )
                )
            }

            is TransactionEvent.AddBorrower -> {
                // Consumes the selection with default true; the OnLoanDonationRequestSet handler
                // consumes again, finds nothing left and falls back to this result. Example: a
                // stored false gives false here, then false is passed on as the default. This only
                // stores the request; submitting needs OnLoanDonation.
                val applyFundFee = consumeLoanFeeSelection(
                    lotteryId = event.lotteryId,
                    defaultValue = true
                )
                onEvent(
                    TransactionsEvent.OnLoanDonationRequestSet(
                        destinationOfMoney = event.destinationOfMoney,
                        lotteryId = event.lotteryId,
                        originOfMoney = "loan_l",
                        token = event.token,
                        transactionPrice = event.transactionPrice,
                        applyFundFee = applyFundFee
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Ignored while another operation is in flight; otherwise the old update response and any
     * dialog are cleared before the call starts.
     */
    private fun updateTransaction(
        token: String,
        lotteryId: String,
        transactionPrice: String
    ) {
        if (state.isSubmitting) return
        val request = UpdateTransactionRequest(
            id = lotteryId,
            token = token,
            transactionPrice = transactionPrice
        )
        setState(
            state.copy(
                receiveShareErrorDialogModel = null,
                updateTransactionRequest = request,
                updateTransactionResponse = null,
                isSubmitting = true
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            updateTransaction(
                request = request,
                token = token,
                transactionPrice = transactionPrice,
                lotteryId = lotteryId
            )
        }
    }

    /**
     * The extra token, price and id are kept only to rebuild the same update for the retry action.
     */
    private suspend fun updateTransaction(
        request: UpdateTransactionRequest,
        token: String,
        transactionPrice: String,
        lotteryId: String
    ) {
        useCases.updateTransactionUseCase(request)
            .onSuccess {
                setState(
                    state.copy(
                        updateTransactionResponse = it,
                        isSubmitting = false
                    )
                )
            }
            .onFailure {
                setState(
                    state.copy(isSubmitting = false)
                )
                // The retry calls the non-suspend overload, which checks isSubmitting again; it
                // was set to false just above, so the retry can proceed.
                showReceiveShareError(
                    operation = "edit",
                    requestedAmount = transactionPrice,
                    retryAction = {
                        updateTransaction(
                            token = token,
                            lotteryId = lotteryId,
                            transactionPrice = transactionPrice
                        )
                    }
                )
            }
    }

    /**
     * Builds the delete request, stores it and launches on the main-thread scope.
     * confirmGuestTransactionWarning becomes deleteLinkedTransactions, false on the first attempt.
     */
    private fun deleteTransaction(
        lotteryId: String,
        transactionId: String,
        confirmGuestTransactionWarning: Boolean
    ) {
        setState(
            state.copy(
                receiveShareErrorDialogModel = null,
                deleteRequest = DeleteTransactionRequest(
                    id = lotteryId,
                    token = transactionId,
                    deleteLinkedTransactions = confirmGuestTransactionWarning
                ),
                isSubmitting = true
            )
        )
        state.deleteRequest?.let { request ->
            viewModelScope.launch {
                useCases.deleteTransactionUseCase(request)
                    .onSuccess { response ->
                        setState(state.copy(isSubmitting = false))
                        if (response.status) {
                            setState(
                                state.copy(
                                    deleteTransactionResponse = response,
                                    receiveShareErrorDialogModel = null
                                )
                            )
                            // Other screens are told which id to remove from their lists; nothing
                            // is posted when the request id is null.
                            request.id?.let { eventBus.post(TransactionEvent.DeleteTransactionsInList(it)) }
                        } else {
                            // For TRANSACTION_HAS_LINKED_TRANSACTIONS the retry repeats the delete
                            // with deleteLinkedTransactions true; any other refusal gets no retry.
                            showErrorDialog(
                                operation = "delete",
                                errorCode = response.errorCode,
                                serverMessage = response.message ?: "",
                                requestedAmount = response.errorDetails?.requestedAmount ?: "",
                                error = response.errorDetails,
                                retryAction = if (response.errorCode == "TRANSACTION_HAS_LINKED_TRANSACTIONS") {
                                    {
                                        deleteTransaction(
                                            lotteryId = lotteryId,
                                            transactionId = transactionId,
                                            confirmGuestTransactionWarning = true
                                        )
                                    }
                                } else {
                                    null
                                }
                            )
                        }
                    }
                    .onFailure {
                        setState(state.copy(isSubmitting = false))
                        showReceiveShareError(
                            operation = "delete",
                            requestedAmount = "",
                            retryAction = null
                        )
                    }
            }
        }
    }

    /**
     * Copies the server's error details into the dialog model, leaving each figure null when no
     * details came back.
     */
    private fun showErrorDialog(
        operation: String,
        errorCode: String?,
        serverMessage: String,
        requestedAmount: String = "",
        error: AddTransactionErrorDetails? = null,
        retryAction: (() -> Unit)? = null
    ) {
        setState(
            state.copy(
                receiveShareErrorDialogModel = ReceiveShareErrorDialogModel(
                    operation = operation,
                    errorCode = errorCode,
                    serverMessage = serverMessage,
                    requestedAmount = requestedAmount,
                    availableShare = error?.availableShare,
                    availableFundCash = error?.availableFundCash,
                    remainingLoanAmount = error?.remainingLoanAmount,
                    postMutationMemberShare = error?.postMutationMemberShare,
                    postMutationFundCash = error?.postMutationFundCash,
                    linkedTransactionsCount = error?.linkedTransactionsCount,
                    linkedRepaymentsCount = error?.linkedRepaymentsCount,
                    waitingRequestsCount = error?.waitingRequestsCount,
                    retryAction = retryAction,
                    deleteLinkedTransactionsAction = retryAction.takeIf { errorCode == "TRANSACTION_HAS_LINKED_TRANSACTIONS" }
                )
            )
        )
    }

    /**
     * Dialog for calls that failed without a server answer: no code, an empty message, and
     * isNetworkError set.
     */
    private fun showReceiveShareError(
        operation: String,
        requestedAmount: String,
        retryAction: (() -> Unit)?
    ) {
        setState(
            state.copy(
                receiveShareErrorDialogModel = ReceiveShareErrorDialogModel(
                    operation = operation,
                    errorCode = null,
                    serverMessage = "",
                    requestedAmount = requestedAmount,
                    retryAction = retryAction,
                    isNetworkError = true
                )
            )
        )
    }

    /**
     * Defined in the companion, so it takes the ViewModel explicitly and can reach its private
     * coreUseCases.
     */
    companion object {
        fun logTransactionEvent(
            model: TransactionsViewModel,
            lotteryId: String,
            status: String,
            message: String,
            type: String
        ) {
            // Sends a single tracking event whose parameters are type, status, message and lottery
            // id.
            model.coreUseCases.adTraceUseCase.trackEvent(
                "ymldm1",
                listOf(
                    AdTraceParameter("Type", type),
                    AdTraceParameter("Status", status),
                    AdTraceParameter("Message", message),
                    AdTraceParameter("LotteryId", lotteryId)
                )
            )
        }
    }
}

/**
 * Sent as the limit for both the first page and every next page.
 */
private const val TRANSACTIONS_PAGE_SIZE = 20
