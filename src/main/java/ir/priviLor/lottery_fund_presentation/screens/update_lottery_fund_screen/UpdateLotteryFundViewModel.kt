/*
 * Keeps the editable settings of an existing lottery fund, checks them, saves them as an update
 * request, and previews or restores a backup of the same fund. Field events arrive through
 * onEvent, and nearly all of them call updateLotteryFundFields, which rebuilds the whole
 * UpdateLotteryFundRequest from the current state plus the changed argument, then recomputes
 * validity and error texts. SetRequest fills the form and clears the edit flags;
 * refreshCurrentFundFinancialSettings then merges server financial values the user has not touched
 * and sets requestLoaded, which saving requires. Navigation and snackbars go out through
 * eventChannel. A successful save or restore also posts ReloadDetails on the EventBus before
 * navigating up.
 */
package ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.use_cases.CoreUseCases
import ir.privilor.core.event.FundDetailsEvent
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.model.loan.FundRepaymentSchedule
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.core_ui.model.money.FundLoanFee
import ir.privilor.core_ui.model.money.FundMoney
import ir.privilor.core_ui.model.money.FundMoneyPurpose
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType
import ir.privilor.lottery_fund_domain.model.request.backup.BackupPreviewRequest
import ir.privilor.lottery_fund_domain.model.request.backup.RestoreFundBackupRequest
import ir.privilor.lottery_fund_domain.model.request.get_lottery_fund_details.GetLotteryFundDetailsRequest
import ir.privilor.lottery_fund_domain.model.request.update_lottery_fund.UpdateLotteryFundRequest
import ir.privilor.lottery_fund_domain.use_case.LotteryUseCases
import ir.privilor.lottery_fund_presentation.model.update_lottery_fund.UpdateLotteryFundEvent
import ir.privilor.lottery_fund_presentation.model.update_lottery_fund.UpdateLotteryFundState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class UpdateLotteryFundViewModel @Inject constructor(
    private val coreUseCases: CoreUseCases,
    private val useCase: LotteryUseCases,
    private val eventBus: EventBus
) : ViewModel() {
    /**
     * The first updateLotteryFundFields call replaces this initial state. While no request exists,
     * that method's defaults fall back to literals such as "M12", 30 and "IRT".
     */
    var lotteryState by mutableStateOf(
        UpdateLotteryFundState(false, null, false, "", "0", false, null, null, null, null, null, null)
    )
        private set
    /**
     * Backup preview and restore state is kept apart from the form state. Only this class can
     * assign it; the UI replaces it as a whole through updateBackupRestoreState.
     */
    var backupRestoreState by mutableStateOf(UpdateFundBackupRestoreState())
        private set
    /**
     * Function accessors that return the same values as the properties of the same names.
     */
    fun backupRestoreState() = backupRestoreState
    fun uiState() = lotteryState
    /**
     * Lets the UI store changes to the restore options, such as the fund name and the include
     * flags, which restoreCurrentFundFromBackup later receives as its state argument.
     */
    fun updateBackupRestoreState(state: UpdateFundBackupRestoreState) { backupRestoreState = state }
    /**
     * Set when the user edits the loan fee, so a later refresh keeps the typed fee instead of the
     * server's. SetRequest clears it.
     */
    private var loanFeePercentEdited = false
    /**
     * Shared by all three repayment events, so a refresh keeps or replaces the enabled flag, term
     * code and interval days as one group.
     */
    private var repaymentEdited = false
    /**
     * Becomes true only after a refresh for the current fund id succeeds. Until then,
     * UpdateLotteryFund shows a snackbar and sends nothing.
     */
    private var requestLoaded = false
    /**
     * A default Channel has no buffer, so send suspends until a collector receives. That is why
     * every send runs inside viewModelScope.launch. receiveAsFlow hands each event to a single
     * collector, so each event is consumed once.
     */
    val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()
    /**
     * Dispatches each UI event. Field setters go through updateLotteryFundFields, so every
     * keystroke revalidates the whole form.
     */
    fun onEvent(event: UpdateLotteryFundEvent) {
        when(event){
            is UpdateLotteryFundEvent.OnBackClick -> {
                // A coroutine is needed because send suspends.
                viewModelScope.launch {
                    eventChannel.send(UiEvent.NavigateUp)
                }
            }
            is UpdateLotteryFundEvent.SetLotteryFundName -> {
                updateLotteryFundFields(fundName = event.lotteryFundName)
            }
            is UpdateLotteryFundEvent.SetLotteryCount -> {
                updateLotteryFundFields(lotteryCount = event.lotteryCount)
            }
            is UpdateLotteryFundEvent.SetLotteryTime -> {
                updateLotteryFundFields(lotteryTime = event.lotteryTime)
            }
            is UpdateLotteryFundEvent.SetLotteryValuePerShare -> {
                updateLotteryFundFields(valuePerShareInput = event.valuePerShare)
            }
            is UpdateLotteryFundEvent.SetCurrency -> {
                // The event does nothing until the form is loaded or when the code maps to the
                // currency already chosen. Switching currency resets the share value input to an
                // empty string.
                val newCurrency = FundCurrency.fromCode(event.currencyCode)
                val previousCurrency = FundCurrency.fromCode(lotteryState.request?.currencyCode)
                // Changing the currency clears the share value typed in the old one
                if (lotteryState.isLoaded && newCurrency != previousCurrency) {
                    updateLotteryFundFields(valuePerShareInput = "", currencyCode = newCurrency.code)
                }
            }
            is UpdateLotteryFundEvent.SetLoanFeePercent -> {
                // The value is stored only as input text here. updateLotteryFundFields normalizes
                // it and parses it into basis points.
                loanFeePercentEdited = true
                updateLotteryFundFields(loanFeePercentInput = event.value)
            }
            is UpdateLotteryFundEvent.SetRepaymentScheduleEnabled -> {
                // The enabled flag, term code and interval days are normalized together in
                // updateLotteryFundFields. A term change can therefore alter the stored interval.
                repaymentEdited = true
                updateLotteryFundFields(repaymentScheduleEnabled = event.enabled)
            }
            is UpdateLotteryFundEvent.SetRepaymentTermCode -> {
                repaymentEdited = true
                updateLotteryFundFields(repaymentTermCode = event.termCode)
            }
            is UpdateLotteryFundEvent.SetRepaymentIntervalDays -> {
                repaymentEdited = true
                updateLotteryFundFields(repaymentIntervalDays = event.intervalDays)
            }
            is UpdateLotteryFundEvent.SetShowAlias -> {
                updateLotteryFundFields(showAlias = event.showAlias)
            }
            is UpdateLotteryFundEvent.SetM2mChatEnabled -> {
                updateLotteryFundFields(m2mChatEnabled = event.m2mChatEnabled)
            }
            is UpdateLotteryFundEvent.SetManagerCredit -> {
                // Writes the identifier of the primary payment method, the same as
                // SetPaymentIdentifier. The request's managerCredit is then taken from that
                // identifier when the primary type is IR_CARD.
                updatePrimaryPaymentMethod { item ->
                    item.copy(identifier = event.managerCredit)
                }
            }
            is UpdateLotteryFundEvent.SetPaymentMethodType -> {
                updatePrimaryPaymentMethod { item ->
                    item.copy(type = event.type)
                }
            }
            is UpdateLotteryFundEvent.SetPaymentIdentifier -> {
                updatePrimaryPaymentMethod { item ->
                    item.copy(identifier = event.identifier)
                }
            }
            is UpdateLotteryFundEvent.SetPaymentAccountHolderName -> {
                updatePrimaryPaymentMethod { item ->
                    item.copy(accountHolderName = event.paymentAccountHolderName)
                }
            }
            is UpdateLotteryFundEvent.SetPaymentMethods -> {
                // Keeps only the elements of the event's list that are FundPaymentMethodItem
                // instances. The full list then goes through normalizeList and isValid in
                // updateLotteryFundFields.
                updateLotteryFundFields(paymentMethods = event.paymentMethods.filterIsInstance<FundPaymentMethodItem>())
            }
            is UpdateLotteryFundEvent.SetShowPhoneToMember -> {
                updateLotteryFundFields(showPhoneToMembers = event.showPhoneToMembers)
            }
            is UpdateLotteryFundEvent.SetMemberCanSendMessage -> {
                updateLotteryFundFields(memberCanSendMessage = event.canSendMessage)
            }
            is UpdateLotteryFundEvent.SetDescription -> {
                updateLotteryFundFields(description = event.description)
            }
            is UpdateLotteryFundEvent.SetRequest -> {
                // A new seed counts as unedited and not yet refreshed. All three flags are reset
                // so the next refresh may overwrite the financial fields, and saving stays blocked
                // until that refresh succeeds.
                loanFeePercentEdited = false
                repaymentEdited = false
                requestLoaded = false
                val currency = FundCurrency.fromCode(event.currencyCode)
                // The incoming share value is an atomic amount as a string. A null or non-numeric
                // value becomes 0 before it is turned into editable text for the currency.
                val shareValue = FundMoney.toEditableValue(event.valuePerShare?.toLongOrNull() ?: 0L, currency)
                // The fee always starts at a whole 0 percent, and the repayment schedule starts
                // disabled. The fund's real values arrive only through
                // refreshCurrentFundFinancialSettings.
                val loanFeeInput = FundLoanFee.formatWholePercent(0)
                // These flags arrive as strings, and only exactly "1" counts as true. A null or
                // "0" value gives false.
                val showAlias = event.showAlias == "1"
                val showPhone = event.showPhoneToMembers == "1"
                val canMessage = event.memberCanSendMessage == "1"
                val messageChat = event.m2mChatEnabled == "1"
                val primaryType = FundPaymentMethodType.fromApi(event.paymentMethodType)
                // The manager credit is used only when the payment identifier is blank and the
                // type is IR_CARD. For example, identifier "" with managerCredit "X" and type
                // IR_CARD gives "X". Any other type gives "".
                val primaryIdentifier = event.paymentIdentifier.orEmpty().ifBlank {
                    if (FundPaymentMethodType.fromApi(event.paymentMethodType) == FundPaymentMethodType.IR_CARD) event.managerCredit.orEmpty() else ""
                }
                // Seeds every field at once, with a single primary payment method and isLoaded
                // true. lotteryCount uses toIntOrNull, so a non-numeric count becomes null, which
                // later shows the count error text. A missing currency code defaults to "IRT".
                updateLotteryFundFields(
                    id = event.id,
                    fundName = event.fundName,
                    valuePerShareInput = shareValue,
                    loanFeePercentInput = loanFeeInput,
                    repaymentScheduleEnabled = false,
                    repaymentTermCode = event.repaymentTermCode,
                    repaymentIntervalDays = event.repaymentIntervalDays,
                    lotteryTime = event.lotteryTime,
                    lotteryCount = event.lotteryCount?.toIntOrNull(),
                    showPhoneToMembers = showPhone,
                    memberCanSendMessage = canMessage,
                    showAlias = showAlias,
                    m2mChatEnabled = messageChat,
                    managerCredit = event.managerCredit,
                    paymentMethodType = primaryType,
                    paymentIdentifier = primaryIdentifier,
                    paymentAccountHolderName = event.paymentAccountHolderName,
                    paymentMethods = listOf(
                        FundPaymentMethodItem.singlePrimary(
                            primaryType,
                            primaryIdentifier,
                            event.paymentAccountHolderName
                        )
                    ),
                    description = event.description,
                    currencyCode = event.currencyCode ?: "IRT",
                    token = event.token,
                    isLoaded = true
                )
            }
            is UpdateLotteryFundEvent.UpdateLotteryFund -> {
                val userPhone = event.userPhone
                // The flag is set only by a refresh that matched the current fund id. Before that,
                // the form may still hold the placeholder fee and repayment values set by
                // SetRequest.
                if (!requestLoaded) {
                    viewModelScope.launch {
                        eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.LoadingFundSettings)))
                    }
                    return
                }
                // When there is no request, the event is dropped silently.
                lotteryState.request?.let { req ->
                    viewModelScope.launch {
                        // isLoading is set before the IO call and cleared again in both the
                        // success and failure branches.
                        lotteryState = lotteryState.copy(isLoading = true)
                        // The use case runs on the IO dispatcher, and the state updates after it
                        // resume on the viewModelScope dispatcher.
                        val result = withContext(Dispatchers.IO) { useCase.updateLotteryFund(req) }
                        if (result.isSuccess){
                            val resp = result.getOrThrow()
                            lotteryState = lotteryState.copy(isLoading = false)
                            // ReloadDetails is posted before navigating up, so the details screen
                            // underneath refetches with the saved token, id and the caller's
                            // phone.
                            if (resp.status){
                                eventBus.post(FundDetailsEvent.ReloadDetails(
                                    req.token,
                                    req.id,
                                    userPhone,
                                ))
                                eventChannel.send(UiEvent.NavigateUp)
                            } else {
                                // Server error codes map either to a field error in state or to a
                                // snackbar, and unknown codes get a generic error. Field errors
                                // last only until the next updateLotteryFundFields call, which
                                // recomputes every error field.
                                when (resp.errorCode){
                                    "INVALID_IBAN" -> {
                                        lotteryState = lotteryState.copy(errInvalidPaymentMethod = UiText.StringResource(ir.privilor.core.R.string.InvalidIBAN))
                                    }
                                    "INVALID_CARD_NUMBER", "INVALID_PAYMENT_METHOD" -> {
                                        lotteryState = lotteryState.copy(errInvalidPaymentMethod = UiText.StringResource(ir.privilor.core.R.string.EnterValidCardNumber))
                                    }
                                    "CURRENCY_CHANGE_NOT_ALLOWED" -> {
                                        eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.FundCurrencyChangeNotAllowed)))
                                    }
                                    "PAYMENT_METHODS_SCHEMA_NOT_READY" -> {
                                        eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.FundPaymentMethodsSchemaNotReady)))
                                    }
                                    "PAYMENT_METHODS_REQUIRED",
                                    "PAYMENT_METHODS_LIMIT_EXCEEDED",
                                    "PAYMENT_IDENTIFIER_REQUIRED",
                                    "DUPLICATE_PAYMENT_METHOD",
                                    "MULTIPLE_PRIMARY_PAYMENT_METHODS" -> {
                                        lotteryState = lotteryState.copy(errInvalidPaymentMethod = UiText.StringResource(ir.privilor.core.R.string.FundPaymentMethodInvalid))
                                    }
                                    "INVALID_LOAN_FEE_RATE" -> {
                                        lotteryState = lotteryState.copy(errLoanFeePercent = UiText.StringResource(ir.privilor.core.R.string.err_fund_loan_fee_percent))
                                    }
                                    "INVALID_CURRENCY", "INVALID_VALUE_PER_SHARE" -> {
                                        lotteryState = lotteryState.copy(errLotteryValuePerShare = UiText.StringResource(ir.privilor.core.R.string.err_fund_per_lump_sum_deposit_amount_invalid))
                                    }
                                    "INVALID_REPAYMENT_TERM",
                                    "INVALID_REPAYMENT_INTERVAL",
                                    "INVALID_REPAYMENT_SCHEDULE" -> {
                                        eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.FundRepaymentScheduleInvalid)))
                                    }
                                    "REPAYMENT_SCHEDULE_SCHEMA_NOT_READY" -> {
                                        eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.FundRepaymentScheduleSchemaNotReady)))
                                    }
                                    else -> {
                                        eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.Error_Occurred)))
                                    }
                                }
                            }
                            // Logged for every response that was received, whether successful or
                            // rejected. The status is sent as "true" or "false" with the server
                            // message.
                            analytics(req.id, resp.status.toString(), resp.message)
                        } else {
                            // On a failed Result, the status is logged as "Error". A missing
                            // exception message is logged as the text "null", because toString is
                            // called on a nullable value.
                            lotteryState = lotteryState.copy(isLoading = false)
                            eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(2131755413)))
                            analytics(req.id, "Error", result.exceptionOrNull()?.message.toString())
                        }
                    }
                }
            }
        }
    }
    /**
     * Sends one analytics event under a fixed key with Id, Status and Message parameters. Id and
     * Message may be null.
     */
    private fun analytics(id: String?, status: String, message: String?){
        coreUseCases.analytics("h78i39",
            listOf(
                AdTraceParameter("Id", id),
                AdTraceParameter("Status", status),
                AdTraceParameter("Message", message)
            )
        )
    }

    /**
     * Normalizes the current list and then applies transform only to items flagged primary. Those
     * items are forced to stay primary after the transform, and all other items pass through
     * unchanged.
     */
    private fun updatePrimaryPaymentMethod(transform: (FundPaymentMethodItem) -> FundPaymentMethodItem) {
        val currentItems = lotteryState.request?.paymentMethods.orEmpty()
        val updatedItems = FundPaymentMethodItem.normalizeList(currentItems).map { item ->
            if (item.isPrimary) transform(item).copy(isPrimary = true) else item
        }
        updateLotteryFundFields(paymentMethods = updatedItems)
    }

    /**
     * Fetches the fund details and merges the loan fee, repayment settings and payment methods
     * into the form. On any failure, or a response for another fund, nothing changes and
     * requestLoaded stays false.
     */
    fun refreshCurrentFundFinancialSettings(fundId: String, token: String?) {
        viewModelScope.launch {
            val result = useCase.getLotteryFundDetails(
                GetLotteryFundDetailsRequest(
                    fundId,
                    token.orEmpty(),
                    false,
                    false,
                    false,
                    false
                )
            )
            if (result.isSuccess) {
                val resp = result.getOrThrow()
                // The id check drops a response that arrives after the form was seeded for a
                // different fund.
                if (resp.status && lotteryState.request?.id == fundId) {
                    val fund = resp.lottery
                    // The server's payment methods replace the form's only when that list is
                    // non-null and non-empty; otherwise the current list is kept.
                    val methods = fund.paymentMethods?.takeIf { it.isNotEmpty() }
                        ?: lotteryState.request?.paymentMethods.orEmpty()
                    // Values the user already edited are kept over the server's
                    val loanFeePercentInput = if (loanFeePercentEdited) {
                        lotteryState.loanFeePercentInput
                    } else {
                        // A missing server fee becomes 0 basis points, which is formatted as a
                        // whole percent.
                        FundLoanFee.formatWholePercent(fund.loanFeeBps ?: 0)
                    }
                    val repaymentScheduleEnabled = if (repaymentEdited) {
                        lotteryState.request?.repaymentScheduleEnabled ?: false
                    } else {
                        fund.repaymentScheduleEnabled == true
                    }
                    val repaymentTermCode = if (repaymentEdited) {
                        // "M12" and 30 are the same fallbacks that updateLotteryFundFields uses
                        // for its own defaults.
                        lotteryState.request?.repaymentTermCode ?: "M12"
                    } else {
                        fund.repaymentTermCode ?: "M12"
                    }
                    val repaymentIntervalDays = if (repaymentEdited) {
                        lotteryState.request?.repaymentIntervalDays ?: 30
                    } else {
                        fund.repaymentIntervalDays ?: 30
                    }
                    // Every field not passed here keeps its current value through the defaults of
                    // updateLotteryFundFields.
                    updateLotteryFundFields(
                        paymentMethods = methods,
                        loanFeePercentInput = loanFeePercentInput,
                        repaymentScheduleEnabled = repaymentScheduleEnabled,
                        repaymentTermCode = repaymentTermCode,
                        repaymentIntervalDays = repaymentIntervalDays
                    )
                    // Set only after the merged values are in state, so a save started later sends
                    // them.
                    requestLoaded = true
                }
            }
        }
    }

    fun previewRestoreBackup(backupJson: String, backupFileName: String) {
        // A blank backup is rejected locally with an invalid-backup snackbar, and no request is
        // made.
        if (backupJson.isBlank()) {
            viewModelScope.launch {
                eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.BackupInvalid)))
            }
            return
        }
        viewModelScope.launch {
            // The token is taken from the current request and is empty when the form has not been
            // seeded.
            val result = useCase.previewFundBackupUseCase(
                BackupPreviewRequest(
                    lotteryState.request?.token.orEmpty(),
                    backupJson
                )
            )
            if (result.isSuccess) {
                val response = result.getOrThrow()
                // The suggested restore name is cut to 19 characters, which matches the under-20
                // limit that updateLotteryFundFields applies to fund names.
                backupRestoreState = backupRestoreState.copy(
                    preview = response.preview,
                    restoreFundName = response.preview?.getSafeFundName()?.take(19).orEmpty(),
                    isPreviewLoading = false
                )
                // A rejected or empty preview is still stored, with a null preview, so the restore
                // step is blocked by its preview check.
                if (!response.status || response.preview == null) {
                    eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.BackupInvalid)))
                }
            }
            // A failed call clears only the loading flag and keeps any earlier preview.
            if (result.isFailure) {
                backupRestoreState = backupRestoreState.copy(isPreviewLoading = false)
                eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(2131755413)))
            }
        }
    }

    fun restoreCurrentFundFromBackup(
        token: String,
        fundId: String,
        state: UpdateFundBackupRestoreState,
        userPhone: String,
    ) {
        // Restoring needs a preview, and a restore name of at least 4 characters, which is the
        // same rule as the fund name field. For example, "Fund" passes and "Abc" shows the name
        // error.
        if (state.preview == null) {
            viewModelScope.launch {
                eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.BackupInvalid)))
            }
            return
        }
        if (state.restoreFundName.length <= 3) {
            viewModelScope.launch {
                eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(2131755090)))
            }
            return
        }
        viewModelScope.launch {
            // Member-related parts of the backup are only restored together with the members
            val includeMembers = state.includeMembers
            // If includeMembers is false, transactions, messages and transaction requests are all
            // sent as false, whatever the checkboxes say.
            val includeTransactions = includeMembers && state.includeTransactions
            val includeMessages = includeMembers && state.includeMessages
            // Transaction requests also need includeTransactions. For example, members true,
            // transactions false and requests true sends requests as false.
            val includeTransactionRequests = includeMembers && state.includeTransactions && state.includeTransactionRequests
            val result = useCase.restoreFundBackup(
                RestoreFundBackupRequest(
                    token,
                    fundId,
                    state.backupJson,
                    state.restoreFundName,
                    state.includeFundInfo,
                    includeMembers,
                    includeTransactions,
                    includeMessages,
                    includeTransactionRequests
                )
            )
            // Success reloads the details screen through the EventBus and leaves. A false status
            // only shows a generic error, and the form state is not touched.
            if (result.isSuccess) {
                val response = result.getOrThrow()
                backupRestoreState = backupRestoreState.copy(isRestoreLoading = false)
                if (response.status) {
                    eventBus.post(
                        FundDetailsEvent.ReloadDetails(
                            token,
                            fundId,
                            userPhone
                        )
                    )
                    eventChannel.send(UiEvent.NavigateUp)
                } else {
                    eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(ir.privilor.core.R.string.Error_Occurred)))
                }
            }
            // A failed Result clears the restore loading flag and shows a snackbar, and the user
            // stays on the screen.
            if (result.isFailure) {
                backupRestoreState = backupRestoreState.copy(isRestoreLoading = false)
                eventChannel.send(UiEvent.ShowSnackBar(UiText.StringResource(2131755413)))
            }
        }
    }

    /**
     * Each parameter defaults to the current state, so callers pass only what changed. Defaults
     * are evaluated in order, so the paymentMethods default can use paymentMethodType and
     * paymentIdentifier. The rebuilt request keeps the previous name or time when the new one has
     * 20 or more characters, and the previous count when the new count is 10 or more. For example,
     * a count of 12 keeps the old count. The description is cut to 2000 characters, and
     * managerCredit follows the primary identifier only for IR_CARD.
     */
    fun updateLotteryFundFields(
        id: String? = lotteryState.request?.id ?: "",
        fundName: String? = lotteryState.request?.fundName ?: "",
        valuePerShareInput: String = lotteryState.valuePerShareInput,
        loanFeePercentInput: String = lotteryState.loanFeePercentInput,
        repaymentScheduleEnabled: Boolean = lotteryState.request?.repaymentScheduleEnabled ?: false,
        repaymentTermCode: String = lotteryState.request?.repaymentTermCode ?: "M12",
        repaymentIntervalDays: Int = lotteryState.request?.repaymentIntervalDays ?: 30,
        lotteryTime: String? = lotteryState.request?.lotteryTime ?: "",
        lotteryCount: Int? = lotteryState.request?.lotteryCount ?: 0,
        showPhoneToMembers: Boolean = (lotteryState.request?.showPhoneToMembers ?: "1") == "1",
        memberCanSendMessage: Boolean = (lotteryState.request?.memberCanSendMessage ?: "1") == "1",
        showAlias: Boolean = (lotteryState.request?.showAlias ?: "0") == "1",
        m2mChatEnabled: Boolean = (lotteryState.request?.m2mChatEnabled ?: "1") == "1",
        managerCredit: String? = lotteryState.request?.managerCredit ?: "",
        paymentMethodType: FundPaymentMethodType = FundPaymentMethodType.fromApi(lotteryState.request?.paymentMethodType),
        paymentIdentifier: String = lotteryState.request?.paymentIdentifier
            ?: lotteryState.request?.managerCredit ?: "",
        paymentAccountHolderName: String = lotteryState.request?.paymentAccountHolderName ?: "",
        paymentMethods: List<FundPaymentMethodItem> = lotteryState.request?.paymentMethods
            ?: listOf(FundPaymentMethodItem.singlePrimary(paymentMethodType, paymentIdentifier, paymentAccountHolderName)),
        description: String = lotteryState.request?.description ?: "",
        currencyCode: String = lotteryState.request?.currencyCode ?: "IRT",
        token: String? = lotteryState.request?.token,
        isLoaded: Boolean = lotteryState.isLoaded
    ) {
        val selectedCurrency = FundCurrency.fromCode(currencyCode)
        // If normalizeInput rejects the text, the previous input is kept, so an invalid keystroke
        // leaves the field as it was. An unparsable amount is stored as 0.
        val normalizedValuePerShare = FundMoney.normalizeInput(valuePerShareInput, selectedCurrency)
            ?: lotteryState.valuePerShareInput
        val valuePerShare = FundMoney.parseAtomic(normalizedValuePerShare, selectedCurrency) ?: 0L
        // A rejected fee text also keeps the previous input. If parseBps then returns null, the
        // fee error shows, even for an empty field, and the request carries 0.
        val normalizedLoanFeePercent = FundLoanFee.normalizePercentInput(loanFeePercentInput)
            ?: lotteryState.loanFeePercentInput
        val loanFeeBps = FundLoanFee.parseBps(normalizedLoanFeePercent)
        // The term code is mapped through termForCode and its own code, and the interval is then
        // normalized for that term.
        val normalizedRepaymentTermCode = FundRepaymentSchedule.termForCode(repaymentTermCode).code
        val normalizedRepaymentIntervalDays = FundRepaymentSchedule.normalizeInterval(normalizedRepaymentTermCode, repaymentIntervalDays)
        // isValid starts true, and each failed check below clears it. Every error field is rebuilt
        // on each call.
        var isValid = true
        // The phone number is never shown while the alias is shown
        val normalizedShowPhoneToMembers = showPhoneToMembers && !showAlias
        val normalizedPaymentMethods = FundPaymentMethodItem.normalizeList(paymentMethods)
        // The primary is the first item flagged primary, or otherwise the first item of the
        // normalized list. Its type and identifier fill the single-method fields of the request.
        val primaryPaymentMethod = normalizedPaymentMethods.firstOrNull { it.isPrimary } ?: normalizedPaymentMethods.first()
        val resolvedPrimaryType = primaryPaymentMethod.resolvedType
        val resolvedPrimaryIdentifier = primaryPaymentMethod.identifier
        // Empty fields make the form invalid without showing an error text
        var errLotteryFundName: UiText.StringResource? = null
        // A null name skips this check. A name of 1 to 3 characters shows the error, while an
        // empty name is invalid without any text.
        if (fundName != null && fundName.length <= 3){
            if (fundName.isNotEmpty()) errLotteryFundName = UiText.StringResource(2131755090)
            isValid = false
        }
        var errLotteryValuePerShare: UiText.StringResource? = null
        // A blank share value makes the form invalid without error text. A non-blank value that
        // fails the FUND_SHARE check shows the amount error.
        if (!FundMoney.isValid(normalizedValuePerShare, selectedCurrency, FundMoneyPurpose.FUND_SHARE)) {
            if (normalizedValuePerShare.isNotBlank()) {
                errLotteryValuePerShare = UiText.StringResource(ir.privilor.core.R.string.err_fund_per_lump_sum_deposit_amount_invalid)
            }
            isValid = false
        }
        var errLoanFeePercent: UiText.StringResource? = null
        // Unlike the other fields, an unparsable fee always shows its error text, even when the
        // input is empty.
        if (loanFeeBps == null){
            errLoanFeePercent = UiText.StringResource(ir.privilor.core.R.string.err_fund_loan_fee_percent)
            isValid = false
        }
        var errLotteryTime: UiText.StringResource? = null
        // The time follows the same rule as the name: 1 to 3 characters shows the error, and an
        // empty time gives no text.
        if (lotteryTime != null && lotteryTime.length <= 3){
            if (lotteryTime.isNotEmpty()) errLotteryTime = UiText.StringResource(2131755093)
            isValid = false
        }
        var errLotteryCount: UiText.StringResource? = null
        // A count of 0 is invalid silently, while a null or negative count shows the error. For
        // example, -1 shows it and 0 does not.
        if (lotteryCount == null || lotteryCount <= 0){
            if (lotteryCount != 0) errLotteryCount = UiText.StringResource(2131755092)
            isValid = false
        }
        var errInvalidPaymentMethod: UiText.StringResource? = null
        // Any payment list that FundPaymentMethodItem.isValid rejects always sets the error text,
        // even when the fields are only empty.
        if (!FundPaymentMethodItem.isValid(normalizedPaymentMethods)){
            errInvalidPaymentMethod = UiText.StringResource(ir.privilor.core.R.string.FundPaymentMethodInvalid)
            isValid = false
        }
        // Over-long name, time or count keeps the previous value
        lotteryState = lotteryState.copy(
            request = UpdateLotteryFundRequest(
                if ((fundName?.length ?: 0) < 20) fundName ?: "" else lotteryState.request?.fundName ?: "",
                id ?: "",
                if ((lotteryCount ?: 0) < 10) lotteryCount ?: 0 else lotteryState.request?.lotteryCount ?: 0,
                if ((lotteryTime?.length ?: 0) < 20) lotteryTime ?: "" else lotteryState.request?.lotteryTime ?: "",
                if (m2mChatEnabled) "1" else "0",
                if (resolvedPrimaryType == FundPaymentMethodType.IR_CARD) resolvedPrimaryIdentifier else managerCredit ?: "",
                resolvedPrimaryType.apiValue,
                resolvedPrimaryIdentifier,
                primaryPaymentMethod.accountHolderName,
                normalizedPaymentMethods,
                if (description.length >= 2000) description.take(2000) else description,
                if (showAlias) "1" else "0",
                if (normalizedShowPhoneToMembers) "1" else "0",
                if (memberCanSendMessage) "1" else "0",
                token ?: "",
                valuePerShare,
                selectedCurrency.code,
                loanFeeBps ?: 0,
                repaymentScheduleEnabled,
                normalizedRepaymentTermCode,
                normalizedRepaymentIntervalDays
            ),
            isValid = isValid,
            valuePerShareInput = normalizedValuePerShare,
            loanFeePercentInput = normalizedLoanFeePercent,
            isLoaded = isLoaded,
            errLotteryFundName = errLotteryFundName,
            errLotteryValuePerShare = errLotteryValuePerShare,
            errLoanFeePercent = errLoanFeePercent,
            errLotteryCount = errLotteryCount,
            errInvalidPaymentMethod = errInvalidPaymentMethod,
            errLotteryTime = errLotteryTime
        )
    }
}
