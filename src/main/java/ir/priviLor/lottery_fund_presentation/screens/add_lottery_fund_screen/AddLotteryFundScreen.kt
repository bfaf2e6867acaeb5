/*
 * Lets the user create a lottery fund, with an option to import a backup file first.
 * AddLotteryFundScreen reads state from AddLotteryFundViewModel and hands it to
 * AddLotteryFundContent. Field edits go back to the model through updateBackupImportState, and
 * file picks go through onBackupFileSelected. On entry it sends SetToken, fades the content in,
 * and then routes the model's one-off UiEvents to the snackbar or the navigation callbacks. Two
 * IO-bound helpers read the picked file's text and its display name before the model sees them.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.components.TopBarShadowDefaults
import ir.privilor.core_ui.components.topBarShadow
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.add_lottery_fund.AddLotteryFundEvent
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.AddFundForm
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.AddLotteryFundContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles snackbar and navigation for this screen only through the callbacks passed in. services
 * comes from the caller, and onGetServices is wired to the retry action.
 */
@Composable
fun AddLotteryFundScreen(
    model: AddLotteryFundViewModel = hiltViewModel(),
    token: String?,
    services: List<ServiceStatus>,
    openSubscriptionAlertDialog: () -> Unit,
    onGetServices: () -> Unit,
    onNavigate: (UiEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    snackBarHostState: SnackbarHostState,
) {

    val scroll = rememberScrollState()
    val sizing = LocalSizing.current
    val spacing = LocalSpacing.current
    val context = LocalContext.current
    // Scope tied to this composition. The picker callback launches its file reads here, so they
    // are cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    val colors = MaterialTheme.colorScheme

    // Both are read during composition, so each recomposition passes the model's current snapshot
    // down to the content.
    val session = model.state
    val backupImport = model.backupImportState

    // Starts fully transparent. It is animated to 1 in the entry effect and applied as the
    // content's alpha.
    val fadeIn = remember { Animatable(0f) }
    // Any UI language other than Persian defaults the fund currency to USD
    val isUsd = stringResource(R.string.format_persian_lan) != "پارسی"
    // Null when no entry has type "ADD_FUND". It is recomputed only when the services list
    // instance changes, not on every recomposition.
    val addFundStatus = remember(services) { services.firstOrNull { it.type == "ADD_FUND" } }
    // True as soon as any import work is visible: a non-blank file name, a load in progress, or a
    // parsed preview. A cleared state with none of these makes it false.
    val backupImportActive =
        !backupImport.fileName.isNullOrBlank() || backupImport.isLoading || backupImport.preview != null
    // OpenDocument returns a null Uri when the user backs out of the picker, and that case is
    // simply ignored.
    val backupFilePickerLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.OpenDocument()) { uri ->
            uri ?: return@rememberLauncherForActivityResult
            // Both reads switch to Dispatchers.IO, so the main thread is not blocked while the
            // file is read.
            scope.launch {
                val json = readBackupJson(context, uri)
                // An unreadable file and an empty file are treated the same way. The error goes
                // through the model's ShowSnackBar event instead of the host state directly, and
                // nothing is passed to onBackupFileSelected.
                if (json.isNullOrBlank()) {
                    model.onEvent(
                        AddLotteryFundEvent.ShowSnackBar(
                            UiText.StringResource(R.string.error_backup_file),
                        ),
                    )
                    return@launch
                }

                // The display name is looked up only after the content is known to be non-blank.
                model.onBackupFileSelected(
                    backupJson = json,
                    fileName = readFileName(context, uri),
                )
            }
        }

    LaunchedEffect(session.request) {
        session.request?.let {}
    }

    // Keyed on Unit, so it runs once per entry into composition. The order matters: the token and
    // currency are sent first, then animateTo suspends for the 450 ms fade, and only after that
    // does collection of model.events begin. collect does not return while the screen is shown.
    LaunchedEffect(Unit) {
        // For example, an English UI makes isUsd true and sends "USD"; the Persian UI sends "IRT".
        val fundCurrency = if (isUsd) "USD" else "IRT"
        model.onEvent(AddLotteryFundEvent.SetToken(token, fundCurrency))
        fadeIn.animateTo(1f, tween(450))
        model.events.collect { event ->
            when (event) {
                is UiEvent.ShowSnackBar -> snackBarHostState.showSnackbar(event.message.asString(context))
                is UiEvent.Navigate -> onNavigate(event)
                is UiEvent.NavigateUp -> onNavigateUp()
            }
        }
    }

    // Each backup callback below rebuilds state from model.backupImportState at call time, not
    // from the captured backupImport snapshot. The toggles cascade: turning restoreToServer off
    // also clears approval, ratings and notes. Turning approval off clears notes. The ratings and
    // notes toggles set only their own flag. Pasted share ids are cut to their first 19 characters
    // instead of being rejected. Clear resets to a default AddFundBackupImportUiState.
    Scaffold(
        topBar = {
            AddLotteryFundTopBar(
                title = stringResource(R.string.title_create_lottery_fund),
                onBackClick = onNavigateUp
            )
        },
        containerColor = colors.background,
    ) { innerPadding ->
        AddLotteryFundContent(
            modifier = Modifier
                .padding(innerPadding)
                .graphicsLayer { alpha = fadeIn.value },
            spacing = spacing,
            sizing = sizing,
            scrollState = scroll,
            session = session,
            backupImport = backupImport,
            addFundStatus = addFundStatus,
            backupImportActive = backupImportActive,
            onRetryServices = onGetServices,
            onOpenSubscriptionAlert = openSubscriptionAlertDialog,
            onBackupPickFile = { backupFilePickerLauncher.launch(arrayOf("*/*")) },
            onBackupClear = { model.updateBackupImportState(AddFundBackupImportUiState()) },
            onBackupPasteChange = { raw ->
                val trimmed = raw.take(19)
                model.updateBackupImportState(
                    model.backupImportState.copy(
                        pasteShareIds = trimmed,
                    ),
                )
            },
            onBackupRestoreToggle = { value ->
                model.updateBackupImportState(
                    model.backupImportState.copy(
                        restoreToServer = value,
                        restoreApproval = if (value) model.backupImportState.restoreApproval else false,
                        restoreRatings = if (value) model.backupImportState.restoreRatings else false,
                        restoreNotes = if (value) model.backupImportState.restoreNotes else false,
                    ),
                )
            },
            onBackupRestoreApprovalToggle = { value ->
                model.updateBackupImportState(
                    model.backupImportState.copy(
                        restoreApproval = value,
                        restoreNotes = if (value) model.backupImportState.restoreNotes else false,
                    ),
                )
            },
            onBackupRestoreRatingsToggle = { value ->
                model.updateBackupImportState(
                    model.backupImportState.copy(
                        restoreRatings = value,
                    ),
                )
            },
            onBackupRestoreNotesToggle = { value ->
                model.updateBackupImportState(
                    model.backupImportState.copy(
                        restoreNotes = value,
                    ),
                )
            },
        )
    }
}

/**
 * Adapts named form inputs to AddFundForm, which is called with positional arguments. Its
 * parameter order must match AddFundForm's; a swap between two parameters of the same type would
 * still compile but would mix up the fields.
 */
@Composable
fun AddLotteryFundForm(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    spacing: Spacing,
    sizing: Sizing,
    fundName: String,
    showPhoneToMembers: Boolean,
    memberCanSendMessage: Boolean,
    showAlias: Boolean,
    m2mChatEnabled: Boolean,
    isBackupImportActive: Boolean,
    valuePerShare: String,
    selectedCurrency: FundCurrency,
    lotteryTime: String,
    lotteryCount: Int?,
    loanFeePercent: String,
    repaymentScheduleEnabled: Boolean,
    repaymentTermCode: String,
    repaymentIntervalDays: Int,
    scheduleStartDate: String?,
    scheduleCalendarSystem: String,
    paymentMethods: List<FundPaymentMethodItem>,
    fundDescription: String,
    fundNameError: String?,
    valuePerShareError: String?,
    lotteryTimeError: String?,
    lotteryCountError: String?,
    loanFeePercentError: String?,
    descriptionError: String?,
    onFundNameChange: (String) -> Unit,
    onValuePerShareChange: (String) -> Unit,
    onCurrencyChange: (FundCurrency) -> Unit,
    onLotteryTimeChange: (String) -> Unit,
    onLoanFeePercentChange: (String) -> Unit,
    onRepaymentScheduleEnabledChange: (Boolean) -> Unit,
    onRepaymentTermCodeChange: (String) -> Unit,
    onRepaymentIntervalDaysChange: (String) -> Unit,
    onScheduleCalendarSystemChange: (String) -> Unit,
    onLotteryCountChange: (String) -> Unit,
    onPaymentMethodsChange: (List<FundPaymentMethodItem>) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onShowPhoneToMembersChanged: (Boolean) -> Unit,
    onMemberCanSendMessageChange: (Boolean) -> Unit,
    onShowAliasChanged: (Boolean) -> Unit,
    onM2mChatEnabledChanged: (Boolean) -> Unit,
    onAddLotteryClicked: () -> Unit,
) {

    // Resolved here so that AddFundForm receives plain strings for its heading and description.
    val title = stringResource(R.string.title_create_lottery_fund)
    val description = stringResource(R.string.description_create_lottery_fund)

    // The argument after isLoading is !isBackupImportActive, so it is true only while no backup
    // import is active. The literal true and false in two slots fix those options for this create
    // form whatever the caller passes.
    AddFundForm(
        modifier,
        spacing,
        sizing,
        title,
        description,
        isLoading,
        !isBackupImportActive,
        fundName,
        valuePerShare,
        selectedCurrency,
        true,
        lotteryTime,
        lotteryCount,
        loanFeePercent,
        false,
        repaymentScheduleEnabled,
        repaymentTermCode,
        repaymentIntervalDays,
        paymentMethods,
        fundDescription,
        showPhoneToMembers,
        memberCanSendMessage,
        showAlias,
        m2mChatEnabled,
        fundNameError,
        valuePerShareError,
        lotteryTimeError,
        lotteryCountError,
        loanFeePercentError,
        descriptionError,
        onFundNameChange,
        onValuePerShareChange,
        onCurrencyChange,
        onLotteryTimeChange,
        onLoanFeePercentChange,
        onRepaymentScheduleEnabledChange,
        onRepaymentTermCodeChange,
        onRepaymentIntervalDaysChange,
        onLotteryCountChange,
        onPaymentMethodsChange,
        onDescriptionChange,
        onShowPhoneToMembersChanged,
        onMemberCanSendMessageChange,
        onShowAliasChanged,
        onM2mChatEnabledChanged,
        onSubmit = onAddLotteryClicked,
    )

}

/**
 * The opt-in is required because CenterAlignedTopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddLotteryFundTopBar(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val shadowStyle = TopBarShadowDefaults.style()
    // Both container colors are the same translucent primaryContainer, so the bar keeps one look
    // whether or not content is scrolled beneath it.
    CenterAlignedTopAppBar(
        title = {
            Text(text = title, color = colors.onSurface)
        },
        modifier = modifier.topBarShadow(shadowStyle),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = colors.onSurface,
                )
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = colors.primaryContainer.copy(alpha = 0.22f),
            scrolledContainerColor = colors.primaryContainer.copy(alpha = 0.22f),
        )
    )
}

/**
 * Reads the whole document into memory as text. runCatching turns any exception (for example, a
 * revoked permission or an IO failure) into null. A null stream also gives null, and use closes
 * the reader in every case.
 */
private suspend fun readBackupJson(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
    runCatching {
        context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }
    }.getOrNull()
}

/**
 * Falls back in order: the provider's DISPLAY_NAME, then the Uri's last path segment, then the
 * localized info_file string. The result is therefore never null.
 */
private suspend fun readFileName(context: Context, uri: Uri): String =
    withContext(Dispatchers.IO) {
        // query may return null, and use closes the cursor on every path out of the lambda.
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // getColumnIndex returns -1 when the provider has no such column, and moveToFirst is
            // false for an empty cursor. Either case makes the lambda yield null, so the fallbacks
            // are used.
            if (nameIdx >= 0 && cursor.moveToFirst()) {
                // This leaves only the use lambda. If the stored name itself is null, the fallback
                // chain still applies.
                return@use cursor.getString(nameIdx)
            }
            null
        } ?: uri.lastPathSegment ?: context.getString(R.string.info_file)
    }
