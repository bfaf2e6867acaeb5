/*
 * Shows the edit-fund screen: one effect pushes the route's values into the view model as a
 * SetRequest and then refreshes the fund's financial settings, and another fades the content in
 * and then handles the view model's one-off events. A restore from backup starts at the document
 * picker: the file is read on the IO dispatcher, stored in the view model's restore state with the
 * preview marked as loading, and then sent for preview. A second composable of the same name draws
 * the settings form by handing its values and callbacks to AddFundForm. Both the backup card and
 * the form read the view model's backupRestoreState and lotteryState.
 */
package ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.model.loan.FundRepaymentSchedule
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.update_lottery_fund.UpdateLotteryFundEvent
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddLotteryFundTopBar
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.AddFundForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

/**
 * The edit-fund destination (update_lottery_fund_screen/...), in the order of its caller
 * (familybank's ComposeSlotLambda kind 0): the fund's values come from the route, the payment
 * account holder name and the description from the details screen's saved state. It loads the
 * request, refreshes the fund's financial settings, and shows the backup card over the form.
 */
@Composable
fun UpdateLotteryFundScreen(
    modifier: Modifier?,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Boolean,
    phone: String,
    token: String?,
    fundId: String,
    name: String,
    valuePerShare: String,
    lotteryTime: String,
    lotteryCount: String,
    managerCredit: String,
    paymentMethodType: String,
    paymentIdentifier: String,
    paymentAccountHolderName: String,
    currencyCode: String,
    canChangeCurrency: Boolean,
    description: String,
    showAlias: String,
    m2mChatEnabled: String,
    showPhoneToMembers: String,
    memberCanSendMessage: String,
    viewModel: UpdateLotteryFundViewModel?,
) {
    // A view model passed in is used as is; otherwise Hilt supplies one scoped to the current
    // navigation entry.
    val vm = viewModel ?: hiltViewModel<UpdateLotteryFundViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts at 0, so the content stays invisible until the second effect animates it to 1 over
    // 300 ms.
    val contentAlpha = remember { Animatable(0f) }
    // The default term comes from termForCode(null); its code is sent as the repayment term, with
    // 30 days passed through normalizeInterval for that term, and 30 is also handed to the
    // content.
    val defaultTerm = FundRepaymentSchedule.termForCode(null).code
    // Keyed on the fund id, holder name and description only, so a change to one of these resends
    // the whole request, while a change to any other route value alone does not rerun it; a null
    // token is sent as an empty string.
    LaunchedEffect(fundId, paymentAccountHolderName, description) {
        vm.onEvent(
            UpdateLotteryFundEvent.SetRequest(
                token.orEmpty(), fundId, name, valuePerShare, lotteryTime, lotteryCount, managerCredit, paymentMethodType,
                paymentIdentifier, paymentAccountHolderName, description, showAlias, m2mChatEnabled, showPhoneToMembers,
                memberCanSendMessage, currencyCode, defaultTerm, FundRepaymentSchedule.normalizeInterval(defaultTerm, 30),
                canChangeCurrency,
            )
        )
        // Runs after onEvent returns, in the same coroutine, and gets the raw, possibly null
        // token.
        vm.refreshCurrentFundFinancialSettings(fundId, token)
    }
    // Keyed on the view model, so collection starts once for each instance, and only after the 300
    // ms fade has finished.
    LaunchedEffect(vm) {
        contentAlpha.animateTo(1f, tween(300))
        // The save sends its events from an IO coroutine; they are handled on the main thread (navigation needs it).
        withContext(Dispatchers.Main.immediate) {
            // showSnackbar suspends until the snackbar is dismissed, so the next event waits until
            // then.
            vm.eventFlow.collect { event ->
                when (event) {
                    is UiEvent.ShowSnackBar -> snackbarHostState.showSnackbar(event.message.asString(context))
                    // The Boolean returned by onBack is ignored here.
                    UiEvent.NavigateUp -> onBack()
                    is UiEvent.Navigate -> Unit
                }
            }
        }
    }
    // The chosen backup is read, kept in the restore state and previewed by the server.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri ?: return@rememberLauncherForActivityResult
        // Runs in the screen's composition scope, so leaving the screen cancels a read that is
        // still in progress.
        scope.launch {
            // Any failure to read the file shows the error snackbar and returns, leaving the
            // restore state unchanged.
            val (json, fileName) = runCatching { readBackupFile(context, uri) }.getOrElse {
                snackbarHostState.showSnackbar(context.getString(R.string.error_backup_file))
                return@launch
            }
            // The copy keeps the current restore state's other fields, ties the backup to this
            // fund, and sets isPreviewLoading before the preview request is sent.
            vm.updateBackupRestoreState(
                vm.backupRestoreState().copy(lotteryId = fundId, backupJson = json, backupFileName = fileName, isPreviewLoading = true)
            )
            vm.previewRestoreBackup(json, fileName)
        }
    }
    // A null modifier becomes a plain Modifier; UpdateLotteryFundContent builds the body, which is
    // then called with the scaffold's padding.
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = { AddLotteryFundTopBar(stringResource(R.string.update_fund_action), { onBack() }) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        UpdateLotteryFundContent(
            contentAlpha, rememberScrollState(), localSpacing.current, localSizing.current, vm.backupRestoreState, launcher, vm,
            phone, vm.lotteryState, defaultTerm, 30, context, showPhoneToMembers, showAlias,
        )(padding)
    }
}

/** The file's text and its name (the provider's display name, else the last path segment). */
private suspend fun readBackupFile(context: Context, uri: Uri): Pair<String, String> = withContext(Dispatchers.IO) {
    // A null stream becomes FileNotFoundException, which the caller's runCatching turns into the
    // error snackbar; use closes the reader once the text is read.
    val json = context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }
        ?: throw FileNotFoundException(uri.toString())
    // Failing to look up the name is not fatal: any exception gives null, and the fallbacks below
    // apply.
    val name = runCatching {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // getColumnIndex returns -1 when the provider has no display-name column, and
            // moveToFirst is false for an empty cursor; both give null.
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    }.getOrNull()
    // The name falls back from the display name to the URI's last path segment, then to
    // "backup.json" when both are null.
    json.orEmpty() to (name ?: uri.lastPathSegment ?: "backup.json")
}

/**
 * The settings form of the edit-fund screen: the fund form that creating a fund uses, with the
 * update's values and its submit.
 */
@Composable
fun UpdateLotteryFundScreen(
    modifier: Modifier,
    spacing: Spacing,
    sizing: Sizing,
    fundName: String,
    showAliasToMembers: Boolean,
    showRealCardHolderToMembers: Boolean,
    m2mChatEnabled: Boolean,
    memberCanSendMessage: Boolean,
    showPhoneToMembers: Boolean,
    amount: String,
    loanFeePercent: String,
    isValid: Boolean,
    isLoading: Boolean,
    currency: FundCurrency,
    lotteryTime: String,
    lotteryCount: Int?,
    lotteryCountError: String?,
    repaymentScheduleEnabled: Boolean,
    repaymentTermCode: String,
    repaymentIntervalDays: Int,
    paymentMethods: List<FundPaymentMethodItem>,
    description: String,
    paymentMethodsError: String?,
    valuePerShareError: String?,
    nameError: String?,
    loanFeePercentError: String?,
    lotteryTimeError: String?,
    onNameChange: (Any?) -> Unit,
    onValuePerShareChange: (Any?) -> Unit,
    onCurrencyChange: (Any?) -> Unit,
    onLotteryTimeChange: (Any?) -> Unit,
    onLoanFeePercentChange: (Any?) -> Unit,
    onRepaymentScheduleEnabledChange: (Any?) -> Unit,
    onRepaymentTermChange: (Any?) -> Unit,
    onRepaymentIntervalChange: (Any?) -> Unit,
    onLotteryCountChange: (Any?) -> Unit,
    onPaymentMethodsChange: (Any?) -> Unit,
    onDescriptionChange: (Any?) -> Unit,
    onShowPhoneToMembersChange: (Any?) -> Unit,
    onShowAliasChange: (Any?) -> Unit,
    onM2mChatEnabledChange: (Any?) -> Unit,
    onMemberCanSendMessageChange: (Any?) -> Unit,
    onSubmit: () -> Unit,
) {
    // The interval arrives from the form as text and is forwarded only when it parses as an Int,
    // so "" or "12a" never reaches onRepaymentIntervalChange; the positional literals false and
    // true are fixed for this form.
    AddFundForm(
        modifier, spacing, sizing, stringResource(R.string.update_fund_subtitle), stringResource(R.string.update_fund_action),
        isLoading, isValid, fundName, amount, currency, false, lotteryTime, lotteryCount, loanFeePercent, true,
        repaymentScheduleEnabled, repaymentTermCode, repaymentIntervalDays, paymentMethods, description, showPhoneToMembers,
        memberCanSendMessage, showRealCardHolderToMembers, m2mChatEnabled, nameError, valuePerShareError, lotteryTimeError,
        lotteryCountError, loanFeePercentError, paymentMethodsError, onNameChange, onValuePerShareChange, onCurrencyChange,
        onLotteryTimeChange, onLoanFeePercentChange, onRepaymentScheduleEnabledChange, onRepaymentTermChange,
        { days -> days.toIntOrNull()?.let(onRepaymentIntervalChange) }, onLotteryCountChange, onPaymentMethodsChange,
        onDescriptionChange, onShowPhoneToMembersChange, onMemberCanSendMessageChange, onShowAliasChange,
        onM2mChatEnabledChange, onSubmit = onSubmit,
    )
}
