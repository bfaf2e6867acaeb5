/*
 * Turns a four-argument UI callback into a view-model event for the fund details screen, with the
 * action picked by the variant fixed at construction. Variant 0 builds an UpdateMember event from
 * the phone, first name, last name and selected-member strings. Any other variant builds a
 * StartLoanLottery event from a loan price and three flags. Both paths read the signed-in user's
 * token from userState when called, and the fund id from the response captured at construction.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent

class FundActionHandler2(
    val userState: MutableState<User?>,
    val viewModel: LotteryFundDetailsViewModel,
    val fundDetailsResponse: GetLotteryFundDetailsResponse,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // The argument casts run before the user check, so a wrong argument type throws
        // ClassCastException even when no user is signed in. A null argument also fails these
        // non-null casts.
        when (variant) {
            0 -> {
                val phone = p1 as String
                val firstName = p2 as String
                val lastName = p3 as String
                val selectedMember = p4 as String
                val user = userState.value
                // If there is no user or the token is null, the call does nothing: no event is
                // sent and nothing is reported to the caller.
                if (user != null) {
                    val token = user.token
                    if (token != null) {
                        // The fund id comes from the response held since construction, so a
                        // handler built for an earlier response keeps sending that response's id.
                        val fundId = fundDetailsResponse.lottery.id
                        viewModel.onEvent(
                            LotteryFundDetailsEvent.UpdateMember(
                                phone,
                                fundId,
                                token,
                                firstName,
                                lastName,
                                selectedMember
                            )
                        )
                    }
                }
            }
            else -> {
                val loanPrice = p1 as String
                val showPhone = p2 as Boolean
                val toValue = p3 as Boolean
                val enable = p4 as Boolean
                val user2 = userState.value
                if (user2 != null) {
                    val token2 = user2.token
                    if (token2 != null) {
                        val fundId2 = fundDetailsResponse.lottery.id
                        viewModel.onEvent(
                            LotteryFundDetailsEvent.StartLoanLottery(
                                token2,
                                loanPrice,
                                fundId2,
                                showPhone,
                                toValue,
                                enable
                            )
                        )
                    }
                }
            }
        }
    }
}
