/*
 * Renders the AI section sheet body for a signed-in user, gathering subscription, amount,
 * photo-state and AI category data from the main and universal view models. Four callbacks are
 * kept in the composer's remembered slots and rebuilt only when what they capture changes. These
 * callbacks, the parsed amount and the sheet's close callback go to AiSection. With no token, only
 * an empty replace group is emitted, so nothing is drawn.
 */
package ir.priviLor.familybank

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import ir.priviLor.familybank.mapper.toAiCategory
import ir.priviLor.familybank.navigation.navigate
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.ai_presentation.ui.sections.AiSectionKt
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.universal_presentation.screens.UniversalViewModel
import kotlin.jvm.functions.Function3
import kotlin.text.toIntOrNull

class AiSectionSheet(
    val user: User?,
    val amountText: String,
    val category: String,
    val navController: NavHostController,
    val mainViewModel: ViewModelLazy<MainScreenViewModel>,
    val appViewModel: ViewModelLazy<AppViewModel>,
    val snackbarHostState: SnackbarHostState,
    val universalViewModel: ViewModelLazy<UniversalViewModel>,
) : Function3<() -> Unit, Composer, Int, Unit> {

    override fun invoke(closeSheet: () -> Unit, composer: Composer, changed: Int) {
        // The low bits of changed describe closeSheet; when they are zero its state is unknown and
        // is computed here.
        var dirty = changed
        if ((dirty and 6) == 0) {
            // Sets 4 when the closeSheet instance differs from the last composition and 2 when it
            // is the same, e.g. a new lambda gives dirty = 4.
            dirty = dirty or if (composer.changedInstance(closeSheet)) 4 else 2
        }
        // The second argument is false only when the masked flags equal 18, e.g. dirty 2 plus 16
        // gives 0x12; when the call is false, skipToGroupEnd reuses the previous output.
        if (composer.F(dirty and 1, (dirty and 0x13) != 18)) {
            val token = user?.token
            if (token != null) {
                // The token and no-token branches use different group keys so switching between
                // them replaces rather than merges their content.
                composer.startReplaceGroup(-586239298)
                val hasActiveSubscription = mainViewModel.value
                    .state
                    .hasActiveSubscription
                // Which helper builds the subscription flag depends only on whether the state's
                // value is null; each passes its own integer key.
                val isSubscribed = if (hasActiveSubscription == null) {
                    com.google.common.util.concurrent.b.s(composer, 1193600325, composer)
                } else {
                    com.google.common.util.concurrent.b.t(composer, 1193599116, hasActiveSubscription)
                }
                // Empty, non-numeric or out-of-range text gives null rather than throwing, e.g.
                // "12a" yields null.
                val integer = amountText.toIntOrNull()
                val aiPhotoStates = mainViewModel.value
                    .state
                    .aiPhotoStates
                // Safe here because token came from user?.token and is non-null, so user is
                // non-null too.
                val userId = user!!.id
                // Null when the entitlement or its providers are null; an empty list maps to an
                // empty list.
                val aiCategories = universalViewModel.value
                    .state
                    .aiContentEntitlement
                    ?.providers
                    ?.map {
                        it.toAiCategory()
                    }
                val videoAiCategories = universalViewModel.value
                    .state
                    .aiContentEntitlement
                    ?.usages
                    ?.map {
                        it.toAiCategory()
                    }
                // Case-sensitive exact match, so "ai" or " AI" gives false.
                val isAiFromAdTrace = category == "AI"

                // callbacks are remembered and only recreated when their captured values change
                val navControllerChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navControllerChanged || onNavigate === Composer.Empty) {
                    onNavigate = { event: UiEvent.Navigate -> navController.navigate(event, null) }
                    composer.updateRememberedValue(onNavigate)
                }
                val mainViewModelChanged = composer.changedInstance(mainViewModel)
                var onShowSubscriptionDialog = composer.rememberedValue()
                if (mainViewModelChanged || onShowSubscriptionDialog === Composer.Empty) {
                    // Index 4 of the dispatcher opens the subscription alert dialog for AI
                    // content.
                    onShowSubscriptionDialog = ViewModelEventDispatcher(mainViewModel, 4)
                    composer.updateRememberedValue(onShowSubscriptionDialog)
                }
                // Non-short-circuit or makes all three comparisons run on every pass, keeping the
                // composer's slots in the same order.
                val updateRequestChanged = composer.changedInstance(appViewModel) or
                    composer.changed(token) or
                    composer.changedInstance(user)
                var onUpdateRequest = composer.rememberedValue()
                if (updateRequestChanged || onUpdateRequest === Composer.Empty) {
                    // Rebuilt whenever the app view model, the token or the user instance changes,
                    // so it never holds a stale token.
                    onUpdateRequest = UserTokenAction(token, user, appViewModel, 1)
                    composer.updateRememberedValue(onUpdateRequest)
                }
                val tokenActionChanged = composer.changedInstance(mainViewModel) or composer.changed(token)
                var onTokenAction = composer.rememberedValue()
                if (tokenActionChanged || onTokenAction === Composer.Empty) {
                    // Rebuilt when the main view model or the token changes.
                    onTokenAction = TokenAction(token, mainViewModel, 3)
                    composer.updateRememberedValue(onTokenAction)
                }
                AiSectionKt.AiSection(
                    null,
                    isSubscribed,
                    integer,
                    aiCategories,
                    videoAiCategories,
                    aiPhotoStates,
                    onShowSubscriptionDialog as () -> Unit,
                    token,
                    userId,
                    onUpdateRequest as () -> Unit,
                    isAiFromAdTrace,
                    snackbarHostState,
                    onNavigate as (UiEvent.Navigate) -> Unit,
                    onTokenAction as () -> Unit,
                    closeSheet,
                    composer,
                    0,
                    ((dirty shl 12) and 0xe000) or 0x30,
                )
                composer.endReplaceGroup()
                return
            } else {
                composer.startReplaceGroup(-586239299)
                composer.endReplaceGroup()
                return
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
