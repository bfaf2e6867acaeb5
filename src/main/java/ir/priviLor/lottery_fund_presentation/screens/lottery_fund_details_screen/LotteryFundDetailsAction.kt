/*
 * A no-argument action built in one of two forms. The edit form clears a Boolean state and puts
 * the description and account holder name into the current back stack entry's saved state. It then
 * builds an edit-screen route from the lottery's fields and hands it to the view model as a
 * navigation event. The delete form sends a delete event for the member id held in a state, but
 * only when a user with a token exists. It then clears that id in every case.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState

class LotteryFundDetailsAction private constructor(
    // 0 opens the edit screen, 1 deletes the selected member
    private val branch: Int,
    private val userState: MutableState<*>,
    private val viewModel: LotteryFundDetailsViewModel,
    private val input: Any,
    private val target: Any
) : () -> Unit {

    /**
     * In this form the userState must hold a Boolean, not a User, because invoke casts it and sets
     * it to false.
     */
    constructor(inputValue: LotteryFundDetailsState, userStateValue: MutableState<*>, targetValue: NavHostController, viewModelValue: LotteryFundDetailsViewModel) : this(
        0, userStateValue, viewModelValue, inputValue, targetValue
    )

    /**
     * Here the target must be a MutableState<String> holding the id of the member to delete.
     */
    constructor(userStateValue: MutableState<*>, viewModelValue: LotteryFundDetailsViewModel, inputValue: GetLotteryFundDetailsResponse, targetValue: MutableState<*>) : this(
        1, userStateValue, viewModelValue, inputValue, targetValue
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (branch == 0) {
            val state = this.input as LotteryFundDetailsState
            val navController = this.target as NavHostController
            setFlag(this.userState as MutableState<Boolean>, false)
            // The !! throws if no details response is loaded, so this action must only run after
            // details arrive.
            val lottery = state.lotteryFundDetailsResponse!!.lottery
            // Pass values that do not fit into the route to the edit screen
            val backStackEntry = navController.currentBackStackEntry
            if (backStackEntry != null) {
                val savedStateHandle = backStackEntry.savedStateHandle
                savedStateHandle.set("update_lottery_fund_description_arg", lottery.description)
            }
            val navBackStackEntry = navController.currentBackStackEntry
            if (navBackStackEntry != null) {
                val savedStateHandle2 = navBackStackEntry.savedStateHandle
                savedStateHandle2.set(
                    "update_lottery_fund_payment_account_holder_name_arg",
                    lottery.paymentAccountHolderName ?: ""
                )
            }
            // Only the fund name, lottery time and payment identifier are URI-encoded, and the
            // other values go in raw. Nulls get defaults: method IR_CARD, currency IRT, fee 0, and
            // false for canChangeCurrency. For IBAN a missing identifier becomes empty; for other
            // methods it falls back to managerCredit. Example: with paymentMethodType null and
            // paymentIdentifier null, the query has payment_method_type_arg=IR_CARD and
            // payment_identifier_arg set to the encoded managerCredit.
            val fundToEdit = "update_lottery_fund_screen/" + lottery.id + '/' + Uri.encode(lottery.fundName) + '/' + lottery.valuePerShare + '/' + Uri.encode(lottery.lotteryTime) + '/' + lottery.lotteryCount + '/' + lottery.showAlias + '/' + lottery.m2mChatEnabled + '/' + lottery.memberCanSendMessage + '/' + lottery.showPhoneToMembers + "?" + "update_lottery_fund_manager_credit_arg=" + lottery.managerCredit + "&" + "update_lottery_fund_payment_method_type_arg=" + (lottery.paymentMethodType ?: "IR_CARD") + "&" + "update_lottery_fund_payment_identifier_arg=" + Uri.encode(if (lottery.paymentMethodType == "IBAN") lottery.paymentIdentifier ?: "" else lottery.paymentIdentifier ?: lottery.managerCredit) + "&" + "update_lottery_fund_currency_code_arg=" + (lottery.currencyCode ?: "IRT") + "&" + "update_lottery_fund_loan_fee_bps_arg=" + (lottery.loanFeeBps ?: 0) + "&" + "update_lottery_fund_can_change_currency_arg=" + (lottery.canChangeCurrency == true)
            val navigate = LotteryFundDetailsEvent.OnNavigate(fundToEdit)
            // Navigation runs through the view model's event rather than through navController
            // directly.
            viewModel.onEvent(navigate)
            // This return stops the edit branch from running into the delete code below.
            return
        }
        val response = this.input as GetLotteryFundDetailsResponse
        val memberIdState = this.target as MutableState<String>
        val u = this.userState.value as User?
        if (u != null) {
            val token = u.token
            if (token != null) {
                val deleteEvent = LotteryFundDetailsEvent.OnDeleteLotteryFundMember(memberIdState.value, response.lottery.id, token)
                viewModel.onEvent(deleteEvent)
            }
        }
        // The selection is cleared even when no user or token was present and nothing was deleted.
        memberIdState.value = ""
    }
}
