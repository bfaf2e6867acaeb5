/*
 * Immutable data holder for one fund-creation request, grouping manager credit, payment details,
 * fund name and description, lottery count and time, share values, currency and timezone, fee and
 * repayment settings, member-visibility options and a token.
 */
package ir.privilor.lottery_fund_domain.model.request.add_lottery_fund

import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem

/**
 * Several flags such as showPhoneToMembers and m2mChatEnabled are typed String, unlike the Boolean
 * repaymentScheduleEnabled, so callers pass them as text; payment data appears both as single
 * fields and as the paymentMethods list.
 */
data class AddLotteryFundRequest(
    val managerCredit: String,
    val paymentMethodType: String,
    val paymentIdentifier: String,
    val paymentAccountHolderName: String,
    val paymentMethods: List<FundPaymentMethodItem>,
    val description: String,
    val fundName: String,
    val lotteryCount: Int,
    val lotteryTime: String,
    val managerShare: Int,
    val token: String,
    val valuePerShare: Long,
    val currencyCode: String,
    val timezone: String,
    val scheduleCalendarSystem: String,
    val loanFeeBps: Int,
    val repaymentScheduleEnabled: Boolean,
    val repaymentTermCode: String,
    val repaymentIntervalDays: Int,
    val showPhoneToMembers: String,
    val memberCanSendMessage: String,
    val showAlias: String,
    val m2mChatEnabled: String
)
