/*
 * Composes the fund details destination around LotteryFundDetailsViewModel: it loads the details
 * for the first signed-in account and forwards the view model's one-off events to navigation or
 * the snackbar. It draws the top bar, the tab-dependent floating button, and the details content,
 * or an error/loading column while there is no response. Screen-local MutableState holders (menu
 * flags, selected member, action dialog, borrower dialogs) are remembered once and handed both to
 * the content that raises them and to the dialogs drawn after the Scaffold, which show while their
 * flag or value is set. The fund report opens over everything in a full-width Dialog when the view
 * model's fundReport pair is set and a token exists.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.ui.window.Dialog
import android.Manifest
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import ir.privilor.lottery_fund_presentation.components.PermissionScreenContent
import androidx.compose.ui.window.DialogProperties
import ir.privilor.lottery_fund_domain.model.response.report.FundReportContract
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportScreen
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportViewModel
import androidx.compose.foundation.clickable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import ir.privilor.transactions_presentaiton.components.DisplayAlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.layout.onGloballyPositioned
import ir.privilor.core_ui.components.RuntimeHelpRegisterKey
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.input.nestedscroll.nestedScroll
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundMessagesSectionSlotParams
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundTransactionsSectionSlotParams
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_presentation.screens.components.ConnectionErrorState
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.components.DisplayAlertDialog
import ir.privilor.lottery_fund_presentation.components.FundNotificationPreferencesDialog
import ir.privilor.lottery_fund_presentation.components.FundAuditLogAlertDialog
import ir.privilor.lottery_fund_presentation.components.ContactsAlertDialog
import ir.privilor.lottery_fund_presentation.components.FundDescriptionAlertDialog
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionRequestAlertDialog
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionsRequestsListAlertDialog
import ir.privilor.lottery_fund_presentation.components.FundOperationErrorAlertDialog
import ir.privilor.lottery_fund_presentation.components.MemberDetailsAlertDialog
import ir.privilor.lottery_fund_presentation.components.SaveMemberAlertDialog
import ir.privilor.lottery_fund_presentation.components.ShowFundViolationReportDialog
import ir.privilor.lottery_fund_presentation.components.ShareAndRepaymentAlertDialog
import ir.privilor.lottery_fund_presentation.components.LotteryAlertDialog
import ir.privilor.lottery_fund_presentation.components.LotteryDetailsDialog
import ir.privilor.lottery_fund_presentation.util.parseMoneyInput
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.lottery_fund_presentation.components.ExportFundAlertDialog
import ir.privilor.core.util.ServiceType
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsLoadState
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState

/**
 * The fund details destination (lottery_fund_screen_details/{id}), in the order of the host's call
 * (familybank's LotteryFundDetailsContent): the fund's header and cash balance, the read-only banner
 * and the four tabs (messages, members, transactions, borrowers). [notificationSection] names the
 * tab that opens first. The slots of the transactions and group-messages areas are drawn when given.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun LotteryFundDetailsScreen(
    viewModel: LotteryFundDetailsViewModel?,
    navController: NavHostController,
    chatsIntervalSec: Int?,
    activeSubscription: Boolean,
    onRuntimeHelpItem: ((Any) -> Unit)?,
    transactionsEffects: (@Composable (LotteryFundDetailsViewModel) -> Unit)?,
    groupMessagesEffects: (@Composable (LotteryFundDetailsViewModel) -> Unit)?,
    transactionAlert: (@Composable (String, Boolean, String, String, String?) -> Unit)?,
    focusRequested: Boolean,
    isLoading: Boolean,
    onRepayment: (String, String, String, String, Int) -> Unit,
    onReceiveShare: (String, String, String, String, Int) -> Unit,
    onSharePayment: (String, String, String, String) -> Unit,
    onLoanDonation: (String, String, String, String) -> Unit,
    hasAddTransactionResponse: Boolean,
    addTransactionSucceeded: Boolean,
    loanShareError: Boolean,
    loanShareBlocked: Boolean,
    onRetryLoan: (() -> Unit)?,
    onDismissShareError: (() -> Unit)?,
    servicesSlot: (@Composable () -> Unit)?,
    groupMessagesSlot: (@Composable () -> Unit)?,
    appViewModel: AppViewModel,
    snackbarHostState: SnackbarHostState,
    onNavigate: (String) -> Unit,
    onNavigateUp: () -> Unit,
    id: String,
    notificationSection: String?,
    onSectionChange: (String?) -> Unit,
    mainItems: List<*>,
    onSubscriptionRequired: ((Any) -> Unit)?,
    onAdTrace: (() -> Unit)?,
) {
    // A view model passed by the host is used as is; only when it is null does Hilt provide one
    // for this destination.
    val vm = viewModel ?: hiltViewModel<LotteryFundDetailsViewModel>()
    val context = LocalContext.current
    val state = vm.state
    // Only the first account counts; with no accounts user is null, and every action that needs a
    // token skips its call.
    val user = appViewModel.state.accounts?.firstOrNull()
    val userState = remember { mutableStateOf<User?>(null) }
    // Written on every composition so the remembered actions below, built once, read the current
    // account when they run instead of the one present when they were created.
    userState.value = user
    // The fund's details load for the signed-in user (GetDetailsAction), once per fund.
    LaunchedEffect(id, user?.token) {
        // The effect restarts when the fund id or the account's token changes, so signing in or
        // switching funds loads the details again.
        GetDetailsAction(userState, vm, id, 0).invoke()
    }
    LaunchedEffect(notificationSection) {
        // Runs on first composition and again whenever the requested section changes, including a
        // change to null.
        vm.openSection(notificationSection)
    }
    LaunchedEffect(vm) {
        // Collected for as long as this view model is shown. Events are handled one at a time, so
        // showSnackbar, which suspends until the snackbar goes, holds back any later navigation
        // event until then.
        vm.eventFlow.collect { event ->
            when (event) {
                is UiEvent.Navigate -> onNavigate(event.route)
                // Back navigation is left to the host's callback.
                UiEvent.NavigateUp -> onNavigateUp()
                is UiEvent.ShowSnackBar -> snackbarHostState.showSnackbar(event.message.asString(context))
            }
        }
    }
    // Host effects are composed on each recomposition with the same view model; a null slot draws
    // nothing.
    transactionsEffects?.invoke(vm)
    groupMessagesEffects?.invoke(vm)
    val response = state.lotteryFundDetailsResponse
    // With no response yet, a null code is passed and the currency falls back to whatever fromCode
    // returns for null.
    val currency = FundCurrency.fromCode(response?.lottery?.currencyCode)
    val phoneDialog = remember { mutableStateOf(false) }
    // Remembered, not saved, so these flags reset after the activity is recreated.
    val menu = remember { FundMenuStates() }
    // The draw's dialog (MemberSelectHandler 1 opens it) and the menu flag that handler resets.
    val lotteryOpen = remember { mutableStateOf(false) }
    // Typed Any? because MemberSelectHandler takes MutableState<Any?>; it holds a Boolean here.
    val drawMenu = remember { mutableStateOf<Any?>(false) }
    // The member whose details dialog is open (MemberSelectHandler sets it, DetailsResetCallback clears it).
    val selectedMember = remember { mutableStateOf<Any?>(null) }
    // Pulling the screen down, like the error's retry, loads the details again (GetDetailsAction 1).
    val reload = remember(vm, id) { GetDetailsAction(userState, vm, id, 1) }
    // The refresh indicator follows state.isLoading, so it shows for any load, not only for a
    // pull.
    val pullRefreshState = rememberPullRefreshState(state.isLoading, { reload.invoke() })
    // The admin's action dialog on a member (a card's footer sets it through LotteryFundDetailsContent's memberActionDialog).
    val actionDialog = remember { mutableStateOf<LotteryFundActionDialog?>(null) }
    // Shared between the action dialog, which sets these, and MemberActionDialogs, which shows the
    // edit and amount dialogs for them.
    val memberActions = remember { MemberActionStates() }
    // A member's share payment or receive-share request (the amount typed in the member's dialog).
    val onPayment: (Boolean, Member) -> Unit = { receive, member ->
        if (response != null) {
            // The two MemberPaymentAction forms take their arguments in different orders; each is
            // built for one call and applied at once to the member. A null fundId from the
            // callback becomes an empty string. With no response nothing happens.
            if (receive) MemberPaymentAction(vm.state, currency, { phone, price, token, fundId, memberId -> onReceiveShare(phone, price, token, fundId.orEmpty(), memberId) }, response, userState)(member)
            else MemberPaymentAction(vm.state, response, currency, { phone, price, token, fundId -> onSharePayment(phone, price, token, fundId.orEmpty()) }, userState)(member)
        }
    }
    // pullRefresh sits on the Scaffold itself, so a pull anywhere on the screen reloads.
    Scaffold(
        modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState),
        topBar = {
            TopAppBar(
                title = { Text(response?.lottery?.fundName.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = { vm.onEvent(LotteryFundDetailsEvent.OnBackClicked) }) {
                        // Back goes through the view model's event, which answers with
                        // UiEvent.NavigateUp on the event flow above.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                // The first commit's action row: the info button and the more menu (MoreMenuContentLambda); no help steps.
                actions = {
                    if (response != null) FundTopAppBarContent(LocalSpacing.current, false, "", onRuntimeHelpItem ?: {}, menu.info, "",
                        menu.expanded, vm, response, state, navController, userState, menu.export, menu.exporting, menu.exported,
                        menu.exportFailed, menu.exportPermission, menu.deleteConfirm)(this, currentComposer, 0)
                },
            )
        },
        floatingActionButton = {
            if (response?.safeCanManageFund == true && state.tabIndex == 1) {
                // Tab 1 is the members tab. An admin adds a member; the add values are reset first
                // so the phone form opens empty.
                FloatingActionButton(onClick = {
                    vm.onEvent(LotteryFundDetailsEvent.ResetAddMemberValues)
                    setFlag(phoneDialog, true)
                }) {
                    // Only admins (safeCanManageFund) see this button; other members get the
                    // payment request button below.
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_member))
                }
            } else if (response != null && state.tabIndex == 1) {
                // A member reports a share payment with its receipt (TransactionAlertHandler 0).
                @Suppress("UNCHECKED_CAST")
                FloatingActionButton(onClick = { TransactionAlertHandler(userState as MutableState<Any?>, vm)("", "share") }) {
                    // The handler gets an empty first argument and the kind "share"; the unchecked
                    // cast works only because generics are erased at run time.
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.label_payment_request))
                }
            }
        },
    ) { padding ->
        // The first commit's details content: the header, the read-only banner and the tabs.
        if (response != null) LotteryFundDetailsContent(state, vm, LocalSpacing.current, response, LocalSizing.current,
            response.safeCanManageFund, { FundDetailsControls(vm, state, response) {
                // The draw control's click runs MemberSelectHandler with true, handing it the draw
                // menu flag, the draw dialog flag and the phone form flag, all as
                // MutableState<Any?> through unchecked casts.
                MemberSelectHandler(vm, drawMenu, lotteryOpen as MutableState<Any?>, phoneDialog as MutableState<Any?>)(true) } },
            { FundTabBody(vm, state, response, userState, selectedMember, groupMessagesSlot, transactionAlert,
                { borrower, amount -> user?.token?.let { onRepayment(borrower.phone, amount, it, id, borrower.id.toInt()) } }, memberActions) },
            false, false, vm::onEvent, currency,
            { r, phone, _, _ -> r.members.firstOrNull { it.phone == phone }?.let { onPayment(false, it) } },
            { _, r, _, phone, _ -> r.members.firstOrNull { it.phone == phone }?.let { onPayment(true, it) } },
            context,
            // The view model opens the report itself (onReportRequested).
            { _, _, _, _, _ -> },
            userState, remember { mutableStateOf(state.tabIndex) }, remember { mutableStateOf(true) },
            actionDialog, remember { mutableStateOf("") }, remember { mutableStateOf("") },
        )(padding)
        else Column(Modifier.fillMaxSize().padding(padding)) {
            // Only LotteryFundDetailsLoadState.Error shows the retry card; every other state
            // without a response, including the first load, shows the loading text.
            when {
                // A failed load: the first commit's fund connection error card, its retry the same reload.
                state.detailsLoadState == LotteryFundDetailsLoadState.Error -> ConnectionErrorState(
                    stringResource(R.string.something_went_wrong_title), stringResource(R.string.something_went_wrong_message),
                    stringResource(R.string.try_again), stringResource(R.string.please_wait), state.isLoading,
                    LocalSizing.current, LocalSpacing.current, { reload.invoke() },
                )
                else -> Text(stringResource(R.string.loading_message), Modifier.padding(16.dp))
            }
        }
    }
    // The ADD_FUND status is the first ServiceStatus in mainItems whose type equals the enum's
    // name; none found gives null. Items of other types are skipped by filterIsInstance.
    if (response != null) MemberDialogs(vm, state, response, userState, phoneDialog, selectedMember,
        mainItems.filterIsInstance<ServiceStatus>().firstOrNull { it.type == ServiceType.ADD_FUND.name }) {
        onSubscriptionRequired?.invoke(ServiceType.ADD_FUND)
    }
    // Needs a response because the action and payment dialogs read the fund's members and currency
    // from it.
    if (response != null) MemberActionDialogs(vm, response, userState, actionDialog, memberActions, onPayment)
    // Same ADD_FUND lookup as the member dialogs; asking for the subscription reports
    // ServiceType.ADD_FUND to the host.
    if (response != null) LotteryDraw(vm, state, response, userState, lotteryOpen,
        mainItems.filterIsInstance<ServiceStatus>().firstOrNull { it.type == ServiceType.ADD_FUND.name }) {
        onSubscriptionRequired?.invoke(ServiceType.ADD_FUND)
    }
    // The fund delete confirmation: cancel and dismiss only lower the flag; yes runs
    // FundDetailsEventAction of kind 5 with the same flag and the current account.
    DisplayAlertDialog(
        visible = menu.deleteConfirm.value,
        title = stringResource(R.string.fund_menu_delete),
        description = stringResource(R.string.fund_menu_delete_description),
        onCloseClicked = { menu.deleteConfirm.value = false },
        onYesClicked = FundDetailsEventAction(menu.deleteConfirm, userState, vm, 5) as () -> Unit,
        yesTitle = stringResource(R.string.delete),
        noTitle = stringResource(R.string.cancel),
        onNoClicked = { menu.deleteConfirm.value = false },
        showNo = true,
    )
    // The top bar's info button (FundTopAppBarContent's first, SetFlagAction 1): the fund's description and payment methods.
    if (response != null) response.lottery.let {
        // Both the confirm and the dismiss callbacks just lower menu.info; the dialog is fed
        // straight from the fund's payment fields.
        FundDescriptionAlertDialog(true, menu.info.value, it.description, it.managerCredit, it.paymentMethodType,
            it.paymentIdentifier, it.paymentAccountHolderName, it.paymentMethods, { menu.info.value = false }, { menu.info.value = false })
    }
    // These dialogs take their models straight from state, so opening or closing them is done by
    // the view model changing the model.
    ShowFundViolationReportDialog(state.fundViolationReportDialogModel)
    FundNotificationPreferencesDialog(state.fundNotificationPreferencesDialogModel)
    FundAuditLogAlertDialog(stringResource(R.string.fund_menu_card_info), state.fundAuditLogAlertModel)
    TransactionRequestAlertDialog(state.transactionRequestAlertModel)
    TransactionsRequestsListAlertDialog(state.transactionsRequestsListAlertModel)
    // The menu's share item's export dialog (its flag raised by ShareActionHandler).
    if (response != null) ExportFundAlertDialog(menu.export, menu.exporting, vm, userState.value?.token, response,
        mainItems.filterIsInstance<ServiceStatus>().firstOrNull { it.type == ServiceType.ADD_FUND.name }) {
        // The export dialog shares the menu's export and exporting flags and needs the current
        // token, which is null when no one is signed in.
        onSubscriptionRequired?.invoke(ServiceType.ADD_FUND)
    }
    // Closing the error dialog is an event, so the view model clears its model rather than this
    // screen.
    FundOperationErrorAlertDialog(state.fundOperationErrorDialogModel, currency) {
        vm.onEvent(LotteryFundDetailsEvent.DismissFundOperationErrorDialog)
    }
    // The report a tab's control opened (openFundReport), over the details; its back closes it.
    val report = vm.fundReport.value
    val token = user?.token
    // Without a token the report does not open, even while fundReport is set.
    if (report != null && token != null) {
        // Closing the dialog and the report's own back both clear fundReport;
        // usePlatformDefaultWidth = false lets the report fill the width.
        Dialog({ vm.fundReport.value = null }, DialogProperties(usePlatformDefaultWidth = false)) {
            val reportVm = hiltViewModel<FundReportViewModel>()
            // Keyed on the pair, so opening another category reapplies it. At first selectCategory
            // only stores the category, since loadMoreDetails returns while there is no selection;
            // once load's summary succeeds, select calls selectCategory again with this stored
            // category.
            LaunchedEffect(report) { reportVm.selectCategory(report.second) }
            // The report's view model is created inside the Dialog, within this composition.
            FundReportScreen(token, report.first, { vm.fundReport.value = null }, reportVm)
        }
    }
}

/** The fund's cash balance line of the header. */
@Composable
fun FundCashBalance(balance: String) {
    // The balance string is formatted by formatFundMoneyText and joined to the localized label
    // with ": ".
    Text(stringResource(R.string.balance) + ": " + formatFundMoneyText(balance), style = MaterialTheme.typography.titleMedium)
}

/** The more menu's open flag, its export dialog's flags, the fund delete's confirmation and the info dialog's flag. */
private class FundMenuStates {
    /**
     * The export flags stay in separate holders so the top bar content and ExportFundAlertDialog
     * can share them; all start false.
     */
    val expanded = mutableStateOf(false)
    val export = mutableStateOf(false)
    val exporting = mutableStateOf(false)
    val exported = mutableStateOf(false)
    val exportFailed = mutableStateOf(false)
    val exportPermission = mutableStateOf(false)
    val deleteConfirm = mutableStateOf(false)
    val info = mutableStateOf(false)
}

/** An icon in the theme's onSurface colour, for Java callers (which can't pass a Color). */
@Composable
fun OnSurfaceIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier) {
    // The tint is always the theme's onSurface, so a caller cannot change the colour.
    Icon(imageVector, contentDescription, modifier, tint = MaterialTheme.colorScheme.onSurface)
}

fun setMenuExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    // Writing value makes every reader of this state recompose.
    state.value = expanded
}

fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    // A plain setter for Boolean flags, used where a callback sets a flag, such as the add-member
    // button.
    state.value = value
}

/**
 * A top bar button's modifier (FundTopAppBarContent): while [showMode], the anchor of runtime-help step [index]
 * with [title], handed to [onEvent] (RuntimeHelpAnchorListener); otherwise the plain modifier.
 */
@OptIn(InternalComposeApi::class)
@Suppress("FunctionName", "UNCHECKED_CAST")
fun LotteryFundDetailsScreen_topBarModifier(showMode: Boolean, index: Int, title: String, onEvent: (Any) -> Unit, composer: Composer): Modifier {
    // When showMode is false, the plain Modifier is returned and the composer is not touched.
    if (!showMode) return Modifier
    // Reads the composer's current remembered slot directly: the first call finds Composer.Empty
    // and stores a new holder, and later calls at the same place get that holder back, as remember
    // does. The call must therefore keep its position in the composition.
    var lastKey = composer.rememberedValue()
    if (lastKey == Composer.Empty) {
        lastKey = mutableStateOf<RuntimeHelpRegisterKey?>(null)
        composer.updateRememberedValue(lastKey)
    }
    // The listener gets the sizing read from the composition and the holder of the last registered
    // key, which lives across recompositions.
    return Modifier.onGloballyPositioned(RuntimeHelpAnchorListener(composer.consume(LocalSizing), index, title, onEvent,
        lastKey as MutableState<RuntimeHelpRegisterKey?>))
}

/** The admin's draw and the open tab's report controls, above the details' tab strip. */
@Composable
private fun FundDetailsControls(
    vm: LotteryFundDetailsViewModel,
    state: LotteryFundDetailsState,
    response: GetLotteryFundDetailsResponse,
    onDraw: () -> Unit,
) {
    // Taken here because openFundReport is called from a click, outside composition.
    val context = LocalContext.current
    // The admin's report control of the open tab, on the tab's FundReportContract category.
    val reportKey = mapOf("member_section" to FundReportContract.SHARE_PAYERS,
        "borrowers_section" to FundReportContract.LOANS_ALL)[state.tabs[state.tabIndex].key]
    // The open tab's key picks the report category: member_section gives SHARE_PAYERS and
    // borrowers_section gives LOANS_ALL. Any other tab gives null and so no report button.
    Row(Modifier.padding(horizontal = 16.dp)) {
        // The draw needs an admin on a fund that is not read-only.
        if (response.safeCanManageFund && !response.safeIsFundReadOnly) {
            TextButton(onClick = onDraw) { Text(stringResource(R.string.lottery_draw_button)) }
        }
        // The report, unlike the draw, stays available to admins of a read-only fund.
        if (response.safeCanManageFund && reportKey != null) {
            // The last argument is false for this button; the view model stores the result in
            // fundReport, which the details screen turns into the report dialog.
            TextButton(onClick = { vm.openFundReport(context, response, reportKey, false) }) {
                Text(stringResource(R.string.fund_report_menu), maxLines = 1)
            }
        }
    }
}

/**
 * The open tab's body (LotteryFundDetailsTabs draws it under the tab strip and the search): the
 * first commit's FundDetailsTabContent in an AnimatedVisibility, its messages slot the group
 * messages (or its empty state) and its transactions slot the fund's transactions (FundTransactionsTab).
 */
@Composable
private fun FundTabBody(
    vm: LotteryFundDetailsViewModel,
    state: LotteryFundDetailsState,
    response: GetLotteryFundDetailsResponse,
    userState: MutableState<User?>,
    selectedMember: MutableState<Any?>,
    groupMessagesSlot: (@Composable () -> Unit)?,
    transactionAlert: (@Composable (String, Boolean, String, String, String?) -> Unit)?,
    onRepayment: (Borrower, String) -> Unit,
    memberActions: MemberActionStates,
) {
    // Read in composition so the drag-stop callback can snap tabs correctly in right-to-left
    // layouts.
    val layoutDirection = LocalLayoutDirection.current
    // The members tab's cards: a tap or the profile item shows the member's details, the edit and delete items the admin's.
    val memberSearching = state.memberSearchSubmitted
    // While a member search is submitted, its results replace the fund's list, and null results
    // show as an empty list rather than the full one.
    val members = if (memberSearching) state.memberSearchResults.orEmpty() else response.members
    @Suppress("UNCHECKED_CAST")
    val onMemberSelect = MemberSelectHandler((userState as MutableState<*>) as MutableState<Any?>, vm, response, selectedMember)
    // The phone is looked up in the list shown, search results included; an unknown phone does
    // nothing.
    val onMemberPhone = { phone: String -> members.firstOrNull { it.phone == phone }?.let(onMemberSelect) }
    // A new state holding the member id is built for each delete, so nothing is remembered between
    // deletes.
    val onMemberDelete = { memberId: String -> LotteryFundDetailsAction(userState, vm, response, mutableStateOf(memberId)).invoke() }
    // The borrowers tab's cards: a tap shows the loan's details, the admin's repayment and delete open their dialogs.
    val borrowerDialogs = remember { BorrowerDialogStates() }
    // Remembered per view model; selecting a borrower writes borrowerDialogs.selected, which shows
    // the loan details dialog.
    val onBorrowerSelect = remember(vm) { LoanDetailsSelector(userState, vm, borrowerDialogs.selected) }
    val borrowerSearching = state.borrowerSearchSubmitted
    // The same rule as for members: submitted search results, or an empty list, replace the fund's
    // borrowers.
    val borrowers = if (borrowerSearching) state.borrowerSearchResults.orEmpty() else response.borrowers
    // The compiler makes each slot a ComposableLambda, the type FundDetailsTabContent takes.
    val messagesSlot: @Composable (FundMessagesSectionSlotParams) -> Unit = { params ->
        Box(Modifier.nestedScroll(params.nestedScrollConnection)) {
            // The host's group messages when given; otherwise the slot's own top content.
            groupMessagesSlot?.invoke() ?: params.topContent.invoke(currentComposer, 0)
        }
    }
    // The fund's transactions through the first commit's FundTransactionsListContent.
    val transactionsSlot: @Composable (FundTransactionsSectionSlotParams) -> Unit = { FundTransactionsTab(it, response, transactionAlert) { vm.onEvent(LotteryFundDetailsEvent.OnReload) } }
    // Four list states remembered in the same order on every composition; they are passed to
    // FundDetailsTabContent by position (0, 1, 2, 3).
    val listStates = List(4) { rememberLazyListState() }
    val scrolledUp = remember { mutableStateOf(false) }
    val scrolledDown = remember { mutableStateOf(false) }
    // One shared no-op for the callback parameters this screen leaves unused.
    val none: Function1<Any?, Unit> = {}
    // visible is always true, so the tab content is shown at all times.
    AnimatedVisibility(visible = true) {
        // A long positional call whose order must match FundDetailsTabContent's parameters
        // exactly. It returns a composable lambda, called at the end with the AnimatedVisibility
        // scope, the current composer and 0.
        FundDetailsTabContent(
            state.headerExpended, vm::headerExpended, state.tabs, state.tabIndex, vm::updateTabExpanded,
            state.memberSearchActive, state.memberSearchSubmitted, state.memberSearchSubmittedQuery, state.memberSearchResults,
            state.memberSearchError, state.isMemberSearchLoading,
            state.borrowerSearchActive, state.borrowerSearchSubmitted, state.borrowerSearchSubmittedQuery, state.borrowerSearchResults,
            state.borrowerSearchError, state.isBorrowerSearchLoading,
            true, messagesSlot as ComposableLambda, response.safeIsFundReadOnly, response, response.safeCanManageFund,
            state.horizontalDraggableState, { vm.onTabDragStopped(layoutDirection) }, listStates[0],
            userState.value?.phone.orEmpty(), "", "", none, listStates[1], state.memberSearchQuery, none, none,
            { vm.onEvent(LotteryFundDetailsEvent.OnRetryMembersSearch) }, {},
            members, onMemberPhone, { _: Any?, _: Any?, _: Any?, _: Any? -> }, "", false, { _: Any?, _: Any? -> },
            { it: Member -> memberActions.editing.value = it }, onMemberDelete, none, none,
            transactionsSlot as ComposableLambda, listStates[2], false, listStates[3], borrowers,
            state.borrowerSearchQuery, none, none, {}, {}, "", { it: Borrower -> onBorrowerSelect(it) }, none,
            { it: Borrower -> borrowerDialogs.deleting.value = it.id }, { it: Borrower -> borrowerDialogs.repaying.value = it }, none,
            scrolledUp, scrolledDown,
            false, false, false, {},
            // The members list's end: the next page (of the search while one is shown), or its retry.
            if (memberSearching) state.memberSearchHasMore else response.membersHasMore == true,
            if (memberSearching) state.memberSearchLoadMoreError else vm.isLoadMoreMembersFailed.value,
            if (memberSearching) state.isLoadingNextMemberSearch else vm.isLoadingNextMembers.value, vm::loadNextFundMembers,
            false, false, false, {},
            // The borrowers list's end: the next page (of the search while one is shown), or its retry.
            if (borrowerSearching) state.borrowerSearchHasMore else response.borrowersHasMore == true,
            if (borrowerSearching) state.borrowerSearchLoadMoreError else vm.isLoadMoreBorrowersFailed.value,
            if (borrowerSearching) state.isLoadingNextBorrowerSearch else vm.isLoadingNextBorrowers.value, vm::loadNextFundBorrowers,
        )(this, currentComposer, 0)
    }
    // Drawn beside the tabs so the borrower dialogs read the same shown list, which lets a
    // delete's name come from search results too.
    BorrowerDialogs(vm, state, response, userState, borrowers, borrowerDialogs, onRepayment)
}

/** The borrower whose loan details show (LoanDetailsSelector sets it), whose repayment the admin records, and the loan he deletes. */
private class BorrowerDialogStates {
    /**
     * Null means no dialog; setting one shows the matching dialog in BorrowerDialogs.
     */
    val selected = mutableStateOf<Borrower?>(null)
    val repaying = mutableStateOf<Borrower?>(null)
    /**
     * A loan id rather than a borrower; the name shown in the confirmation is looked up from it in
     * the shown list.
     */
    val deleting = mutableStateOf<String?>(null)
}

/** The member whose edit dialog is open, and the member whose share the admin pays (false) or asks back (true). */
private class MemberActionStates {
    /**
     * Null hides the edit dialog; it is set from a card's edit item or from the action dialog.
     */
    val editing = mutableStateOf<Member?>(null)
    /**
     * The Boolean picks the direction: true asks a share back, false pays it.
     */
    val payment = mutableStateOf<Pair<Member, Boolean>?>(null)
}

/**
 * The admin's actions on a member: the action dialog a card's footer opens (its edit, delete, share
 * payment and receive-share items), the edit dialog (also the card menu's role item) and the amount dialog.
 */
@Composable
private fun MemberActionDialogs(
    vm: LotteryFundDetailsViewModel,
    response: GetLotteryFundDetailsResponse,
    userState: MutableState<User?>,
    actionDialog: MutableState<LotteryFundActionDialog?>,
    states: MemberActionStates,
    onPayment: (Boolean, Member) -> Unit,
) {
    // Shown while actionDialog holds a value; every item closes it first and then sets the
    // follow-up state, so two dialogs never show together.
    actionDialog.value?.let { dialog ->
        val member = dialog.member
        // Clearing the holder is the only way this dialog closes.
        val close = { actionDialog.value = null }
        AlertDialog(
            onDismissRequest = close,
            title = { Text("${member.firstName} ${member.lastName}") },
            text = {
                Column {
                    // Opens the edit dialog below for the same member.
                    TextButton(onClick = { close(); states.editing.value = member }) { Text(stringResource(R.string.edit)) }
                    // The delete runs at once, with no confirmation, through a state holding the
                    // member's id.
                    TextButton(onClick = {
                        close()
                        LotteryFundDetailsAction(userState, vm, response, mutableStateOf(member.id)).invoke()
                    }) { Text(stringResource(R.string.delete)) }
                    // Opens the amount dialog in the pay direction.
                    TextButton(onClick = { close(); states.payment.value = member to false }) { Text(stringResource(R.string.transaction_share)) }
                    // Opens the amount dialog in the receive direction.
                    TextButton(onClick = { close(); states.payment.value = member to true }) { Text(stringResource(R.string.transaction_receive)) }
                }
            },
            confirmButton = { TextButton(onClick = close) { Text(stringResource(R.string.cancel)) } },
        )
    }
    // The handler is remembered per member and response. Saving clears editing first, then sends
    // the phone, the new names and the unchanged role.
    states.editing.value?.let { member ->
        val editMember = remember(member, response) { FundActionHandler2(userState, vm, response, 0) }
        SaveMemberAlertDialog(
            showDialog = true,
            onSaveClicked = { firstName, lastName ->
                states.editing.value = null
                editMember(member.phone, firstName, lastName, member.roleInLottery)
            },
            title = stringResource(R.string.edit_member),
            description = member.phone,
            firstNameLabel = stringResource(R.string.first_name),
            lastNameLabel = stringResource(R.string.last_name),
            firstName = member.firstName,
            lastName = member.lastName,
            role = member.roleInLottery,
            isEdit = true,
            showAddExists = false,
            onDismissRequest = { states.editing.value = null },
        )
    }
    // onPayment runs before close, and close resets the typed amount to an empty string, so the
    // amount is still in state while the payment is built.
    states.payment.value?.let { (member, receive) ->
        val close = { states.payment.value = null; vm.onEvent(LotteryFundDetailsEvent.OnMemberAlertValueChange("")) }
        ShareAndRepaymentAlertDialog(
            isVisible = true,
            title = stringResource(if (receive) R.string.transaction_receive else R.string.transaction_share),
            member = "${member.firstName} ${member.lastName} ${member.phone}",
            amountLabel = stringResource(R.string.amount_dialog_title),
            value = vm.state.memberAlertValue,
            currency = FundCurrency.fromCode(response.lottery.currencyCode),
            onValueChange = { vm.onEvent(LotteryFundDetailsEvent.OnMemberAlertValueChange(it)) },
            onDismissRequest = close,
            onConfirm = {
                onPayment(receive, member)
                close()
            },
        )
    }
}

/**
 * The borrowers tab's dialogs: the admin's repayment amount, the selected loan's details, and the
 * loan delete confirmation, each shown while its holder in BorrowerDialogStates is set.
 */
@Composable
private fun BorrowerDialogs(
    vm: LotteryFundDetailsViewModel,
    state: LotteryFundDetailsState,
    response: GetLotteryFundDetailsResponse,
    userState: MutableState<User?>,
    borrowers: List<Borrower>,
    dialogs: BorrowerDialogStates,
    onRepayment: (Borrower, String) -> Unit,
) {
    // Local names for the three holders; writing them here changes the same states the tab's cards
    // write.
    val borrowerState = dialogs.selected
    val loanId = dialogs.deleting
    val repaying = dialogs.repaying
    // Read from the fund's code, so the amount dialog and its parsing use the fund's own currency.
    val currency = FundCurrency.fromCode(response.lottery.currencyCode)
    // On confirm the typed value is parsed for the fund's currency; input that does not parse
    // (null) sends nothing, but the dialog still closes and clears the typed value.
    repaying.value?.let { borrower ->
        val close = { repaying.value = null; vm.onEvent(LotteryFundDetailsEvent.OnBorrowerAlertValueChange("")) }
        ShareAndRepaymentAlertDialog(
            isVisible = true,
            title = stringResource(R.string.transaction_payment),
            member = "${borrower.firstName} ${borrower.lastName} ${borrower.phone}",
            amountLabel = stringResource(R.string.amount_dialog_title),
            value = state.borrowerAlertValue,
            currency = currency,
            onValueChange = { vm.onEvent(LotteryFundDetailsEvent.OnBorrowerAlertValueChange(it)) },
            onDismissRequest = close,
            onConfirm = {
                parseMoneyInput(vm.state.borrowerAlertValue, currency)?.let { onRepayment(borrower, it.toString()) }
                close()
            },
        )
    }
    // Visible while a borrower is selected; isSuccess is false only after the loan details fail,
    // and the retry goes through FundDetailsActionHandler with the current state.
    LotteryDetailsDialog(
        isSuccess = !state.isLoanDetailsFailed,
        isVisible = borrowerState.value != null,
        response = state.getLoanDetailsResponse,
        title = stringResource(R.string.loan_details_title),
        onDismissRequest = DetailsResetCallback(vm, borrowerState, 0) as () -> Unit,
        tryAgainClicked = FundDetailsActionHandler(userState, state, vm),
    )
    // The message is the borrower's name found by loan id in the shown list, or empty if it is not
    // there; confirming runs FundDetailsEventAction with the account and the id's holder.
    DisplayAlertDialog(
        visible = loanId.value != null,
        title = stringResource(R.string.loan_delete),
        message = borrowers.firstOrNull { it.id == loanId.value }?.let { "${it.firstName} ${it.lastName}" }.orEmpty(),
        onDismiss = { loanId.value = null },
        onConfirm = FundDetailsEventAction(userState, vm, loanId) as () -> Unit,
        confirmText = stringResource(R.string.delete),
        dismissText = stringResource(R.string.cancel),
        isDismissButtonVisible = true,
        content = null,
        isConfirmEnabled = true,
    )
}

/**
 * Adding a member: the admin gives a phone (or picks one of the phone's contacts); an account with
 * that phone joins, and an unknown phone goes on to the new member's names (SaveMemberAlertDialog).
 * The member details dialog shows a tapped member. [status] is the user's ADD_FUND service (as the draw's): the
 * form adds only while it is active.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun MemberDialogs(
    vm: LotteryFundDetailsViewModel,
    state: LotteryFundDetailsState,
    response: GetLotteryFundDetailsResponse,
    userState: MutableState<User?>,
    phoneDialog: MutableState<Boolean>,
    selectedMember: MutableState<Any?>,
    status: ServiceStatus?,
    onSubscriptionRequired: () -> Unit,
) {
    // The role sent with both add paths; it starts as "member" and survives recomposition.
    val role = remember { mutableStateOf("member") }
    // The phone form shows while phoneDialog is true; a picked contact's phone is shown instead of
    // the typed one.
    if (phoneDialog.value) {
        val phone = state.selectedContactPhone.ifEmpty { state.addMemberPhone }
        // Closing only lowers the flag; the typed phone stays in the view model until the next add
        // resets it.
        val close = { phoneDialog.value = false }
        // The first commit's form (AddExistsMemberContent) in its scrim-and-card modal. By the form's names: a typed
        // phone is kept (onEvent(phone, false)); submit keeps the shown phone and opens the form's confirm dialog,
        // whose yes (onEvent(null, true)) closes the form and adds the kept phone's account.
        Dialog(onDismissRequest = close, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            // Positional arguments that must match PermissionScreenContent's order; the status
            // passed in lets the form check the ADD_FUND service.
            PermissionScreenContent(MaterialTheme.colorScheme, remember { MutableInteractionSource() }, close, 1f,
                remember { MutableInteractionSource() }, status, LocalSpacing.current, stringResource(R.string.add_member),
                stringResource(R.string.please_input_phone_number), phone, "",
                { typed, confirmed ->
                    if (typed != null) vm.onEvent(LotteryFundDetailsEvent.SetAddMemberPhone(typed))
                    // Read when the callback runs, so it uses the account current at that moment.
                    val token = userState.value?.token
                    // Without a token the confirmation does nothing and the form stays open.
                    if (typed == null && confirmed && token != null) {
                        close()
                        // The phone is read again from vm.state at confirm time, not from the
                        // phone shown when the form was composed.
                        vm.onEvent(LotteryFundDetailsEvent.OnAddExistsMember(vm.state.addMemberPhone, token, role.value, response.lottery.id))
                    }
                },
                LocalSoftwareKeyboardController.current, LocalFocusManager.current,
                rememberPermissionState(Manifest.permission.READ_CONTACTS),
                // onPickContact, showServiceAccessDialog, onServiceAccessRequired, isLoading (the modal's onDismiss is onCancel)
                { LotteryFundDetailsActions(vm, 0).invoke(null) }, remember { mutableStateOf(false) },
                onSubscriptionRequired, state.isLoading,
                // onSubmit, onCancelRequest (the view model has no cancel: it closes the form), permissionRequested,
                // showAddMemberDialog
                { vm.onEvent(LotteryFundDetailsEvent.SetAddMemberPhone(phone)) }, close, remember { mutableStateOf(false) },
                remember { mutableStateOf(false) })
        }
    }
    // Shown only while the view model holds a contacts model.
    state.contactsAlertDialogModel?.let { model ->
        ContactsAlertDialog(model, stringResource(R.string.contacts), stringResource(R.string.contacts_count))
    }
    // Rebuilt whenever state changes, so the handler always gets the latest state.
    val addMember = remember(vm, response, state) { AddMemberHandler(vm, userState, response, state, role) }
    // Opened by the view model (addMemberShowAlert) for a phone with no account; it starts with
    // empty names and shows the request's phone, or the typed one when there is no request.
    SaveMemberAlertDialog(
        showDialog = state.addMemberShowAlert,
        onSaveClicked = { firstName, lastName -> addMember(firstName, lastName) },
        title = stringResource(R.string.add_member),
        description = state.addExistsMemberRequest?.phone ?: state.addMemberPhone,
        firstNameLabel = stringResource(R.string.first_name),
        lastNameLabel = stringResource(R.string.last_name),
        firstName = "",
        lastName = "",
        showAddExists = false,
        onDismissRequest = { vm.onEvent(LotteryFundDetailsEvent.OnAddMemberShowAlertChange()) },
    )
    // Visible while a member is selected; it shows loading until the details response arrives. A
    // fund share total that does not parse counts as 0.
    MemberDetailsAlertDialog(
        isDialogVisible = selectedMember.value != null,
        isLoading = state.getMemberDetailsResponse == null,
        currentPhoneNumber = userState.value?.phone,
        clickedUserName = null,
        memberInfoDate = state.getMemberDetailsResponse,
        onItemClicked = {},
        title = stringResource(R.string.lottery_detail_member_sheet_section),
        isAdmin = response.safeCanManageFund,
        onDismissRequest = DetailsResetCallback(vm, selectedMember, 1) as () -> Unit,
        totalShare = response.fundShares.toLongOrNull() ?: 0L,
    )
}

/**
 * The admin's loan lottery (LotteryAlertDialog): its start goes through FundActionHandler 2's draw
 * branch, its close through DetailsResetCallback 4 and its result through DetailsResetCallback's
 * PresentLoanLotteryResult, after which the winner shows until closed. [status] is the user's
 * service whose subscription the draw needs.
 */
@Composable
private fun LotteryDraw(
    vm: LotteryFundDetailsViewModel,
    state: LotteryFundDetailsState,
    response: GetLotteryFundDetailsResponse,
    userState: MutableState<User?>,
    lotteryOpen: MutableState<Boolean>,
    status: ServiceStatus?,
    onSubscriptionRequired: () -> Unit,
) {
    // Remembered per response; the draw's amount is sent as text with the two filter flags and
    // false.
    val start = remember(response) { FundActionHandler2(userState, vm, response, 1) }
    // Unparsable numbers fall back to 0: the draw count, the cash balance and the last loan amount
    // (also 0 when absent).
    LotteryAlertDialog(
        status = status,
        isVisible = lotteryOpen.value,
        title = stringResource(R.string.lottery_draw_title),
        description = response.lottery.fundName,
        label = stringResource(R.string.lottery_draw_amount_label),
        errorText = stringResource(R.string.lottery_draw_amount_error),
        fairFilterText = stringResource(R.string.lottery_draw_fair_filter),
        creditFilterText = stringResource(R.string.lottery_draw_credit_filter),
        confirmButtonText = stringResource(R.string.lottery_draw_start),
        drawCount = response.lottery.lotteryCount.toIntOrNull() ?: 0,
        balance = response.safeFundCashBalance.toLongOrNull() ?: 0L,
        initialAmount = response.lastLotteryLoanAmount?.toLongOrNull() ?: 0L,
        onGetServices = {},
        onSubscriptionRequired = onSubscriptionRequired,
        onDismissRequest = DetailsResetCallback(vm, lotteryOpen, 4) as () -> Unit,
        drawState = state.lotteryDrawState,
        onLotteryStart = { amount, fair, credit, _ -> start(amount.toString(), fair, credit, false) },
        onRetry = { vm.onEvent(LotteryFundDetailsEvent.RetryLoanLottery) },
        onResultReady = DetailsResetCallback(vm, lotteryOpen, 5) as () -> Unit,
    )
    // Read after the draw finishes; the winner dialog shows while isPresented is set.
    val winner = state.lotteryDrawState.winner
    // Both buttons send ResetLoanLottery, so the dialog closes only through the view model.
    DisplayAlertDialog(
        visible = state.lotteryDrawState.isPresented,
        title = stringResource(R.string.lottery_draw_title),
        message = stringResource(R.string.lottery_draw_winner, "${winner?.firstName} ${winner?.lastName} ${winner?.phone}"),
        onDismiss = { vm.onEvent(LotteryFundDetailsEvent.ResetLoanLottery) },
        onConfirm = { vm.onEvent(LotteryFundDetailsEvent.ResetLoanLottery) },
        confirmText = stringResource(R.string.confirm),
        dismissText = stringResource(R.string.cancel),
        isDismissButtonVisible = false,
        content = {},
        isConfirmEnabled = true,
    )
}
