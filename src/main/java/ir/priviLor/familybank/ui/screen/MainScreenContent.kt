package ir.priviLor.familybank.ui.screen

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.max
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.AdTraceEventHandler
import ir.priviLor.familybank.ScreenEventHandler
import ir.priviLor.familybank.mapper.toAiCategory
import ir.priviLor.familybank.notification.AiScreenObserver
import ir.priviLor.familybank.notification.FundsScreenObserver
import ir.priviLor.familybank.notification.LuckyDrawScreenObserver
import ir.priviLor.familybank.notification.NotificationsScreenObserver
import ir.priviLor.familybank.notification.UniversalScreenObserver
import ir.priviLor.familybank.notification.handleRoute
import ir.priviLor.familybank.ui.components.NotificationPermissionHandler
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.MainScreenState
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.ai_presentation.ui.screens.AiScreen
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsScreen
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsViewModel
import ir.privilor.lucky_draw_presentation.screens.LuckyDrawScreen
import ir.privilor.lucky_draw_presentation.screens.LuckyDrawViewModel
import ir.privilor.messages_presantation.model.messages.MessagesEvent
import ir.privilor.messages_presantation.screens.messages_screen.MessagesViewModel
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import ir.privilor.notifications_presentation.screens.notification.NotificationsScreen
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.universal_presentation.screens.UniversalViewModel
import ir.privilor.universal_presentation.screens.universal.UniversalScreen

/**
 * The main screen's tab body: the screen of the selected tab (items[selectedItem].route) in a box
 * kept clear of the top and bottom bars and faded in by alphaAnimatable, then the
 * notification-permission card, on every tab. A tab's screen needs a signed-in user's token.
 * onNavigate gets the notification paths a shown tab covers; onNavigateRoute leads to a route.
 */
class MainScreenContent(
	val mainScreenViewModel: ViewModelLazy<MainScreenViewModel>,
	val spacing: Spacing,
	val alphaAnimatable: Animatable<Float, AnimationVector1D>,
	val user: User?,
	val onNavigate: (List<String>) -> Unit,
	val notificationsViewModel: NotificationsViewModel,
	val onNavigateRoute: (UiEvent.Navigate) -> Unit,
	val appViewModel: AppViewModel,
	val mainScreenState: MainScreenState,
	val expanded: Boolean,
	val navController: NavController,
	val sizing: Sizing,
	val lazyListState: LazyListState,
	val snackbarHostState: SnackbarHostState,
	val messagesListState: LazyListState,
	val transactionsListState: LazyListState,
	val isBalanceVisible: MutableState<Boolean>,
	val isDialogOpen: MutableState<Boolean>,
	val universalViewModel: UniversalViewModel,
	val messagesViewModel: MessagesViewModel,
	val transactionsViewModel: TransactionsViewModel,
	val lotteryFundsViewModel: LotteryFundsViewModel,
	val luckyDrawViewModel: LuckyDrawViewModel,
	val aiViewModel: AiViewModel,
) {

	@Composable
	operator fun invoke(contentPadding: PaddingValues) {
		val state = mainScreenViewModel.value.state
		// selectedItem must be a valid index into items.
		val route = state.items[state.selectedItem].route
		// A non-null isDarkTheme replaces expanded as the flag handed to the screens.
		val resolvedExpanded = mainScreenState.isDarkTheme ?: expanded
		// Outside the AI screen the bottom padding keeps clear of the bottom bar: the inset less the
		// bar's spacing, at least the content's bottom spacing. On the AI screen only the content
		// spacing applies.
		val bottomInset = contentPadding.calculateBottomPadding()
		val bottomPadding = if (route != "ai_screen" && bottomInset > spacing.bottomBarSpacing.sdp) {
			max(bottomInset - spacing.bottomBarSpacing.sdp, spacing.contentBottomSpacing.sdp)
		} else {
			spacing.contentBottomSpacing.sdp
		}
		Box(
			Modifier.padding(top = contentPadding.calculateTopPadding()).padding(bottom = bottomPadding)
				.fillMaxWidth().fillMaxHeight(alphaAnimatable.value).alpha(alphaAnimatable.value),
		) {
			val token = user?.token
			val activity = LocalContext.current as ComponentActivity
			when (route) {
				"notifications_screen" -> if (token != null) {
					NotificationsScreenObserver(onNavigate)
					NotificationsScreen(
						notificationsViewModel,
						user!!.id,
						remember(mainScreenViewModel) { AdTraceEventHandler(mainScreenViewModel, 3) },
						{},
						token,
						// A notification's route is a deep link for the route handler.
						{ link ->
							val plans = ViewModelProvider(activity)[SubscriptionPlanViewModel::class.java]
							handleRoute(link, mainScreenViewModel.value, notificationsViewModel, aiViewModel, plans, appViewModel, universalViewModel)
						},
					)
				}

				// This route checks only for a user, not a token.
				"universal_screen" -> if (user != null) {
					UniversalScreenObserver(onNavigate)
					val baseInfo = appViewModel.state.baseInfo
					UniversalScreen(
						navController,
						baseInfo?.loanRequestMessage,
						isBalanceVisible.value,
						user.firstName,
						user.lastName,
						user.phone,
						baseInfo?.generalMessage,
						// Contact-us appears only when contactUsEnabled is exactly "1".
						baseInfo?.contactUsEnabled == "1",
						// Usage info is shown only for a non-blank appUsage.
						!baseInfo?.appUsage.isNullOrBlank(),
						resolvedExpanded,
						baseInfo?.supportPhone,
						baseInfo?.universalScreenMessage,
						baseInfo?.assistanceProfileMessage,
						universalViewModel,
						onNavigateRoute,
						{},
						{ isBalanceVisible.value = false },
						{ isDialogOpen.value = true },
						user.token,
						user.id,
					)
				}

				"funds_screen" -> if (token != null) {
					// The message and transaction load restarts with a new token.
					LaunchedEffect(messagesViewModel, token, transactionsViewModel) {
						messagesViewModel.onEvent(MessagesEvent.OnGetAllMessages(token))
						transactionsViewModel.onEvent(TransactionsEvent.OnGetTransactions(token))
					}
					FundsScreenObserver(onNavigate)
					// The funds view model's snackbars (the profile dialog's) and routes: a fund card's button
					// leads to the fund's details through ScreenEventHandler's index 0, which reloads the funds first.
					val context = LocalContext.current
					val fundsViewModelLazy = activityViewModel<LotteryFundsViewModel>()
					LaunchedEffect(lotteryFundsViewModel, token) {
						lotteryFundsViewModel.eventFlow.collect { event ->
							when (event) {
								is UiEvent.ShowSnackBar -> snackbarHostState.showSnackbar(event.message.asString(context))
								is UiEvent.Navigate -> ScreenEventHandler(user, navController, fundsViewModelLazy, 0)(event)
								UiEvent.NavigateUp -> Unit
							}
						}
					}
					LotteryFundsScreen(
						lotteryFundsViewModel,
						token,
						user!!.id,
						resolvedExpanded,
						sizing,
						spacing,
						"${user.firstName} ${user.lastName}",
						user.phone,
						messagesViewModel.state.isLoading,
						{ TokenContent(token, lotteryFundsViewModel, spacing) },
						remember(mainScreenViewModel) { AdTraceEventHandler(mainScreenViewModel, 2) },
						{ FundsMessagesContent(user!!, messagesViewModel, onNavigateRoute, snackbarHostState, messagesListState) },
						{ FundsTransactionsContent(user!!, spacing, sizing, transactionsListState) },
						lazyListState,
						// MessagesAction: the messages page, once shown, reloads the conversations.
						{ messagesViewModel.getAllMessages() },
						// MainScreenStateAction: the create-fund button's label shows while the list can scroll.
						{ expanded ->
							if (mainScreenState.isFabExpanded != expanded) mainScreenViewModel.value.onEvent(MainScreenEvent.SetFabExpanded(expanded))
						},
					)
				}

				// A tab's subscription-expired call opens the subscription alert; MainScreenTokenAction
				// loads the user's services when the one a tab needs is missing.
				"lucky_draw_screen" -> if (token != null) {
					LuckyDrawScreenObserver(onNavigate)
					LuckyDrawScreen(
						luckyDrawViewModel,
						resolvedExpanded,
						token,
						user!!.id,
						snackbarHostState,
						onNavigateRoute,
						state.luckyGroups,
						remember(mainScreenViewModel) { AdTraceEventHandler(mainScreenViewModel, 0) },
						remember(mainScreenViewModel) { MainScreenAction(mainScreenViewModel, 1) },
						remember(mainScreenViewModel, token) { MainScreenTokenAction(mainScreenViewModel, token, 2) },
					)
				}

				"ai_screen" -> if (token != null) {
					AiScreenObserver(onNavigate)
					// The AI screen reads isDarkTheme from the view model's state, not mainScreenState.
					val universalResponse = universalViewModel.getState().getUniversalResponse
					AiScreen(
						aiViewModel,
						state.isDarkTheme ?: isSystemInDarkTheme(),
						state.luckyGroups,
						universalResponse?.providers?.map { it.toAiCategory() },
						universalResponse?.usages?.map { it.toAiCategory() },
						remember(mainScreenViewModel, aiViewModel) { MainScreenAiAction(1, mainScreenViewModel, aiViewModel) },
						token,
						user!!.id,
						onNavigateRoute,
						snackbarHostState,
						navController,
						remember(mainScreenViewModel) { AdTraceEventHandler(mainScreenViewModel, 1) },
						remember(mainScreenViewModel, token) { MainScreenTokenAction(mainScreenViewModel, token, 3) },
					)
				}
			}
			// Composed for every route, with or without a user.
			NotificationPermissionHandler(onPermissionGranted = {})
		}
	}
}
