package ir.privilor.lottery_fund_presentation.model.update_lottery_fund

import ir.privilor.core.util.UiText
import ir.privilor.lottery_fund_domain.model.request.update_lottery_fund.UpdateLotteryFundRequest

/**
 * The edit-fund form: the request being edited, the typed share value and loan fee, whether it may
 * be sent, and each field's error (in the order the view model builds it).
 */
data class UpdateLotteryFundState(
    val isLoading: Boolean,
    val request: UpdateLotteryFundRequest?,
    val isValid: Boolean,
    val valuePerShareInput: String,
    val loanFeePercentInput: String,
    val isLoaded: Boolean,
    val errLotteryFundName: UiText.StringResource?,
    val errLotteryValuePerShare: UiText.StringResource?,
    val errLoanFeePercent: UiText.StringResource?,
    val errLotteryTime: UiText.StringResource?,
    val errLotteryCount: UiText.StringResource?,
    val errInvalidPaymentMethod: UiText.StringResource?,
)
