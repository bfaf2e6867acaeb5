/*
 * Holds two separate Compose states: the create-fund form and a backup import. SetToken must come
 * first, because it stores the token and seeds the request; until then every form setter is a
 * no-op. submit checks the fields into per-field errors, then builds the final request and sends
 * it. Both submit and importBackup post ReloadLotteryFunds on the EventBus and run the screen's
 * callback when they succeed. On failure they send a one-shot snackbar through events. The backup
 * path runs preview, then name and section edits, then import.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core.event.LotteryFundEvent
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.model.loan.FundRepaymentSchedule
import ir.privilor.core_ui.model.loan.FundScheduleCalendar
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.core_ui.model.money.FundLoanFee
import ir.privilor.core_ui.model.money.FundMoney
import ir.privilor.core_ui.model.money.FundMoneyPurpose
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType
import ir.privilor.lottery_fund_domain.model.request.add_lottery_fund.AddLotteryFundRequest
import ir.privilor.lottery_fund_domain.model.request.backup.BackupImportRequest
import ir.privilor.lottery_fund_domain.model.request.backup.BackupPreviewRequest
import ir.privilor.lottery_fund_domain.use_case.LotteryUseCases
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.add_lottery_fund.AddLotteryFundEvent
import ir.privilor.lottery_fund_presentation.model.add_lottery_fund.AddLotteryFundState
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The create-fund screen: the form's request, checked and sent to add.php on submit, and a backup
 * file previewed and imported into a new fund. Both need the user's ADD_FUND service. State is
 * written on the main thread only.
 */
@HiltViewModel
class AddLotteryFundViewModel @Inject constructor(
    private val useCases: LotteryUseCases,
    private val eventBus: EventBus,
) : ViewModel() {
    /**
     * A private set means only this class replaces the state, and each replacement recomposes the
     * screen.
     */
    var state by mutableStateOf(AddLotteryFundState())
        private set
    var backupImportState by mutableStateOf(AddFundBackupImportUiState())
        private set

    /**
     * A buffered channel lets trySend queue events without suspending; receiveAsFlow hands each
     * event to just one collector.
     */
    private val eventChannel = Channel<UiEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()
    /**
     * Holds "" until SetToken arrives, and every request sent reads it.
     */
    private var token = ""

    fun onEvent(event: AddLotteryFundEvent) {
        when (event) {
            is AddLotteryFundEvent.SetToken -> {
                // A null token is stored as "".
                token = event.token.orEmpty()
                // The request is seeded only once, so a repeated SetToken updates the token but
                // keeps the typed form. newRequest reads the token assigned just above.
                if (state.addLotteryFundRequest == null) state = state.copy(addLotteryFundRequest = newRequest(event.currency))
            }
            is AddLotteryFundEvent.ShowSnackBar -> eventChannel.trySend(UiEvent.ShowSnackBar(event.message))
            AddLotteryFundEvent.OnBackClicked -> eventChannel.trySend(UiEvent.NavigateUp)
        }
    }

    /**
     * The arguments are positional, so their order must match AddLotteryFundRequest's constructor.
     * The device's default time zone id is sent and also chooses the default schedule calendar.
     */
    private fun newRequest(currency: String) = AddLotteryFundRequest(
        "", FundPaymentMethodType.IR_CARD.apiValue, "", "", emptyList(), "", "", 0, "", 0, token, 0L, currency,
        TimeZone.getDefault().id, FundScheduleCalendar.defaultForTimezone(TimeZone.getDefault().id).apiValue, 0,
        false, "M12", 30, "1", "1", "0", "1",
    )

    /**
     * Does nothing while the request is null, that is, before SetToken.
     */
    private fun edit(change: AddLotteryFundRequest.() -> AddLotteryFundRequest) {
        state.addLotteryFundRequest?.let { state = state.copy(addLotteryFundRequest = it.change()) }
    }

    /**
     * The request carries booleans as the strings "1" and "0".
     */
    private fun flag(on: Boolean) = if (on) "1" else "0"

    // Over-long names and times keep the previous value, as the update form does.
    fun setFundName(value: String) = edit { if (value.length < 20) copy(fundName = value) else this }
    fun setLotteryTime(value: String) = edit { if (value.length < 20) copy(lotteryTime = value) else this }
    /**
     * Non-numeric input becomes 0; for example "12a" gives 0, which submit then reports as a
     * lottery count error.
     */
    fun setLotteryCount(value: String) = edit { if (value.length < 10) copy(lotteryCount = value.toIntOrNull() ?: 0) else this }
    /**
     * A longer description is cut to its first 2000 characters rather than refused.
     */
    fun setDescription(value: String) = edit { copy(description = value.take(2000)) }
    fun setPhoneNumberVisibility(value: Boolean) = edit { copy(showPhoneToMembers = flag(value)) }
    fun setCanSendMessages(value: Boolean) = edit { copy(memberCanSendMessage = flag(value)) }
    fun setShowAlias(value: Boolean) = edit { copy(showAlias = flag(value)) }
    fun setChatAccess(value: Boolean) = edit { copy(m2mChatEnabled = flag(value)) }
    fun setCurrency(value: FundCurrency) = edit { copy(currencyCode = value.code) }
    fun setRepaymentScheduleEnabled(value: Boolean) = edit { copy(repaymentScheduleEnabled = value) }
    fun setRepaymentTermCode(value: String) = edit { copy(repaymentTermCode = value) }
    /**
     * Non-numeric input becomes 0; submit later normalizes the interval against the chosen term.
     */
    fun setRepaymentIntervalDays(value: String) = edit { copy(repaymentIntervalDays = value.toIntOrNull() ?: 0) }
    fun setScheduleCalendarSystem(value: String) = edit { copy(scheduleCalendarSystem = value) }
    fun setPaymentMethodsList(value: List<FundPaymentMethodItem>) = edit { copy(paymentMethods = value) }

    /**
     * The currency comes from the request's code. When normalizeInput returns null, the keystroke
     * is dropped and the previous text stays.
     */
    fun setRepaymentMoney(value: String) {
        val currency = FundCurrency.fromCode(state.addLotteryFundRequest?.currencyCode)
        FundMoney.normalizeInput(value, currency)?.let { state = state.copy(repaymentAmount = it) }
    }

    /**
     * Input that normalizePercentInput refuses leaves the previous text unchanged.
     */
    fun setLoanFeePercent(value: String) {
        FundLoanFee.normalizePercentInput(value)?.let { state = state.copy(loanFeePercent = it) }
    }

    /**
     * Creates the fund from [state]'s request. Without an available ADD_FUND service nothing is
     * sent and [onServiceUnavailable] runs; a field that fails its check shows its error instead.
     */
    fun submit(state: AddLotteryFundState, serviceStatus: ServiceStatus, onSuccess: () -> Unit, onServiceUnavailable: () -> Unit) {
        // Checks the state passed in, not this.state, so a tap while a send is running is ignored.
        if (state.isLoading) return
        // Service availability is checked before the fields, so no field errors appear when the
        // service is off.
        if (!serviceStatus.isAvailable) return onServiceUnavailable()
        val form = state.addLotteryFundRequest ?: return
        val currency = FundCurrency.fromCode(form.currencyCode)
        // parseAtomic may give null; only isValid decides the error, and null is sent as 0.
        val valuePerShare = FundMoney.parseAtomic(state.repaymentAmount, currency)
        val loanFeeBps = FundLoanFee.parseBps(state.loanFeePercent)
        // The normalized list fills the request, while the validity check below runs on the raw
        // list.
        val methods = FundPaymentMethodItem.normalizeList(form.paymentMethods)
        // Every error is recomputed, so a field that is now fixed loses its old error. Names of 3
        // or fewer trimmed characters fail: "Abc" fails and "Abcd" passes.
        val checked = state.copy(
            fundNameError = if (form.fundName.trim().length <= 3) UiText.StringResource(R.string.add_fund_error_name_too_short) else null,
            valuePerShareError = if (!FundMoney.isValid(state.repaymentAmount, currency, FundMoneyPurpose.FUND_SHARE))
                UiText.StringResource(ir.privilor.core.R.string.err_fund_per_lump_sum_deposit_amount_invalid) else null,
            lotteryTimeError = if (form.lotteryTime.trim().length <= 3) UiText.StringResource(R.string.add_fund_error_lottery_time) else null,
            lotteryCountError = if (form.lotteryCount <= 0) UiText.StringResource(R.string.add_fund_error_lottery_count) else null,
            loanFeePercentError = if (loanFeeBps == null) UiText.StringResource(ir.privilor.core.R.string.err_fund_loan_fee_percent) else null,
            paymentMethodsError = if (!FundPaymentMethodItem.isValid(form.paymentMethods))
                UiText.StringResource(ir.privilor.core.R.string.FundPaymentMethodInvalid) else null,
        )
        val valid = listOf(checked.fundNameError, checked.valuePerShareError, checked.lotteryTimeError, checked.lotteryCountError,
            checked.loanFeePercentError, checked.paymentMethodsError).all { it == null }
        // isLoading turns on only when every check passes, so a failed check leaves the form
        // usable.
        this.state = checked.copy(isLoading = valid)
        if (!valid) return
        // The primary method's type, identifier and holder fill the request's single-method
        // fields, and managerCredit gets the identifier only for an IR card.
        val primary = methods.first { it.isPrimary }
        // The term is resolved through termForCode, and the interval is normalized against that
        // resolved code.
        val termCode = FundRepaymentSchedule.termForCode(form.repaymentTermCode).code
        val request = form.copy(
            token = token, fundName = form.fundName.trim(), valuePerShare = valuePerShare ?: 0L, loanFeeBps = loanFeeBps ?: 0,
            paymentMethods = methods, paymentMethodType = primary.resolvedType.apiValue, paymentIdentifier = primary.identifier,
            paymentAccountHolderName = primary.accountHolderName,
            managerCredit = if (primary.resolvedType == FundPaymentMethodType.IR_CARD) primary.identifier else "",
            repaymentTermCode = termCode,
            repaymentIntervalDays = FundRepaymentSchedule.normalizeInterval(termCode, form.repaymentIntervalDays),
            // The phone is never shown while the alias is.
            showPhoneToMembers = flag(form.showPhoneToMembers == "1" && form.showAlias != "1"),
        )
        viewModelScope.launch {
            // getOrNull turns a failed call into null, which is handled like a false status.
            val response = useCases.addLotteryFundUseCase(request).getOrNull()
            // isLoading is cleared before the branch, so both outcomes unlock the form.
            this@AddLotteryFundViewModel.state = this@AddLotteryFundViewModel.state.copy(isLoading = false)
            if (response?.status == true) {
                eventBus.post(LotteryFundEvent.ReloadLotteryFunds(token))
                onSuccess()
            } else {
                // Shows the server's message when there is one, otherwise the generic connection
                // text.
                eventChannel.send(UiEvent.ShowSnackBar(response?.message?.let(UiText::DynamicString)
                    ?: UiText.StringResource(R.string.pleas_check_your_internet)))
            }
        }
    }

    /**
     * Replaces the whole state; the screen uses it for options this class doesn't set, such as
     * pasteShareIds and the restore flags.
     */
    fun updateBackupImportState(state: AddFundBackupImportUiState) {
        backupImportState = state
    }

    fun clearSelectedBackupFile() = updateBackupImportState(AddFundBackupImportUiState())

    /** Asks the server what the backup holds; the new fund takes its name unless the user changes it. */
    fun onBackupFileSelected(backupJson: String, fileName: String) {
        // A new file replaces any earlier preview and resets the section choices to their
        // defaults.
        backupImportState = AddFundBackupImportUiState(fileName = fileName, backupJson = backupJson, isLoading = true)
        viewModelScope.launch {
            val response = useCases.previewFundBackupUseCase(BackupPreviewRequest(token, backupJson)).getOrNull()
            // A preview counts only when the response status is true.
            val preview = response?.preview?.takeIf { response.status }
            if (preview == null) {
                // A failed preview clears the selected file entirely.
                backupImportState = AddFundBackupImportUiState()
                eventChannel.send(UiEvent.ShowSnackBar(response?.message?.let(UiText::DynamicString)
                    ?: UiText.StringResource(R.string.error_backup_file)))
            } else {
                backupImportState = backupImportState.copy(isLoading = false, preview = preview, fundName = preview.getSafeFundName())
            }
        }
    }

    /**
     * Cut to 19 characters, the same limit setFundName keeps.
     */
    fun onBackupImportFundNameChange(value: String) = updateBackupImportState(backupImportState.copy(fundName = value.take(19)))
    fun onBackupImportMembersChange(value: Boolean) = updateBackupImportState(backupImportState.copy(members = value))
    fun onBackupImportTransactionsChange(value: Boolean) = updateBackupImportState(backupImportState.copy(transactions = value))
    fun onBackupImportMessagesChange(value: Boolean) = updateBackupImportState(backupImportState.copy(messages = value))
    fun onBackupImportTransactionRequestsChange(value: Boolean) =
        updateBackupImportState(backupImportState.copy(transactionRequests = value))

    /** Creates a new fund from the previewed backup with the chosen sections. */
    fun importBackup(onSuccess: () -> Unit) {
        // The request is built from this snapshot, not from later edits.
        val backup = backupImportState
        val json = backup.backupJson ?: return
        // Blocks a second import while one is running and any import before a preview exists.
        if (backup.isImporting || backup.preview == null) return
        // A blank or whitespace-only name is refused with the name-too-short message.
        if (backup.fundName.isBlank()) {
            eventChannel.trySend(UiEvent.ShowSnackBar(UiText.StringResource(R.string.add_fund_error_name_too_short)))
            return
        }
        // isImporting is set before launching, so a second tap returns at the check above.
        backupImportState = backup.copy(isImporting = true)
        viewModelScope.launch {
            val response = useCases.importFundBackupUseCase(
                BackupImportRequest(token, json, backup.fundName.trim(), backup.members, backup.transactions, backup.messages,
                    backup.transactionRequests),
            ).getOrNull()
            // Cleared in both outcomes so the import can be retried.
            backupImportState = backupImportState.copy(isImporting = false)
            if (response?.status == true) {
                eventBus.post(LotteryFundEvent.ReloadLotteryFunds(token))
                // Success resets the import state, which empties the import card.
                backupImportState = AddFundBackupImportUiState()
                onSuccess()
            } else {
                eventChannel.send(UiEvent.ShowSnackBar(response?.message?.let(UiText::DynamicString)
                    ?: UiText.StringResource(R.string.pleas_check_your_internet)))
            }
        }
    }
}
