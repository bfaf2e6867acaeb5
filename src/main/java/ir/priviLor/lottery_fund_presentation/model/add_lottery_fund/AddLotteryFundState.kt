package ir.privilor.lottery_fund_presentation.model.add_lottery_fund

import ir.privilor.core.util.UiText
import ir.privilor.lottery_fund_domain.model.request.add_lottery_fund.AddLotteryFundRequest

/**
 * The create-fund form: the request being filled (null until SetToken), the share value and loan
 * fee as typed, and each field's error from the last submit.
 */
data class AddLotteryFundState(
    val addLotteryFundRequest: AddLotteryFundRequest? = null,
    val isLoading: Boolean = false,
    val repaymentAmount: String = "",
    val loanFeePercent: String = "0",
    val fundNameError: UiText? = null,
    val valuePerShareError: UiText? = null,
    val lotteryTimeError: UiText? = null,
    val lotteryCountError: UiText? = null,
    val loanFeePercentError: UiText? = null,
    val paymentMethodsError: UiText? = null,
) {
    /** The same request; the screen reads it under this name. */
    val request get() = addLotteryFundRequest
}
