/*
 * Packs two unrelated callbacks behind one untyped Function1, and the index selects which one runs
 * and how the three stored values are cast. Index 0 refreshes lottery funds with the user's token
 * and then navigates. Any other index is meant for a disposable effect: it installs two
 * state-updating callbacks on the activity and clears them when the effect is disposed. A stored
 * value of the wrong type fails with a ClassCastException when the handler is invoked.
 */
package ir.priviLor.familybank

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import ir.priviLor.familybank.navigation.navigateIfNotCurrent
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.components.StateUpdater
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsEvent
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsViewModel
import kotlin.jvm.functions.Function1

class ScreenEventHandler : Function1<Any?, Any?> {
    val index: Int

    constructor(target: Any?, controller: Any?, lazy: Any?, index: Int) {
        this.index = index
        this.target = target
        this.controller = controller
        this.lazy = lazy
    }

    val target: Any?
    val controller: Any?
    val lazy: Any?

    override fun invoke(p1: Any?): Any? = when (index) {
        // The funds request is sent before navigating, so the target screen starts with a load
        // already requested.
        0 -> {
            val user = target as User
            val navController = controller as NavHostController
            val lotteryFundsViewModel = lazy as ViewModelLazy<LotteryFundsViewModel>
            val it = p1 as UiEvent.Navigate
            lotteryFundsViewModel.value.onEvent(LotteryFundsEvent.GetLotteryFunds(user.token))
            navController.navigateIfNotCurrent(it, null)
            Unit
        }

        else -> {
            // Here p1 must be the DisposableEffectScope, not a navigation event.
            val activity = target as MainActivity
            val appSubscriptionPlan = controller as MutableState<Any?>
            val plans = lazy as MutableState<Any?>
            val it = p1 as DisposableEffectScope
            // The two StateUpdater kinds, 4 and 6, write into their own MutableState, so later
            // callbacks from the activity update these states.
            activity.appSubscriptionPlanCallback = StateUpdater(appSubscriptionPlan, 4)
            activity.plansCallback = StateUpdater(plans, 6)
            // The onDispose result is what invoke returns, and it nulls both activity callbacks so
            // the activity stops writing into states that have left composition.
            it.onDispose {
                activity.appSubscriptionPlanCallback = null
                activity.plansCallback = null
            }
        }
    }
}
