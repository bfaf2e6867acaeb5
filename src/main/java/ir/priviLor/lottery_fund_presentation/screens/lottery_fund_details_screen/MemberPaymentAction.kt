/*
 * Turns a tap on a member into a payment request. The amount comes from the alert text in the
 * shared details state, read with the fund's currency, and the lottery id comes from the details
 * response. Each public constructor fixes the mode and keeps its callback as an untyped Function.
 * invoke casts the callback back according to that mode.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState
import ir.privilor.lottery_fund_presentation.util.parseMoneyInput

// Mode 0 uses a four-argument callback, mode 1 a five-argument one that also receives the member id.
class MemberPaymentAction private constructor(
    private val mode: Int,
    private val state: LotteryFundDetailsState,
    private val currency: FundCurrency,
    private val response: GetLotteryFundDetailsResponse,
    private val userState: MutableState<User?>,
    private val callback: Function<Unit>
) : Function1<Member, Unit> {
    /**
     * Sets mode 0. Its parameter list differs from the other constructor only in callback arity
     * and argument order.
     */
    constructor(
        state: LotteryFundDetailsState,
        response: GetLotteryFundDetailsResponse,
        currency: FundCurrency,
        callback: Function4<String, String, String, String?, Unit>,
        userState: MutableState<User?>
    ) : this(
        mode = 0,
        state = state,
        currency = currency,
        response = response,
        userState = userState,
        callback = callback
    )

    constructor(
        state: LotteryFundDetailsState,
        currency: FundCurrency,
        callback: Function5<String, String, String, String?, Int, Unit>,
        response: GetLotteryFundDetailsResponse,
        userState: MutableState<User?>
    ) : this(
        mode = 1,
        state = state,
        currency = currency,
        response = response,
        userState = userState,
        callback = callback
    )

    /**
     * The unchecked casts below hold only because each constructor stores a callback whose arity
     * matches the mode it sets.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(member: Member) {
        when (mode) {
            0 -> {
                // This is read on each call, so the amount reflects the alert text at the time of
                // the tap.
                val input = state.memberAlertValue
                // An empty input falls back to the lottery's value per share.
                val amount = if (input.isEmpty()) response.lottery.valuePerShare.toLongOrNull() else parseMoneyInput(
                    input,
                    currency
                )
                // A null amount skips the callback with no signal. For example, a valuePerShare of
                // "12.5" gives null from toLongOrNull. When there is no signed-in user, the token
                // is sent as an empty string.
                amount?.let {
                    (callback as Function4<String, String, String, String?, Unit>).invoke(
                        member.phone,
                        it.toString(),
                        userState.value?.token ?: kotlin.run { "" },
                        response.lottery.id
                    )
                }
            }
            else -> {
                // The member id must be an integer string: "42" gives 42, while "abc" gives null
                // and no callback is made.
                val memberId = member.id.toIntOrNull()
                // Unlike mode 0, empty input has no fallback here and goes straight to
                // parseMoneyInput.
                val amount = parseMoneyInput(
                    state.memberAlertValue,
                    currency
                )
                if (memberId != null && amount != null) {
                    (callback as Function5<String, String, String, String?, Int, Unit>).invoke(
                        member.phone,
                        amount.toString(),
                        userState.value?.token ?: kotlin.run { "" },
                        response.lottery.id,
                        memberId
                    )
                }
            }
        }
    }
}
