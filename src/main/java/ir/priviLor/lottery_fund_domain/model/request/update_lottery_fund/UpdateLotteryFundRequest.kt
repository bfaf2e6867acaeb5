/*
 * Holds every value needed to update one lottery fund as a single immutable request object, with
 * no logic of its own.
 */
package ir.privilor.lottery_fund_domain.model.request.update_lottery_fund

import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem

/**
 * No field has a default, so callers must supply all of them. Several on/off settings are held as
 * String, while repaymentScheduleEnabled is a Boolean. Equality and copy come from the data class.
 */
data class UpdateLotteryFundRequest(
    val fundName: String,
    val id: String,
    val lotteryCount: Int,
    val lotteryTime: String,
    val m2mChatEnabled: String,
    val managerCredit: String,
    val paymentMethodType: String,
    val paymentIdentifier: String,
    val paymentAccountHolderName: String,
    val paymentMethods: List<FundPaymentMethodItem>,
    val description: String,
    val showAlias: String,
    val showPhoneToMembers: String,
    val memberCanSendMessage: String,
    val token: String,
    val valuePerShare: Long,
    val currencyCode: String,
    val loanFeeBps: Int,
    val repaymentScheduleEnabled: Boolean,
    val repaymentTermCode: String,
    val repaymentIntervalDays: Int,
)
