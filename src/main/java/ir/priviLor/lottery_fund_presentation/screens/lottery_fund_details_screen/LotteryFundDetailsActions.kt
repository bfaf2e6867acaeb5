/*
 * Routes single-argument UI callbacks to LotteryFundDetailsViewModel, with a type code fixed at
 * construction deciding how the argument is cast and what it becomes. Most codes wrap the argument
 * in a LotteryFundDetailsEvent for onEvent. Code 0 opens the contacts dialog in a coroutine, 10
 * and 11 set drag flags directly, and every other code treats the argument as a selected Contact.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import ir.privilor.core.util.UiText
import ir.privilor.lottery_fund_domain.model.local.Contact
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The argument must match the cast in the chosen branch; any other type throws ClassCastException.
 */
class LotteryFundDetailsActions(
    private val viewModel: LotteryFundDetailsViewModel,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(type) {
            0 -> {
                // A null query is allowed here. The dialog call runs on Dispatchers.IO inside
                // viewModelScope, so it is cancelled along with the view model.
                val query = p1 as String?
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.openContactsAlertDialog(query)
                }
            }
            1 -> {
                viewModel.onEvent(LotteryFundDetailsEvent.OnBorrowerAlertValueChange(p1 as String))
            }
            2 -> {
                viewModel.onEvent(LotteryFundDetailsEvent.OnMemberAlertValueChange(p1 as String))
            }
            3 -> {
                viewModel.onEvent(LotteryFundDetailsEvent.SetContentVisibility(p1 as Boolean))
            }
            4 -> {
                viewModel.onEvent(LotteryFundDetailsEvent.OnMemberSearchQueryChanged(p1 as String))
            }
            5 -> {
                viewModel.onEvent(LotteryFundDetailsEvent.OnSearchMembers(p1 as String))
            }
            6 -> {
                viewModel.onEvent(LotteryFundDetailsEvent.OnBorrowerSearchQueryChanged(p1 as String))
            }
            7 -> {
                viewModel.onEvent(LotteryFundDetailsEvent.OnLoanDonationAlertValueChange(p1 as String))
            }
            8 -> {
                viewModel.onEvent(LotteryFundDetailsEvent.OnSearchBorrowers(p1 as String))
            }
            9 -> {
                viewModel.onEvent(LotteryFundDetailsEvent.ShowSnackBar(p1 as UiText.StringResource))
            }
            10 -> {
                // A negative delta sets the flag, and zero or a positive delta clears it.
                viewModel.isHorizontalDragged = (p1 as Float) < 0
            }
            11 -> {
                // Same rule as the horizontal flag: only a negative delta counts as dragged.
                viewModel.isVerticalDragged = (p1 as Float) < 0
            }
            else -> {
                // Reached for every code outside 0 to 11, including negative ones.
                val contact = p1 as Contact
                var phone = contact.phone?.replace(" ", "")
                // 13-character numbers with a country prefix are turned into the local form starting with "0"
                if ((phone == null || !TextUtils.isDigitsOnly(phone) || phone.length > 11) && phone != null && phone.length == 13) {
                    // With spaces removed, "+98 123 456 7890" becomes "+981234567890" (13
                    // characters) and then "01234567890". Other prefixes or lengths leave the
                    // number unchanged.
                    when (phone.substring(0, 3)) {
                        "+98", "098", "*98", "98+" -> phone = "0" + phone.substring(3)
                    }
                }
                // A null phone is stored as null on the contact but as an empty string in
                // selectedContactPhone.
                val state = viewModel.state
                viewModel.state = state.copy(
                    selectedContact = contact.copy(phone = phone),
                    selectedContactPhone = phone ?: ""
                )
            }
        }
    }
}
