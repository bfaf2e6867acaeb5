/*
 * A two-argument callback whose behaviour is fixed by the constructor that built it. The
 * add-member form takes a first and last name. It signals the view model to change the add-member
 * alert, then sends an add-member event with the phone, the role from a state and the user's
 * token. The loan form takes a phone and a Boolean. It turns the loan donation value into an
 * amount for the fund currency, records the next loan fee selection and calls the pay-loan
 * callback. Fields are typed loosely and cast back in invoke, so each constructor must receive
 * values of the types its branch expects.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState
import ir.privilor.lottery_fund_presentation.util.toLimitedAmount

class AddMemberHandler : (Any, Any) -> Unit {
    // 0 adds a member, 1 pays a loan
    private val branch: Int
    private val state: LotteryFundDetailsState
    /**
     * In branch 0 this is the MutableState holding the role text, and in branch 1 it is the
     * FundCurrency.
     */
    private val input: Any
    private val userState: MutableState<*>
    private val viewModel: LotteryFundDetailsViewModel
    /**
     * In branch 0 this is the details response, and in branch 1 it is the pay-loan callback.
     */
    private val payload: Any

    constructor(viewModel: LotteryFundDetailsViewModel, userState: MutableState<*>, payload: GetLotteryFundDetailsResponse, state: LotteryFundDetailsState, input: MutableState<*>) {
        this.branch = 0
        this.viewModel = viewModel
        this.userState = userState
        this.payload = payload
        this.state = state
        this.input = input
    }

    /**
     * The payload is later cast to a callback taking (phone, amount, token, lotteryId), with only
     * the token nullable, so the caller's lambda must accept that shape.
     */
    constructor(state: LotteryFundDetailsState, input: FundCurrency, userState: MutableState<*>, viewModel: LotteryFundDetailsViewModel, payload: Function4<*, *, *, *, *>) {
        this.branch = 1
        this.state = state
        this.input = input
        this.userState = userState
        this.viewModel = viewModel
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any, second: Any) {
        // In this branch the first argument must be a String and the second a Boolean, or the
        // casts below throw ClassCastException.
        if (this.branch != 0) {
            val currency = this.input as FundCurrency
            val onPayLoan = this.payload as Function4<String, String, String?, String, Unit>
            val clickedPhone = first as String
            val openReleaseFeeSheet = second as Boolean
            val amount = this.state.loanDonationValue
            // If no details response is loaded, the click does nothing.
            val response = this.state.lotteryFundDetailsResponse ?: return
            val limitedAmount = toLimitedAmount(amount, currency)
            // A null result from toLimitedAmount ends the call silently: no event is sent and the
            // callback is not called.
            if (limitedAmount != null) {
                val user = this.userState.value as User?
                if (user != null) {
                    val id = response.lottery.id
                    this.viewModel.onEvent(LotteryFundDetailsEvent.SetNextLoanFeeSelection(id, openReleaseFeeSheet))
                    // The amount is passed as text, and the token may be null here, unlike the
                    // add-member path, which requires a token.
                    onPayLoan(clickedPhone, limitedAmount.toString(), user.token, response.lottery.id)
                }
            }
        } else {
            val response = this.payload as GetLotteryFundDetailsResponse
            val inputState = this.input as MutableState<String>
            val firstName = first as String
            val lastName = second as String
            // This event is sent before the user check, so it goes out even when no user or token
            // exists and no member is added.
            this.viewModel.onEvent(LotteryFundDetailsEvent.OnAddMemberShowAlertChange())
            val user = this.userState.value as User?
            if (user != null) {
                val token = user.token
                if (token != null) {
                    val id = response.lottery.id
                    // The phone of a pending existing-member request takes priority, and the typed
                    // add-member phone is used only when there is no such request.
                    val existsMemberPhone = this.state.addExistsMemberRequest?.phone ?: this.state.addMemberPhone
                    val event = LotteryFundDetailsEvent.OnAddMember(firstName = firstName, lastName = lastName, lotteryId = id, phone = existsMemberPhone, roleInLottery = inputState.value, token = token)
                    this.viewModel.onEvent(event)
                }
            }
        }
    }
}
