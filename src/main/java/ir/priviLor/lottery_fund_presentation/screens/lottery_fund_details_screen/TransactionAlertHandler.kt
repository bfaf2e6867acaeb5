/*
 * Routes a callback taking two nullable strings either to an OpenTransactionRequestAlert event or
 * to a state write plus a SetAddMemberPhone event. The path is chosen by constructor argument
 * order: (userState, viewModel) gives variant 0, and (viewModel, userState) gives variant 1.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent

class TransactionAlertHandler : Function2<Any?, Any?, Unit> {
    val variant: Int
    val userState: MutableState<Any?>
    val viewModel: LotteryFundDetailsViewModel

    constructor(userState: MutableState<Any?>, viewModel: LotteryFundDetailsViewModel) {
        variant = 0
        this.userState = userState
        this.viewModel = viewModel
    }

    constructor(viewModel: LotteryFundDetailsViewModel, userState: MutableState<Any?>) {
        variant = 1
        this.viewModel = viewModel
        this.userState = userState
    }

    override fun invoke(p1: Any?, p2: Any?) {
        // Both casts run before the variant check, so a non-String argument throws in either
        // variant.
        val parentId = p1 as String?
        val type = p2 as String?
        when (variant) {
            0 -> {
                // Variant 0 needs both values. A null throws IllegalStateException with the
                // argument's name as the message, even when no user is signed in.
                checkNotNull(parentId) { "parentId" }
                checkNotNull(type) { "type" }
                val user = userState.value as User?
                if (user != null) {
                    val token = user.token
                    if (token != null) {
                        viewModel.onEvent(LotteryFundDetailsEvent.OpenTransactionRequestAlert(parentId, type, token))
                    }
                }
            }
            else -> {
                // Variant 1 handles each argument separately: a null type leaves the state as it
                // is, and a null parentId sends no event.
                if (type != null) {
                    userState.value = type
                }
                if (parentId != null) {
                    viewModel.onEvent(LotteryFundDetailsEvent.SetAddMemberPhone(parentId))
                }
            }
        }
    }
}
