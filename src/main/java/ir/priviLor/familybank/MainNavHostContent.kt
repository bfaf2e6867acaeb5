/*
 * Supplies the main screen's content lambda, which takes padding, a Composer and change flags and
 * hosts the app's navigation graph. It folds a padding check into the flags and asks composer.F
 * whether to proceed. If so, it passes every captured view model lazy, inset, user, callback and
 * setting through a composer call and ORs the results. A new MainNavGraphLambda is built when any
 * result is true or composer.g() returns Composer.Companion.a; otherwise the value from g() is
 * reused. The builder, together with navController, then goes to NavHostKt.b.
 */
package ir.priviLor.familybank

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHostKt
import ir.priviLor.familybank.util.payment.MarketPaymentLauncher
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.app_view_model.User

class MainNavHostContent(
    val navController: NavHostController,
    val authViewModel: ViewModelLazy<*>,
    val homeViewModel: ViewModelLazy<*>,
    val sessionId: Long,
    val payload: Any?,
    val planViewModel: ViewModelLazy<*>,
    val transactionsViewModel: ViewModelLazy<*>,
    val profileViewModel: ViewModelLazy<*>,
    val familyViewModel: ViewModelLazy<*>,
    val notificationViewModel: ViewModelLazy<*>,
    val settingsViewModel: ViewModelLazy<*>,
    val paymentViewModel: ViewModelLazy<*>,
    val topInset: Int,
    val bottomInset: Int,
    val startInset: Int,
    val endInset: Int,
    val mainScreenViewModel: ViewModelLazy<*>,
    val contentViewModel: ViewModelLazy<*>,
    val currentUser: User,
    val onNavigate: (String) -> Unit,
    val fabVisibility: Boolean,
    val appSpacing: Spacing,
    val paymentLauncher: MarketPaymentLauncher,
    val snackbarState: SnackbarHostState,
    val showExitDialog: MutableState<Boolean>
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(contentPadding: PaddingValues, composer: Composer, changed: Int) {
        // The caller's flags are copied into a local so that padding bits can be added without
        // changing the parameter.
        var flags = changed
        // Record whether the padding changed since the last composition
        if (flags and 6 == 0) {
            // Worked case: with changed = 0, bits 2 and 4 are both clear, so flags becomes 4 when
            // composer.N(contentPadding) is true and 2 otherwise.
            flags = flags or if (composer.N(contentPadding)) 4 else 2
        }
        // 0x13 keeps bits 1, 2 and 16, and the test fails only when the result is exactly 18; with
        // flags = 2 the masked value is 2, so true is passed.
        if (composer.F(flags and 1, (flags and 0x13) != 18)) {
            // Rebuild the navigation graph only when a captured value changed
            var invalid = composer.m(authViewModel)
            // Kotlin's Boolean or does not short-circuit, so every composer call down to
            // paymentLauncher runs on every pass, even after invalid is already true.
            invalid = invalid or composer.m(homeViewModel)
            invalid = invalid or composer.k(sessionId)
            invalid = invalid or composer.m(navController)
            invalid = invalid or composer.m(payload)
            invalid = invalid or composer.m(planViewModel)
            invalid = invalid or composer.m(transactionsViewModel)
            invalid = invalid or composer.m(profileViewModel)
            invalid = invalid or composer.m(familyViewModel)
            invalid = invalid or composer.m(notificationViewModel)
            invalid = invalid or composer.m(settingsViewModel)
            // 0xe keeps bits 2, 4 and 8, so a padding result of 4 from above forces a rebuild;
            // contentPadding is captured by the builder but is not passed through m.
            invalid = ((flags and 0xe) == 4) or (invalid or composer.m(paymentViewModel))
            invalid = invalid or composer.j(topInset)
            invalid = invalid or composer.j(bottomInset)
            invalid = invalid or composer.j(startInset)
            invalid = invalid or composer.j(endInset)
            invalid = invalid or composer.m(mainScreenViewModel)
            invalid = invalid or composer.m(contentViewModel)
            invalid = invalid or composer.m(currentUser)
            // Object values go through m, while sessionId uses k, the four insets use j,
            // fabVisibility uses d, and onNavigate uses N like the padding.
            invalid = invalid or composer.N(onNavigate)
            invalid = invalid or composer.d(fabVisibility)
            invalid = invalid or composer.m(appSpacing)
            invalid = invalid or composer.m(paymentLauncher)

            var builder = composer.g()
            // A rebuild happens either when any check above returned true or when g() returned
            // Composer.Companion.a.
            if (invalid || builder === Composer.Companion.a) {
                // The arguments are positional and ordered differently from this class's fields,
                // so any change to MainNavGraphLambda's parameter list must be mirrored here.
                builder = MainNavGraphLambda(
                    snackbarState,
                    sessionId,
                    navController,
                    authViewModel,
                    homeViewModel,
                    payload,
                    contentPadding,
                    topInset,
                    bottomInset,
                    startInset,
                    endInset,
                    transactionsViewModel,
                    planViewModel,
                    mainScreenViewModel,
                    settingsViewModel,
                    profileViewModel,
                    familyViewModel,
                    notificationViewModel,
                    paymentViewModel,
                    contentViewModel,
                    currentUser,
                    showExitDialog,
                    onNavigate,
                    fabVisibility,
                    appSpacing,
                    paymentLauncher
                )
                // Only a newly built lambda is handed to H; a reused one is not.
                composer.H(builder)
            }
            // builder holds either the new MainNavGraphLambda or the value from g(), and it is
            // cast to a NavGraphBuilder receiver function before NavHostKt.b is called.
            @Suppress("UNCHECKED_CAST")
            NavHostKt.b(navController, builder as (NavGraphBuilder) -> Unit, composer, 48)
        } else {
            // When F returns false, no builder is made and NavHostKt.b is not called on this pass.
            composer.x()
        }
    }
}
