/*
 * Turns a one-argument callback into one of two behaviours, chosen by the constructor used: the
 * first constructor sets variant 0 and the second sets variant 1. Variant 0 takes a Member, asks
 * the view model for that member's details using the user's token and the fund id, then records
 * the member as selected. Variant 1 takes a Boolean. It writes false into the state held in
 * userState, then either sends ResetLoanLottery and writes true into selectedMemberState, or
 * writes true into the state held in fundDetailsResponse. In variant 1, fundDetailsResponse holds
 * a MutableState, not a response.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent

class MemberSelectHandler : Function1<Any?, Unit> {
    val variant: Int
    val userState: MutableState<Any?>
    val viewModel: LotteryFundDetailsViewModel
    val fundDetailsResponse: Any?
    val selectedMemberState: MutableState<Any?>

    constructor(
        userState: MutableState<Any?>,
        viewModel: LotteryFundDetailsViewModel,
        fundDetailsResponse: GetLotteryFundDetailsResponse,
        selectedMemberState: MutableState<Any?>
    ) {
        variant = 0
        this.userState = userState
        this.viewModel = viewModel
        this.fundDetailsResponse = fundDetailsResponse
        this.selectedMemberState = selectedMemberState
    }

    constructor(
        viewModel: LotteryFundDetailsViewModel,
        userState: MutableState<Any?>,
        selectedMemberState: MutableState<Any?>,
        fundDetailsResponse: MutableState<Any?>
    ) {
        variant = 1
        this.viewModel = viewModel
        this.userState = userState
        this.selectedMemberState = selectedMemberState
        this.fundDetailsResponse = fundDetailsResponse
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val response = fundDetailsResponse as GetLotteryFundDetailsResponse
                val member = p1 as Member
                val user = userState.value as User?
                if (user != null) {
                    val token = user.token
                    if (token != null) {
                        val fundId = response.lottery.id
                        viewModel.onEvent(
                            LotteryFundDetailsEvent.OnGetMemberDetails(
                                token,
                                fundId,
                                member.id
                            )
                        )
                        // The selection is written only after the event is sent and only when a
                        // token exists, so with no user the previous selection stays as it was.
                        selectedMemberState.value = member
                    }
                }
            }
            else -> {
                val otherState = fundDetailsResponse as MutableState<Any?>
                // A null or non-Boolean argument throws here, before any state is written.
                val endReached = p1 as Boolean
                // This false is written before the branch, so it happens on both outcomes.
                userState.value = false
                if (endReached) {
                    viewModel.onEvent(LotteryFundDetailsEvent.ResetLoanLottery)
                    selectedMemberState.value = true
                } else {
                    otherState.value = true
                }
            }
        }
    }
}
