/*
 * Builds the app's navigation graph: an instance is a function that, when handed a
 * NavGraphBuilder, registers every composable destination with its route pattern and typed
 * arguments. The constructor holds what the destinations share: the snackbar host, the
 * NavHostController, lazily resolved view models, the list settings for the content screens and a
 * result callback. Most destinations hand these to a helper content class, which they build and
 * then call with the back stack entry. The signed-in user is looked up again each time a
 * destination composes, so each screen sees the first account held by AppViewModel at that moment.
 * The instance must run as the NavHost's builder before any of these routes is navigated to, since
 * a route outside the graph cannot be resolved.
 */
package ir.priviLor.familybank

import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ir.priviLor.familybank.navigation.navigateIfNotCurrent
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.screen.MainScreen
import ir.priviLor.familybank.ui.screen.navigation.drawer.screen.change_language.ChangeLanguageScreen
import ir.priviLor.familybank.navigation.navigate
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen.UpdateLotteryFundScreen
import ir.privilor.core.util.UiEvent
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import ir.privilor.universal_presentation.screens.UniversalViewModel
import ir.priviLor.familybank.ui.screen.plans.ActivePlansScreen
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanScreen
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import androidx.compose.runtime.remember
import ir.privilor.core_ui.AppViewModel
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddLotteryFundScreen
import ir.privilor.onboarding_presentation.screens.onboarding_screen.OnBoardingScreen
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

/**
 * App-wide navigation graph: registers every destination of the NavHost together with
 * its route and navigation arguments.
 */
class AppNavGraph(
    val snackbarHostState: SnackbarHostState,
    val versionCode: Long,
    val navController: NavHostController,
    val mainViewModel: ViewModelLazy<MainScreenViewModel>,
    val appViewModel: ViewModelLazy<AppViewModel>,
    val categoryType: Int,
    val categoryFilter: Int,
    val listMode: Int,
    val listOffset: Int,
    val announcementViewModel: ViewModelLazy<UniversalViewModel>,
    val subscriptionViewModel: ViewModelLazy<AiViewModel>,
    val notificationsViewModel: ViewModelLazy<NotificationsViewModel>,
    val subscriptionPlanViewModel: ViewModelLazy<SubscriptionPlanViewModel>,
    val onResult: (Int) -> Unit,
) : (NavGraphBuilder) -> Unit {
    /**
     * A getter, not a stored value: each read resolves the AppViewModel through the lazy and takes
     * the first account again, giving null when the list is null or empty. Screens that need a
     * user therefore see the current state, not the state at construction.
     */
    private val currentUser get() = appViewModel.value.state.accounts?.firstOrNull()

    /** Marks read the notifications of a route the screen shows (MainScreenCallback kind 1). */
    private val onRouteShown: (String) -> Unit = { route -> MainScreenCallback(currentUser, notificationsViewModel, 1)(listOf(route)) }


    /**
     * Each composable call only stores a content lambda; the lambda runs when its back stack entry
     * composes. Any constructor value or currentUser read inside a lambda is therefore taken at
     * composition time, not here.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // A new SplashScreenContent is built on every run of this lambda and then called with the
        // entry. It holds no state of its own across recompositions beyond what it keeps
        // internally.
        builder.composable(
            route = "splash_screen",
            content = { entry ->
                SplashScreenContent(
                    snackbarHostState = snackbarHostState,
                    versionCode = versionCode,
                    mainActivityNavController = navController,
                    mainViewModel = mainViewModel,
                    appViewModel = appViewModel,
                )(entry)
            },
        )

        // Takes no arguments; the screen's navigation requests go through NavigationRouter kind 1,
        // which wraps the shared controller.
        builder.composable(
            route = "on_boarding_screen",
            content = { _ ->
                OnBoardingScreen(onNavigate = NavigationRouter(navController, 1))
            },
        )

        // The same helper class also serves announcement_screen further down, called there with a
        // different argument list (user, result callback, controller, main view model).
        builder.composable(
            route = "login_screen",
            content = { entry ->
                AnnouncementAndLoginScreenLambda(snackbarHostState, navController, appViewModel, mainViewModel)(entry)
            },
        )

        // MainScreen receives the ViewModelLazy wrappers themselves, not resolved view models, so
        // resolution happens wherever the screen first reads value.
        builder.composable(
            route = "main_screen",
            content = { _ ->
                MainScreen(navController, snackbarHostState, mainViewModel, appViewModel)
            },
        )

        // LotteryAndPlansScreenLambda also backs active_plans_screen, called there with other
        // arguments in another order.
        builder.composable(
            route = "add_lottery_fund_screen",
            content = { entry ->
                LotteryAndPlansScreenLambda(currentUser, mainViewModel, subscriptionPlanViewModel, navController, snackbarHostState)(entry)
            },
        )

        // The id is a required path segment and notification_section an optional query value that
        // is null when absent, so both lottery_fund_screen_details/5 and
        // lottery_fund_screen_details/5?notification_section=x match.
        builder.composable(
            route = "lottery_fund_screen_details/{id}?notification_section={notification_section}",
            arguments = listOf(
                navArgument(name = "id") { type = NavType.StringType },
                navArgument(name = "notification_section") { type = NavType.StringType; nullable = true },
            ),
            content = { entry ->
                val activity = LocalContext.current as ComponentActivity
                val transactionsViewModel = remember(activity) {
                    // The TransactionsViewModel is scoped to the activity's store, not to this
                    // back stack entry, so it is the one instance any other activity-scoped
                    // request gets and it outlives this screen. remember(activity) keeps the same
                    // lazy across recompositions. The mutableStateOf(false) passed below is
                    // remembered per composition of this entry.
                    ViewModelLazy(TransactionsViewModel::class, { activity.viewModelStore },
                        { activity.defaultViewModelProviderFactory }, { activity.defaultViewModelCreationExtras })
                }
                LotteryFundDetailsContent(
                    remember { mutableStateOf(false) }, navController, mainViewModel, transactionsViewModel, snackbarHostState,
                    currentUser, MainScreenCallback(currentUser, notificationsViewModel, 1), appViewModel, null,
                )(entry)
            },
        )

        // All three values are required path segments; the last is BoolType, so that segment must
        // read true or false, for example personal_chat_screen/PHONE/NAME/false.
        // isSystemInDarkTheme is read on each composition, so a theme change recomposes the chat
        // with the new flag.
        builder.composable(
            route = "personal_chat_screen/{personal_chat_screen_phone_argument}/{personal_chat_screen_name_argument}/{personal_chat_screen_show_phone_argument}",
            arguments = listOf(
                navArgument(name = "personal_chat_screen_phone_argument") { type = NavType.StringType },
                navArgument(name = "personal_chat_screen_name_argument") { type = NavType.StringType },
                navArgument(name = "personal_chat_screen_show_phone_argument") { type = NavType.BoolType },
            ),
            content = { entry ->
                PersonalChatContent(mainViewModel, currentUser, MainScreenCallback(currentUser, notificationsViewModel, 1),
                    isSystemInDarkTheme(), navController, snackbarHostState, appViewModel)(entry)
            },
        )

        // The four info routes share InfoPageScreen and differ only in pageContentType, which runs
        // 0 to 3 across about_us, contact_us, privacy_policy and app_usage.
        builder.composable(
            route = "about_us_screen",
            content = { _ ->
                InfoPageScreen(
                    mainViewModel = mainViewModel,
                    currentUser = currentUser,
                    navController = navController,
                    loginViewModel = appViewModel,
                    pageContentType = 0,
                )
            },
        )

        // The token is null when no account exists, and the screen gets it as is. Finishing the
        // screen pops back through navigateUp rather than going to a fixed route.
        builder.composable(
            route = "change_language_screen",
            content = { _ -> ChangeLanguageScreen(mainViewModel.value, currentUser?.token) { navController.navigateUp() } },
        )

        // Same screen as about_us_screen with pageContentType 1.
        builder.composable(
            route = "contact_us_screen",
            content = { _ ->
                InfoPageScreen(
                    mainViewModel = mainViewModel,
                    currentUser = currentUser,
                    navController = navController,
                    loginViewModel = appViewModel,
                    pageContentType = 1,
                )
            },
        )

        // Same screen with pageContentType 2.
        builder.composable(
            route = "privacy_policy_screen",
            content = { _ ->
                InfoPageScreen(
                    mainViewModel = mainViewModel,
                    currentUser = currentUser,
                    navController = navController,
                    loginViewModel = appViewModel,
                    pageContentType = 2,
                )
            },
        )

        // Same screen with pageContentType 3.
        builder.composable(
            route = "app_usage_screen",
            content = { _ ->
                InfoPageScreen(
                    mainViewModel = mainViewModel,
                    currentUser = currentUser,
                    navController = navController,
                    loginViewModel = appViewModel,
                    pageContentType = 3,
                )
            },
        )

        // Passes the constructor's list settings (category type, filter, mode, offset) and
        // onRouteShown, so opening content can mark the related notifications read.
        // content_by_id_screen below uses the same class with a different argument order.
        builder.composable(
            route = "content_screen",
            content = { entry ->
                ContentScreenLambda(
                    navController, currentUser, categoryType, categoryFilter, listMode, listOffset, mainViewModel,
                    snackbarHostState, announcementViewModel, appViewModel, subscriptionViewModel, onRouteShown,
                )(entry)
            },
        )

        // Category id and content type are required path segments; the title is an optional query
        // value, null when absent. The lambda discards the entry and hands it to no one.
        builder.composable(
            route = "contents_screen/{contents_screen_category_id}/{contents_screen_content_type}?contents_screen_title={contents_screen_title}",
            arguments = listOf(
                navArgument(name = "contents_screen_category_id") { type = NavType.StringType },
                navArgument(name = "contents_screen_content_type") { type = NavType.StringType },
                navArgument(name = "contents_screen_title") { type = NavType.StringType; nullable = true },
            ),
            content = { _ ->
                ContentsScreenContent(
                    mainViewModel = mainViewModel,
                    announcementViewModel = announcementViewModel,
                    navController = navController,
                    currentUser = currentUser,
                )
            },
        )

        // All four values are required path segments read as Strings, so a caller must supply each
        // in this order. The same helper class serves ai_contents_screen with another argument
        // list.
        builder.composable(
            route = "categories_screen/{categories_screen_type}/{categories_screen_content_type}/{categories_screen_filter}/{categories_screen_title}",
            arguments = listOf(
                navArgument(name = "categories_screen_type") { type = NavType.StringType },
                navArgument(name = "categories_screen_content_type") { type = NavType.StringType },
                navArgument(name = "categories_screen_filter") { type = NavType.StringType },
                navArgument(name = "categories_screen_title") { type = NavType.StringType },
            ),
            content = { entry ->
                CategoriesAiNavLambda(appViewModel, mainViewModel, navController, announcementViewModel)(entry)
            },
        )

        // The whole URL sits in one path segment, so a caller must encode it. A raw URL with '/'
        // characters would split into extra segments and not match this pattern.
        builder.composable(
            route = "web_page_screen/{web_page_screen_url_arg}",
            arguments = listOf(
                navArgument(name = "web_page_screen_url_arg") { type = NavType.StringType },
            ),
            content = { backStackEntry ->
                WebPageScreenContent(backStackEntry = backStackEntry)
            },
        )

        // The id is required. The bottom sheet is an optional query parameter (the sheet's name, read
        // as a String, null when absent), so content_by_id_screen/42 and
        // content_by_id_screen/42?content_by_id_screen_open_bottom_sheet=comments both target this
        // destination.
        builder.composable(
            route = "content_by_id_screen/{content_by_id_screen_id}?content_by_id_screen_open_bottom_sheet={content_by_id_screen_open_bottom_sheet}",
            arguments = listOf(
                navArgument(name = "content_by_id_screen_id") { type = NavType.StringType },
                navArgument(name = "content_by_id_screen_open_bottom_sheet") { type = NavType.StringType; nullable = true },
            ),
            content = { entry ->
                ContentScreenLambda(
                    appViewModel, currentUser, navController, categoryType, categoryFilter, listMode, listOffset,
                    mainViewModel, snackbarHostState, onRouteShown, announcementViewModel, subscriptionViewModel,
                )(entry)
            },
        )

        // The first nine values are path segments in exactly this order, and a caller must build
        // them in the same order. The last five follow '?' and are joined by '&'. The arguments
        // list below is matched by name, not by position, so its different order is harmless. For
        // example, the path part looks like
        // update_lottery_fund_screen/7/name/1000/3/12/true/false/true/false, with nine values
        // after the prefix. The body reads each value but can_change_currency as a String.
        builder.composable(
            route = "update_lottery_fund_screen/" +
                "{update_lottery_fund_id_arg}/" +
                "{update_lottery_fund_name_arg}/" +
                "{update_lottery_fund_value_per_share_arg}/" +
                "{update_lottery_fund_lottery_time_arg}/" +
                "{update_lottery_fund_lottery_count_arg}/" +
                "{update_lottery_fund_show_alias_arg}/" +
                "{update_lottery_fund_m2m_chat_enabled_arg}/" +
                "{update_lottery_fund_member_can_send_message_arg}/" +
                "{update_lottery_fund_show_phone_to_members_arg}?" +
                "update_lottery_fund_manager_credit_arg={update_lottery_fund_manager_credit_arg}&" +
                "update_lottery_fund_payment_method_type_arg={update_lottery_fund_payment_method_type_arg}&" +
                "update_lottery_fund_payment_identifier_arg={update_lottery_fund_payment_identifier_arg}&" +
                "update_lottery_fund_currency_code_arg={update_lottery_fund_currency_code_arg}&" +
                "update_lottery_fund_can_change_currency_arg={update_lottery_fund_can_change_currency_arg}",
            arguments = listOf(
                navArgument("update_lottery_fund_id_arg") { type = NavType.StringType },
                navArgument("update_lottery_fund_name_arg") { type = NavType.StringType },
                navArgument("update_lottery_fund_value_per_share_arg") { type = NavType.StringType },
                navArgument("update_lottery_fund_lottery_time_arg") { type = NavType.StringType },
                navArgument("update_lottery_fund_lottery_count_arg") { type = NavType.StringType },
                navArgument("update_lottery_fund_manager_credit_arg") { type = NavType.StringType; nullable = true },
                navArgument("update_lottery_fund_payment_method_type_arg") { type = NavType.StringType; nullable = true },
                navArgument("update_lottery_fund_payment_identifier_arg") { type = NavType.StringType; nullable = true },
                navArgument("update_lottery_fund_currency_code_arg") { type = NavType.StringType; nullable = true },
                navArgument("update_lottery_fund_can_change_currency_arg") { type = NavType.BoolType; defaultValue = false },
                navArgument("update_lottery_fund_show_alias_arg") { type = NavType.StringType },
                navArgument("update_lottery_fund_m2m_chat_enabled_arg") { type = NavType.StringType },
                navArgument("update_lottery_fund_member_can_send_message_arg") { type = NavType.StringType },
                navArgument("update_lottery_fund_show_phone_to_members_arg") { type = NavType.StringType },
            ),
            content = { entry ->
                // What familybank's ComposeSlotLambda kind 0 draws (that class stays out with its transactions and
                // group-messages slots): the route's values, and the description and the payment account holder name
                // that the details screen left in its saved state (its onCreate effect).
                val user = currentUser
                val args = entry.arguments
                val fundId = args?.getString("update_lottery_fund_id_arg")
                if (fundId != null && user != null) {
                    // Description and account holder name come from the saved state of the entry
                    // below this one, not from the route. If there is no such entry or it holds
                    // neither key, both fields fall back to empty strings.
                    val saved = navController.previousBackStackEntry?.savedStateHandle
                    // Builds the full argument name from its middle part and turns absent or null
                    // values into "". For example, arg("lottery_count") reads
                    // update_lottery_fund_lottery_count_arg.
                    fun arg(name: String) = args.getString("update_lottery_fund_${name}_arg") ?: ""
                    // Read raw so that null can be told apart from a value. The screen gets
                    // "IR_CARD" for null. When no payment identifier arrives and the type is not
                    // "IBAN" (null included), manager_credit is used instead: type absent and
                    // manager_credit=5000 give type IR_CARD and identifier 5000, while type IBAN
                    // gives an empty identifier. Currency falls back to "IRT", and
                    // can_change_currency reads false when absent.
                    val type = args.getString("update_lottery_fund_payment_method_type_arg")
                    // Arguments are positional, so their order must match the screen's parameter
                    // list. The last four Strings go in the order show_alias, m2m_chat_enabled,
                    // show_phone_to_members, member_can_send_message, which differs from the path
                    // order. Nothing is drawn when the id or the user is null.
                    UpdateLotteryFundScreen(
                        null, snackbarHostState, navController::navigateUp, user.phone, user.token, fundId, arg("name"),
                        arg("value_per_share"), arg("lottery_time"), arg("lottery_count"), arg("manager_credit"), type ?: "IR_CARD",
                        args.getString("update_lottery_fund_payment_identifier_arg") ?: if (type != "IBAN") arg("manager_credit") else "",
                        saved?.get<String>("update_lottery_fund_payment_account_holder_name_arg") ?: "",
                        args.getString("update_lottery_fund_currency_code_arg") ?: "IRT",
                        args.getBoolean("update_lottery_fund_can_change_currency_arg"),
                        saved?.get<String>("update_lottery_fund_description_arg") ?: "", arg("show_alias"),
                        arg("m2m_chat_enabled"), arg("show_phone_to_members"), arg("member_can_send_message"), null,
                    )
                }
            },
        )

        // Fund usage goes through ScreenContentLambda2 kind 2, with only the current user and the
        // controller.
        builder.composable(
            route = "fund_usage_screen",
            content = { entry -> ScreenContentLambda2(2, currentUser, navController)(entry) },
        )

        // Shares CategoriesAiNavLambda with categories_screen but passes the AI view model and no
        // AppViewModel.
        builder.composable(
            route = "ai_contents_screen",
            content = { entry -> CategoriesAiNavLambda(navController, subscriptionViewModel, mainViewModel, announcementViewModel)(entry) },
        )

        // The id is a LongType query value. The first argument spells out currentUser's expression
        // inline, so it reads the same account as the callback built after it.
        builder.composable(
            route = "consultations_screen?consultations_screen_id={consultations_screen_id}",
            arguments = listOf(
                navArgument(name = "consultations_screen_id") { type = NavType.LongType },
            ),
            content = { entry ->
                ConsultationsRouteContent(appViewModel.value.state.accounts?.firstOrNull(), mainViewModel, appViewModel, snackbarHostState, navController,
                    MainScreenCallback(currentUser, notificationsViewModel, 1))(entry)
            },
        )

        // The id is a required LongType segment, so it must parse as a Long, for example
        // announcement_screen/12. onResult is forwarded so the screen can report an Int back to
        // the constructor's caller.
        builder.composable(
            route = "announcement_screen/{announcement_screen_id}",
            arguments = listOf(
                navArgument(name = "announcement_screen_id") { type = NavType.LongType },
            ),
            content = { entry ->
                AnnouncementAndLoginScreenLambda(currentUser, onResult, navController, mainViewModel)(entry)
            },
        )

        // Active plans reuse the helper from add_lottery_fund_screen, here also given the
        // AppViewModel.
        builder.composable(
            route = "active_plans_screen",
            content = { entry ->
                LotteryAndPlansScreenLambda(currentUser, navController, mainViewModel, subscriptionPlanViewModel, appViewModel)(entry)
            },
        )

        // Draws nothing when the first account is missing or has no token, so the destination
        // stays blank until a signed-in account exists.
        builder.composable(
            route = "subscription_plan",
            content = { _ ->
                // What PlansAndAiSectionContent's variant 0 draws (that class stays out with its AI sheet
                // variant); the activity takes on the market purchase.
                val user = appViewModel.value.state.accounts?.firstOrNull()
                val token = user?.token
                if (token != null) {
                    // baseInfo may be null. The renewal message then becomes "" and the plan
                    // message stays null. subscriptionIsActive is true only for the exact string
                    // "1", so null or "0" give false. activeSubscription is true whenever the main
                    // view model holds any lucky group. The refresh call reuses the token read at
                    // this composition.
                    val baseInfo = appViewModel.value.state.baseInfo
                    SubscriptionPlanScreen(
                        activeSubscription = mainViewModel.value.state.luckyGroups.isNotEmpty(),
                        viewModel = subscriptionPlanViewModel.value,
                        subscriptionRenewalMessage = baseInfo?.subscriptionPurchaseMessage ?: "",
                        subscriptionIsActive = baseInfo?.subscriptionIsActive == "1",
                        subscriptionPlanScreenMessage = baseInfo?.subscriptionPlanScreenMessage,
                        token = token,
                        userId = user.id,
                        onNavigate = navController::navigate,
                        onBack = { navController.navigateUp() },
                        refreshMainData = { mainViewModel.value.getServices(token) },
                        snackbarHostState = snackbarHostState,
                    )
                }
            },
        )
    }
}
