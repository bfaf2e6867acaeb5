/*
 * Composes one of two content destinations, chosen by a variant that is fixed by the constructor
 * used. Variant 0 shows a content list. Its display values come from the saved state of the
 * previous back stack entry, filled by a LaunchedEffect. It builds retry, ad and consultation
 * sheet callbacks around the main screen holder. Variant 1 shows one content item by the id in its
 * route. It needs the first account's token, and when the id is numeric it watches for
 * notification paths that it forwards to onNavigate. Both variants share the layout size, paddings
 * and snackbar host state, and hand the snackbar state to the consultation sheet as well.
 */
package ir.priviLor.familybank

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.SnackbarHostState
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.priviLor.familybank.notification.ContentScreenObserver
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.screens.UniversalViewModel
import ir.privilor.universal_presentation.screens.content.ContentByIdScreen
import ir.privilor.universal_presentation.screens.content.ContentScreen

/**
 * Destination body of the content screen (variant 0) and of the content-by-id screen (variant 1).
 * Each variant receives the view model holders in its own order, so the holders play different
 * roles depending on the variant.
 */
class ContentScreenLambda {
    /**
     * The first constructor sets 1 and the second sets 0, the reverse of their order in the file.
     */
    val variant: Int
    val mainScreenViewModelLazy: ViewModelLazy<*>
    /**
     * When null, the user id becomes "" and variant 0 passes a null token.
     */
    val user: User?
    val navController: NavHostController
    /**
     * The size and the two paddings are passed unchanged to whichever screen is composed.
     */
    val width: Int
    val height: Int
    val paddingStart: Int
    val paddingEnd: Int
    val universalViewModelLazy: ViewModelLazy<*>
    val snackbarHostState: SnackbarHostState
    /**
     * Variant 1 passes it each path reported by ContentScreenObserver; variant 0 never calls it.
     */
    val onNavigate: (String) -> Unit
    val appViewModelLazy: ViewModelLazy<*>
    val aiViewModelLazy: ViewModelLazy<*>

    /**
     * This overload gives variant 1. There the holders take the roles set out in the comment
     * inside the else branch.
     */
    constructor(
        mainScreenViewModelLazy: ViewModelLazy<*>,
        user: User?,
        navController: NavHostController,
        width: Int,
        height: Int,
        paddingStart: Int,
        paddingEnd: Int,
        universalViewModelLazy: ViewModelLazy<*>,
        snackbarHostState: SnackbarHostState,
        onNavigate: (String) -> Unit,
        appViewModelLazy: ViewModelLazy<*>,
        aiViewModelLazy: ViewModelLazy<*>
    ) {
        variant = 1
        this.mainScreenViewModelLazy = mainScreenViewModelLazy
        this.user = user
        this.navController = navController
        this.width = width
        this.height = height
        this.paddingStart = paddingStart
        this.paddingEnd = paddingEnd
        this.universalViewModelLazy = universalViewModelLazy
        this.snackbarHostState = snackbarHostState
        this.onNavigate = onNavigate
        this.appViewModelLazy = appViewModelLazy
        this.aiViewModelLazy = aiViewModelLazy
    }

    /**
     * The NavHostController in first position selects this overload and variant 0. There each
     * holder matches its name.
     */
    constructor(
        navController: NavHostController,
        user: User?,
        width: Int,
        height: Int,
        paddingStart: Int,
        paddingEnd: Int,
        mainScreenViewModelLazy: ViewModelLazy<*>,
        snackbarHostState: SnackbarHostState,
        universalViewModelLazy: ViewModelLazy<*>,
        appViewModelLazy: ViewModelLazy<*>,
        aiViewModelLazy: ViewModelLazy<*>,
        onNavigate: (String) -> Unit
    ) {
        variant = 0
        this.navController = navController
        this.user = user
        this.width = width
        this.height = height
        this.paddingStart = paddingStart
        this.paddingEnd = paddingEnd
        this.mainScreenViewModelLazy = mainScreenViewModelLazy
        this.snackbarHostState = snackbarHostState
        this.universalViewModelLazy = universalViewModelLazy
        this.appViewModelLazy = appViewModelLazy
        this.aiViewModelLazy = aiViewModelLazy
        this.onNavigate = onNavigate
    }

    @Composable
    operator fun invoke(
        entry: NavBackStackEntry,
    ) {
        when (variant) {
            0 -> {
                // Each value lives in remembered state, so the writes in the LaunchedEffect below
                // cause a recomposition. The values survive recomposition but reset when the
                // destination leaves composition.
                val filter = remember { mutableStateOf("") }
                val publisherId = remember { mutableStateOf("") }
                val paging = remember { mutableStateOf("") }
                val categoryId = remember { mutableStateOf("") }
                val mode = remember { mutableStateOf("") }
                val search = remember { mutableStateOf("") }
                val contentType = remember { mutableStateOf("") }

                // The values are read once per entry into composition, from the saved state the list
                // left on the previous back stack entry (ContentNavigationHandler). The first frame
                // therefore composes with every value empty and recomposes once they are filled. A
                // missing value stays "".
                LaunchedEffect(Unit) {
                    // With no previous entry, for example at the start destination, arguments is
                    // null and all seven values stay "".
                    val arguments = navController.previousBackStackEntry?.savedStateHandle
                    filter.value = arguments?.get<String>("content_screen_usageId") ?: ""
                    publisherId.value = arguments?.get<String>("content_screen_provider_name") ?: ""
                    paging.value = arguments?.get<String>("content_screen_image_url") ?: ""
                    categoryId.value = arguments?.get<String>("content_screen_id") ?: ""
                    mode.value = arguments?.get<String>("content_screen_description") ?: ""
                    search.value = arguments?.get<String>("content_screen_title") ?: ""
                    contentType.value = arguments?.get<String>("content_screen_type") ?: ""
                }

                val viewModel = universalViewModelLazy.value as UniversalViewModel
                val supportPhone = (appViewModelLazy.value as AppViewModel).state.baseInfo?.supportPhone
                val userId = user?.id ?: ""
                val darkTheme = (mainScreenViewModelLazy.value as MainScreenViewModel).state.isDarkTheme
                    ?: isSystemInDarkTheme()
                val token = user?.token
                val usages = (universalViewModelLazy.value as UniversalViewModel).getState().getUniversalResponse?.usages
                // The match is on the exact enum name. An empty or unknown value such as "" or
                // "premium" falls back to FREEMIUM, so the first frame always uses FREEMIUM.
                val selectedContentType = Content.ContentType.entries.firstOrNull { it.name == contentType.value }
                    ?: Content.ContentType.FREEMIUM
                val contentList = (mainScreenViewModelLazy.value as MainScreenViewModel).state.luckyGroups
                val navigateUp = remember<() -> Unit>(navController) { { navController.navigateUp() } }
                // Remembered with the holder as key, so a recomposition reuses the same handler
                // until the holder changes.
                // The subscription alert of the content's type (MainActivityLambda mode 1).
                val onRetry = remember(mainScreenViewModelLazy) { MainActivityLambda(1, contentType, mainScreenViewModelLazy) }
                // The cast to ViewModelLazy<MainScreenViewModel> is unchecked. This variant passes
                // 6 as the second argument, and the content-by-id variant passes 0.
                val onAdClicked = remember(mainScreenViewModelLazy) {
                    AdTraceEventHandler(mainScreenViewModelLazy as ViewModelLazy<MainScreenViewModel>, 6)
                }
                // It is keyed on both user and holder, so a change of user gives the screen a new
                // callback.
                val onAdView = remember(user, mainScreenViewModelLazy) {
                    MainScreenCallback(user, mainScreenViewModelLazy, 0)
                }
                val topBar: @Composable () -> Unit = {} // ContentScreenLambdaBodyOne: the AI section sheet
                // ContentScreenLambdaBodyTwo: the consultation sheet; its close and its icon go back, which closes the sheet.
                val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                // The dismiss callback ignores its argument and asks the back dispatcher to go
                // back. Without a dispatcher owner the safe calls make it do nothing. Kind 1 here,
                // against kind 0 in the other variant.
                val consultationSheet = remember(user, snackbarHostState) {
                    ConsultationSheetContent(user, mainScreenViewModelLazy as ViewModelLazy<MainScreenViewModel>, snackbarHostState,
                        appViewModelLazy as ViewModelLazy<AppViewModel>, { _: Any? -> back?.onBackPressed() }, 1)
                }
                // A new lambda is built on each composition, but it always invokes the same
                // remembered sheet, passing a close action that goes back.
                val bottomBar: @Composable () -> Unit = { consultationSheet { back?.onBackPressed() } }
                // Each value read from saved state is passed through .value, so the screen takes
                // plain strings that are empty until the effect has run.
                ContentScreen(
                    viewModel,
                    null,
                    supportPhone,
                    darkTheme,
                    width,
                    height,
                    paddingStart,
                    paddingEnd,
                    token,
                    filter.value,
                    userId,
                    publisherId.value,
                    usages,
                    paging.value,
                    search.value,
                    categoryId.value,
                    selectedContentType,
                    contentList,
                    onRetry,
                    onAdClicked,
                    onAdView,
                    mode.value,
                    snackbarHostState,
                    navigateUp,
                    topBar,
                    bottomBar
                )
            }

            else -> {
                // In this variant mainScreenViewModelLazy holds the AppViewModel, universalViewModelLazy
                // the MainScreenViewModel and appViewModelLazy the UniversalViewModel.
                val contentId = entry.arguments?.getString("content_by_id_screen_id")
                // A route without the id composes nothing. A missing token for the first account
                // does the same.
                if (contentId != null) {
                    val accounts = (mainScreenViewModelLazy.value as AppViewModel).state.accounts
                    val token = accounts?.getOrNull(0)?.token
                    if (token != null) {
                        // A numeric id such as "42" starts an observer for 42. A non-numeric one
                        // such as "abc" skips the observer, and the screen is still composed.
                        val notificationId = contentId.toIntOrNull()
                        if (notificationId != null) {
                            // Each reported path is forwarded to onNavigate in list order.
                            ContentScreenObserver(notificationId) { paths -> paths.forEach(onNavigate) }
                        }
                        // This is recomputed only when the arguments bundle changes, and it may be
                        // null when the route lacks the flag.
                        val openBottomSheet = remember(entry.arguments) {
                            entry.arguments?.getString("content_by_id_screen_open_bottom_sheet")
                        }
                        // Here the MainScreenViewModel comes from universalViewModelLazy. A null
                        // preference falls back to the system theme.
                        val darkTheme = (universalViewModelLazy.value as MainScreenViewModel).state.isDarkTheme
                            ?: isSystemInDarkTheme()
                        val supportPhone =
                            (mainScreenViewModelLazy.value as AppViewModel).state.baseInfo?.supportPhone
                        val viewModel = appViewModelLazy.value as UniversalViewModel
                        val userId = user?.id ?: ""
                        val contentList =
                            (universalViewModelLazy.value as MainScreenViewModel).state.luckyGroups
                        val navigateUp = remember<() -> Unit>(navController) { { navController.navigateUp() } }
                        // MainScreenEventHandler kind 5: the subscription alert of the content's type.
                        val onEvent = remember(universalViewModelLazy) {
                            MainScreenEventHandler(universalViewModelLazy as ViewModelLazy<MainScreenViewModel>, 5)
                        }
                        val onAdView = remember(user, universalViewModelLazy) {
                            MainScreenCallback(user, universalViewModelLazy, 0)
                        }
                        // The same handler type as in variant 0, with 0 as its second argument
                        // instead of 6.
                        val onAdClicked = remember(universalViewModelLazy) {
                            AdTraceEventHandler(universalViewModelLazy as ViewModelLazy<MainScreenViewModel>, 0)
                        }
                        val topBar: @Composable () -> Unit = {} // ContentByIdScreenLambdaBody: the AI section sheet
                        // ContentScreenLambdaBodyTwo kind 0: the consultation sheet; its close and its icon go back, which closes the sheet.
                        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                        // The roles of the holders are swapped to match this variant. Kind 0
                        // distinguishes this sheet from the one built in variant 0.
                        val consultationSheet = remember(user, snackbarHostState) {
                            ConsultationSheetContent(user, universalViewModelLazy as ViewModelLazy<MainScreenViewModel>, snackbarHostState,
                                mainScreenViewModelLazy as ViewModelLazy<AppViewModel>, { _: Any? -> back?.onBackPressed() }, 0)
                        }
                        val bottomBar: @Composable () -> Unit = { consultationSheet { back?.onBackPressed() } }
                        // The screen receives the id as the raw route string, not the parsed
                        // number used for the observer.
                        ContentByIdScreen(
                            viewModel,
                            null,
                            supportPhone,
                            darkTheme,
                            width,
                            height,
                            paddingStart,
                            paddingEnd,
                            token,
                            userId,
                            contentId,
                            contentList,
                            onEvent,
                            onAdView,
                            openBottomSheet,
                            snackbarHostState,
                            navigateUp,
                            onAdClicked,
                            topBar,
                            bottomBar
                        )
                    }
                }
            }
        }
    }

}
