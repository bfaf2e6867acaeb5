package ir.priviLor.familybank.ui.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import content.FundsTransactionsContent
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.mapper.UniversalCategoryToAiCategoryKt
import ir.priviLor.familybank.navigation.NavControllerExtKt
import ir.priviLor.familybank.notification.CloseNotificationOnScreenResumeKt
import ir.priviLor.familybank.ui.components.NotificationPermissionHandlerKt
import ir.priviLor.familybank.ui.model.MainScreenState
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.ai_presentation.ui.screens.AiScrrenKt
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsScreenKt
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsViewModel
import ir.privilor.lucky_draw_presentation.screens.LuckyDrawScreenKt
import ir.privilor.lucky_draw_presentation.screens.LuckyDrawViewModel
import ir.privilor.messages_presantation.screens.messages_screen.MessagesViewModel
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import ir.privilor.notifications_presentation.screens.notification.NotificationsScreenKt
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.universal_presentation.screens.UniversalViewModel
import ir.privilor.universal_presentation.screens.universal.UniversalScreenKt
import nodes.ComposeNodeHelper
import state.MutableStateAction

class MainScreenContent(
	val mainScreenViewModel: MainScreenViewModel,
	val spacing: Spacing,
	val alphaAnimatable: Animatable<Float, AnimationVector1D>,
	val user: User?,
	val onNavigate: Function1<*, *>,
	val notificationsViewModel: NotificationsViewModel,
	val onNavigateRoute: Function1<*, *>,
	val appViewModel: AppViewModel,
	val mainScreenState: MainScreenState,
	val expanded: Boolean,
	val universalViewModel: UniversalViewModel,
	val navController: NavController,
	val messagesViewModel: MessagesViewModel,
	val transactionsViewModel: TransactionsViewModel,
	val lotteryFundsViewModel: LotteryFundsViewModel,
	val sizing: Sizing,
	val lazyListState: LazyListState,
	val snackbarHostState: SnackbarHostState,
	val messagesListState: LazyListState,
	val transactionsListState: LazyListState,
	val isBalanceVisible: MutableState<Boolean>,
	val isDialogOpen: MutableState<Boolean>,
	val luckyDrawViewModel: LuckyDrawViewModel,
	val aiViewModel: AiViewModel,
) : Function3<PaddingValues, Composer, Int, Unit> {

	override fun invoke(
		contentPadding: PaddingValues,
		composer: Composer,
		changed: Int
	) {
		val isDarkTheme = mainScreenState.isDarkTheme
		var changedFlags = changed
		// When the low bits under mask 6 are clear, they are filled with 4 or 2 from the N check
		// on contentPadding. The body below then runs unless the bits under mask 0x13 equal 18.
		// For example, changed = 0 with N false gives 2, and 2 and 0x13 is 2, so the body runs.
		if ((changedFlags and 6) == 0) {
			changedFlags = changedFlags or (if (composer.N(contentPadding)) 4 else 2)
		}
		if (composer.F(changedFlags and 1, (changedFlags and 0x13) != 18)) {
			val topPadding = contentPadding.d()
			val modifier = PaddingKt.j(Modifier.Companion.j, 0f, topPadding, 0f, 0f, 13)
			// selectedItem must be a valid index into items. The same lookup is repeated when the
			// screen is picked, so an out-of-range index throws before anything is laid out.
			val isAiScreen =
				mainScreenViewModel.state.items[mainScreenViewModel.state.selectedItem].route == "ai_screen"

			// Outside the AI screen the bottom padding keeps clear of the bottom bar
			val bottomPadding: Float
			if (!isAiScreen) {
				composer.O(1206695176)
				val bottomInset = contentPadding.a()
				val bottomBarSpacing = spacing.bottomBarSpacing
				val contentBottomSpacing = spacing.contentBottomSpacing
				// The bottom padding is the larger of bottomInset minus the bar spacing and the
				// content spacing. It applies only when the inset exceeds the bar spacing. For
				// example, with an inset of 80, a bar of 56 and content spacing of 16, the result
				// is 24. With an inset of 60, 60 − 56 = 4 is below 16, so the result is 16.
				if (bottomInset.compareTo(SdpHelperKt.a(bottomBarSpacing, composer)) > 0) {
					composer.O(1206789695)
					val insetPadding = Dp(contentPadding.a() - SdpHelperKt.a(spacing.bottomBarSpacing, composer))
					val minimumPadding = Dp(SdpHelperKt.a(contentBottomSpacing, composer))
					val resolvedPadding = if (insetPadding.compareTo(minimumPadding) < 0) minimumPadding else insetPadding
					composer.G()
					bottomPadding = resolvedPadding.value
				} else {
					composer.O(-792349281)
					bottomPadding = SdpHelperKt.a(contentBottomSpacing, composer)
					composer.G()
				}
				composer.G()
			} else {
				composer.O(1207008958)
				// On the AI screen the inset is ignored and only the content bottom spacing is
				// applied.
				bottomPadding = SdpHelperKt.a(spacing.contentBottomSpacing, composer)
				composer.G()
			}

			val paddedModifier = SizeKt.f(PaddingKt.j(modifier, 0f, 0f, 0f, bottomPadding, 7), 1f)
			val animatedModifier = AlphaKt.a(
				SizeKt.c(paddedModifier, alphaAnimatable.f()),
				alphaAnimatable.f()
			)

			// Box layout node hosting the selected screen
			val measurePolicy = BoxKt.d(Alignment.Companion.a, false)
			val compositeKeyHash = composer.z().hashCode()
			val localMap = composer.C()
			val materializedModifier = ComposedModifierKt.d(composer, animatedModifier)
			val constructor = ComposeUiNode.Companion.b
			if (composer.v() == null) {
				ComposablesKt.b()
				throw NullPointerException()
			}
			composer.s()
			if (composer.n()) {
				composer.w(constructor)
			} else {
				composer.D()
			}
			Updater.a(composer, measurePolicy, ComposeUiNode.Companion.g)
			Updater.a(composer, localMap, ComposeUiNode.Companion.f)
			val setCompositeKeyHash = ComposeUiNode.Companion.j
			// The composite key hash is written only when n() is true or the stored value differs
			// from compositeKeyHash.
			if (composer.n() || composer.g() != compositeKeyHash) {
				ComposeNodeHelper.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}
			Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)

			val route = mainScreenViewModel.state.items[mainScreenViewModel.state.selectedItem].route
			val empty = Composer.Companion.a
			when (route) {
				"notifications_screen" -> {
					composer.O(-448569622)
					val effectKeysChanged = composer.m(mainScreenViewModel) or composer.m(user)
					var effect = composer.g()
					// Each stored callback or effect is rebuilt only when one of its key checks
					// reports a change, or when the stored value still equals
					// Composer.Companion.a. Otherwise the earlier instance is reused across
					// recompositions.
					if (effectKeysChanged || effect == empty) {
						effect = `MainScreenKt$MainScreen$23$5$1$1$1`(mainScreenViewModel, user, null)
						composer.H(effect)
					}
					// The effect is registered before the token check, so it still runs when no
					// token is available and nothing else is shown.
					EffectsKt.e(composer, Unit, effect as Function2<*, *, *>)
					// The token is null whenever user is null. The later user!! therefore only
					// runs once a non-null token proves user is present.
					val token = if (user != null) user.token else null
					// With no token, the branch only calls O and G, so the O/G calls stay paired
					// on every path.
					if (token == null) {
						composer.O(-448140862)
						composer.G()
					} else {
						composer.O(-448140861)
						CloseNotificationOnScreenResumeKt.CloseNotificationOnNotificationsScreenResume(onNavigate, composer, 0)
						val userId = user!!.id
						val viewModelChanged = composer.m(mainScreenViewModel)
						var biAction = composer.g()
						if (viewModelChanged || biAction == empty) {
							biAction = MainScreenBiAction(mainScreenViewModel, 3)
							composer.H(biAction)
						}
						val profileContent = ComposableLambdaKt.c(
							1326558017,
							NotificationsProfileContent(
								onNavigate,
								appViewModel,
								mainScreenState,
								expanded,
								universalViewModel,
								navController,
								token
							),
							composer
						)
						NotificationsScreenKt.NotificationsScreen(
							notificationsViewModel,
							userId,
							biAction as Function2<*, *, *>,
							profileContent,
							token,
							onNavigateRoute,
							composer,
							3080
						)
						composer.G()
					}
					composer.G()
				}

				"lucky_draw_screen" -> {
					composer.O(-436693491)
					val effectKeysChanged = composer.m(mainScreenViewModel) or composer.m(user)
					var effect = composer.g()
					if (effectKeysChanged || effect == empty) {
						effect = `MainScreenKt$MainScreen$23$5$1$6$1`(mainScreenViewModel, user, null)
						composer.H(effect)
					}
					EffectsKt.e(composer, Unit, effect as Function2<*, *, *>)
					val token = if (user != null) user.token else null
					if (token == null) {
						composer.O(-436267614)
						composer.G()
					} else {
						composer.O(-436267613)
						CloseNotificationOnScreenResumeKt.CloseNotificationOnLuckyDrawScreenResume(onNavigate, composer, 0)
						var resolvedExpanded = expanded
						// A non-null isDarkTheme from mainScreenState replaces expanded as the
						// flag handed to the screen. Only a null value keeps expanded.
						if (isDarkTheme != null) {
							resolvedExpanded = isDarkTheme
						}
						val navControllerChanged = composer.m(navController)
						var navigate = composer.g()
						if (navControllerChanged || navigate == empty) {
							navigate = `MainScreenKt$MainScreen$23$5$1$7$1$1`(
								1,
								navController,
								NavControllerExtKt::class.java,
								"navigate",
								"navigate(Landroidx/navigation/NavController;Lir/privilor/core/util/UiEvent\$Navigate;Ljava/lang/String;)V",
								1
							)
							composer.H(navigate)
						}
						val luckyGroups = mainScreenViewModel.state.luckyGroups
						val userId = user!!.id
						val biActionKeyChanged = composer.m(mainScreenViewModel)
						var biAction = composer.g()
						if (biActionKeyChanged || biAction == empty) {
							biAction = MainScreenBiAction(mainScreenViewModel, 0)
							composer.H(biAction)
						}
						val actionKeyChanged = composer.m(mainScreenViewModel)
						var action = composer.g()
						if (actionKeyChanged || action == empty) {
							action = MainScreenAction(mainScreenViewModel, 1)
							composer.H(action)
						}
						val tokenActionKeysChanged = composer.m(mainScreenViewModel) or composer.N(token)
						var tokenAction = composer.g()
						if (tokenActionKeysChanged || tokenAction == empty) {
							tokenAction = MainScreenTokenAction(mainScreenViewModel, token, 2)
							composer.H(tokenAction)
						}
						LuckyDrawScreenKt.LuckyDrawScreen(
							luckyDrawViewModel,
							resolvedExpanded,
							token,
							userId,
							snackbarHostState,
							navigate as Function1<*, *>,
							luckyGroups,
							biAction as Function2<*, *, *>,
							action as Function0<*>,
							tokenAction as Function0<*>,
							composer,
							24584
						)
						composer.G()
					}
					composer.G()
				}

				"universal_screen" -> {
					composer.O(-152746595)
					// This route checks only for a user, not a token. It passes user.token through
					// as it is.
					if (user == null) {
						composer.O(-440177148)
						composer.G()
					} else {
						composer.O(-440177147)
						CloseNotificationOnScreenResumeKt.CloseNotificationOnUniversalScreenResume(onNavigate, composer, 0)
						val loanRequestMessage = appViewModel.state.baseInfo?.loanRequestMessage
						val balanceVisible = isBalanceVisible.value
						val firstName = user.firstName
						val lastName = user.lastName
						val phone = user.phone
						var resolvedExpanded = expanded
						if (isDarkTheme != null) {
							resolvedExpanded = isDarkTheme
						}
						val generalMessage = appViewModel.state.baseInfo?.generalMessage
						val supportPhone = appViewModel.state.baseInfo?.supportPhone
						val appUsage = appViewModel.state.baseInfo?.appUsage
						// Usage info is shown only for a non-null, non-blank appUsage.
						val showAppUsage = !(appUsage == null || appUsage.isBlank())
						// Contact-us appears only when contactUsEnabled is exactly "1". Any other
						// value, or a missing baseInfo, hides it.
						val showContactUs = appViewModel.state.baseInfo?.contactUsEnabled == "1"
						val universalScreenMessage = appViewModel.state.baseInfo?.universalScreenMessage
						val assistanceProfileMessage = appViewModel.state.baseInfo?.assistanceProfileMessage
						val token = user.token
						val userId = user.id
						val viewModelChanged = composer.m(mainScreenViewModel)
						var valueAction = composer.g()
						if (viewModelChanged || valueAction == empty) {
							valueAction = MainScreenValueAction(mainScreenViewModel, 0)
							composer.H(valueAction)
						}
						val balanceStateChanged = composer.N(isBalanceVisible)
						var onToggleBalanceVisibility = composer.g()
						if (balanceStateChanged || onToggleBalanceVisibility == empty) {
							onToggleBalanceVisibility = MutableStateAction(isBalanceVisible, 15)
							composer.H(onToggleBalanceVisibility)
						}
						// No key is checked here, so this action is built once, when the stored
						// value equals the empty marker, and reused afterwards.
						var onContactUsClicked = composer.g()
						if (onContactUsClicked == empty) {
							onContactUsClicked = MutableStateAction(isDialogOpen, 18)
							composer.H(onContactUsClicked)
						}
						UniversalScreenKt.UniversalScreen(
							navController,
							loanRequestMessage,
							balanceVisible,
							firstName,
							lastName,
							phone,
							generalMessage,
							showContactUs,
							showAppUsage,
							resolvedExpanded,
							supportPhone,
							universalScreenMessage,
							assistanceProfileMessage,
							universalViewModel,
							onNavigateRoute,
							valueAction as Function1<*, *>,
							onToggleBalanceVisibility as Function0<*>,
							onContactUsClicked as Function0<*>,
							token,
							userId,
							composer,
							0
						)
						composer.G()
					}
					composer.G()
				}

				"funds_screen" -> {
					composer.O(-446042378)
					val effectKeysChanged = composer.m(mainScreenViewModel) or composer.m(user)
					var effect = composer.g()
					if (effectKeysChanged || effect == empty) {
						effect = `MainScreenKt$MainScreen$23$5$1$3$1`(mainScreenViewModel, user, null)
						composer.H(effect)
					}
					EffectsKt.e(composer, Unit, effect as Function2<*, *, *>)
					val token = if (user != null) user.token else null
					if (token == null) {
						composer.O(-445621306)
						composer.G()
					} else {
						composer.O(-445621305)
						// The message and transaction load is keyed on both view models and the
						// token, so a new token restarts it.
						val loadKeysChanged = composer.m(messagesViewModel) or composer.N(token) or
							composer.m(transactionsViewModel)
						var loadEffect = composer.g()
						if (loadKeysChanged || loadEffect == empty) {
							loadEffect = `MainScreenKt$MainScreen$23$5$1$4$1$1`(
								messagesViewModel,
								token,
								transactionsViewModel,
								null
							)
							composer.H(loadEffect)
						}
						EffectsKt.e(composer, Unit, loadEffect as Function2<*, *, *>)
						CloseNotificationOnScreenResumeKt.CloseNotificationOnFundsScreenResume(onNavigate, composer, 0)
						var resolvedExpanded = expanded
						if (isDarkTheme != null) {
							resolvedExpanded = isDarkTheme
						}
						val userId = user?.id ?: ""
						val firstName = user?.firstName
						val lastName = user?.lastName
						val userName = "$firstName $lastName"
						val userMobile = user?.phone ?: ""
						val isLoading = messagesViewModel.state.isLoading
						// The header, message and transaction sections are passed as lambdas, each
						// with its own fixed key.
						val headerContent = ComposableLambdaKt.c(847237703, TokenContent(token, 0), composer)
						val viewModelChanged = composer.m(mainScreenViewModel)
						var biAction = composer.g()
						if (viewModelChanged || biAction == empty) {
							biAction = MainScreenBiAction(mainScreenViewModel, 2)
							composer.H(biAction)
						}
						val messagesContent = ComposableLambdaKt.c(
							-550131889,
							FundsMessagesContent(
								user,
								appViewModel,
								messagesViewModel,
								onNavigateRoute,
								snackbarHostState,
								messagesListState,
								0
							),
							composer
						)
						val transactionsContent = ComposableLambdaKt.c(
							133857710,
							FundsTransactionsContent(
								mainScreenViewModel,
								transactionsViewModel,
								token,
								spacing,
								sizing,
								transactionsListState,
								onNavigateRoute
							),
							composer
						)
						val messagesViewModelChanged = composer.m(messagesViewModel)
						var messagesAction = composer.g()
						if (messagesViewModelChanged || messagesAction == empty) {
							messagesAction = MessagesAction(messagesViewModel, 0)
							composer.H(messagesAction)
						}
						// This action depends on both mainScreenState and the view model, so a
						// change to either rebuilds it.
						val stateKeysChanged = composer.N(mainScreenState) or composer.m(mainScreenViewModel)
						var stateAction = composer.g()
						if (stateKeysChanged || stateAction == empty) {
							stateAction = MainScreenStateAction(0, mainScreenState, mainScreenViewModel)
							composer.H(stateAction)
						}
						LotteryFundsScreenKt.LotteryFundsScreen(
							lotteryFundsViewModel,
							token,
							userId,
							resolvedExpanded,
							sizing,
							spacing,
							userName,
							userMobile,
							isLoading,
							headerContent,
							biAction as Function2<*, *, *>,
							messagesContent,
							transactionsContent,
							lazyListState,
							messagesAction as Function0<*>,
							stateAction as Function1<*, *>,
							composer,
							805306376
						)
						composer.G()
					}
					composer.G()
				}

				"ai_screen" -> {
					composer.O(-434732679)
					val effectKeysChanged = composer.m(mainScreenViewModel) or composer.m(user)
					var effect = composer.g()
					if (effectKeysChanged || effect == empty) {
						effect = `MainScreenKt$MainScreen$23$5$1$8$1`(mainScreenViewModel, user, null)
						composer.H(effect)
					}
					EffectsKt.e(composer, Unit, effect as Function2<*, *, *>)
					val token = if (user != null) user.token else null
					if (token == null) {
						composer.O(-434314490)
						composer.G()
					} else {
						composer.O(-434314489)
						CloseNotificationOnScreenResumeKt.CloseNotificationOnAiScreenResume(onNavigate, composer, 0)
						val darkTheme = mainScreenViewModel.state.isDarkTheme
						// The AI screen reads isDarkTheme from the view model state rather than
						// mainScreenState, and resolves a null value through a separate call.
						val resolvedDarkTheme = if (darkTheme == null) {
							com.google.common.util.concurrent.b.s(composer, -1978641385, composer)
						} else {
							com.google.common.util.concurrent.b.t(composer, -1978642594, darkTheme)
						}
						// Providers and usages stay null when there is no universalResponse.
						// Otherwise each category is mapped with toAiCategory.
						val providers = universalViewModel.state.universalResponse?.providers
							?.map { category -> UniversalCategoryToAiCategoryKt.toAiCategory(category) }
						val usages = universalViewModel.state.universalResponse?.usages
							?.map { category -> UniversalCategoryToAiCategoryKt.toAiCategory(category) }
						val userId = user!!.id
						val navControllerChanged = composer.m(navController)
						var navigate = composer.g()
						if (navControllerChanged || navigate == empty) {
							navigate = `MainScreenKt$MainScreen$23$5$1$9$3$1`(
								1,
								navController,
								NavControllerExtKt::class.java,
								"navigate",
								"navigate(Landroidx/navigation/NavController;Lir/privilor/core/util/UiEvent\$Navigate;Ljava/lang/String;)V",
								1
							)
							composer.H(navigate)
						}
						val luckyGroups = mainScreenViewModel.state.luckyGroups
						// The AI action is rebuilt when either mainScreenViewModel or aiViewModel
						// changes.
						val aiKeysChanged = composer.m(mainScreenViewModel) or composer.m(aiViewModel)
						var aiAction = composer.g()
						if (aiKeysChanged || aiAction == empty) {
							aiAction = MainScreenAiAction(1, mainScreenViewModel, aiViewModel)
							composer.H(aiAction)
						}
						val biActionKeyChanged = composer.m(mainScreenViewModel)
						var biAction = composer.g()
						if (biActionKeyChanged || biAction == empty) {
							biAction = MainScreenBiAction(mainScreenViewModel, 1)
							composer.H(biAction)
						}
						val tokenActionKeysChanged = composer.m(mainScreenViewModel) or composer.N(token)
						var tokenAction = composer.g()
						if (tokenActionKeysChanged || tokenAction == empty) {
							tokenAction = MainScreenTokenAction(mainScreenViewModel, token, 3)
							composer.H(tokenAction)
						}
						AiScrrenKt.AiScreen(
							aiViewModel,
							resolvedDarkTheme,
							luckyGroups,
							providers,
							usages,
							aiAction as Function0<*>,
							token,
							userId,
							navigate as Function1<*, *>,
							snackbarHostState,
							navController,
							biAction as Function2<*, *, *>,
							tokenAction as Function0<*>,
							composer,
							805306376
						)
						composer.G()
					}
					composer.G()
				}

				else -> {
					composer.O(-483063136)
					composer.G()
				}
			}

			// The permission handler sits after the route switch, so it is composed for every
			// route, including routes where no user or token is present.
			val permissionKeyChanged = composer.m(mainScreenViewModel)
			var onPermissionResult = composer.g()
			if (permissionKeyChanged || onPermissionResult == empty) {
				onPermissionResult = MainScreenAction(mainScreenViewModel, 2)
				composer.H(onPermissionResult)
			}
			NotificationPermissionHandlerKt.NotificationPermissionHandler(
				0,
				composer,
				null,
				onPermissionResult as Function0<*>
			)
			composer.M()
		} else {
			composer.x()
		}
	}
}
