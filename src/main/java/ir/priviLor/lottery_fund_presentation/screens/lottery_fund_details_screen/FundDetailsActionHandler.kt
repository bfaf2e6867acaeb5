/*
 * Packs one of two click actions into a single no-argument function. The tab constructor reveals
 * the member or borrower section by setting a Boolean state. The user-state constructor asks the
 * view model for loan details. Each constructor fixes mode and fills the three untyped fields, and
 * invoke casts them back by mode, so what each field holds depends on which constructor ran.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.Tab

class FundDetailsActionHandler : () -> Unit {
    // 0: opens the section of the clicked tab, 1: requests the loan details
    val mode: Int
    /**
     * With mode 1 this is the user state, and with mode 0 it is the member-section flag.
     */
    val holder: MutableState<*>
    val source: Any
    val target: Any

    constructor(
        userState: MutableState<User?>,
        state: LotteryFundDetailsState,
        viewModel: LotteryFundDetailsViewModel,
    ) {
        mode = 1
        holder = userState
        source = state
        target = viewModel
    }

    constructor(
        tab: Tab,
        showMemberSection: MutableState<Boolean>,
        showBorrowerSection: MutableState<Boolean>,
    ) {
        mode = 0
        source = tab
        holder = showMemberSection
        target = showBorrowerSection
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any mode other than 0 falls into the loan branch.
        when (mode) {
            0 -> {
                val tab = source as Tab
                val showBorrowerSection = target as MutableState<Boolean>
                val key = tab.key
                // A key that matches neither string leaves both flags unchanged, and this handler
                // only ever sets a flag to true.
                if (key == "member_section") {
                    (holder as MutableState<Boolean>).value = true
                } else if (key == "borrowers_section") {
                    showBorrowerSection.value = true
                }
            }
            else -> {
                val state = source as LotteryFundDetailsState
                val viewModel = target as LotteryFundDetailsViewModel
                // Each missing piece returns without sending an event: a null user, a user without
                // a token, or a state with no loan-details request id. For example, a signed-out
                // user produces no call.
                val user = holder.value as User? ?: return
                val token = user.token ?: return
                val id = state.getLoanDetailsRequest?.id ?: return
                viewModel.onEvent(
                    LotteryFundDetailsEvent.OnGetLoanDetails(
                        token,
                        id
                    )
                )
            }
        }
    }
}
