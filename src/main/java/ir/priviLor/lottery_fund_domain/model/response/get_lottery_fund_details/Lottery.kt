/*
 * Holds one lottery fund's details as a plain data class with no behaviour. Most values, including
 * counts, flags and amounts, are kept as strings, so callers must parse them.
 */
package ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details

import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem

/**
 * Only the nullable fields have defaults, so a caller may omit them. loanFeeBps defaults to 0,
 * repaymentScheduleEnabled to false and fundModelVersion to 2, and the rest default to null. A
 * caller can still pass null explicitly, so readers must handle null even for the fields with
 * non-null defaults.
 */
data class Lottery(
    val conversationId: String,
    val managerCredit: String,
    val paymentMethodType: String? = null,
    val paymentIdentifier: String? = null,
    val paymentAccountHolderName: String? = null,
    val paymentMethods: List<FundPaymentMethodItem>? = null,
    val description: String,
    val date: String,
    val fundName: String,
    val fundNumber: String,
    val id: String,
    val lotteryCount: String,
    val lotteryTime: String,
    val managerShare: String,
    val status: String,
    val showPhoneToMembers: String,
    val useManagerCredit: String,
    val valuePerShare: String,
    val currencyCode: String? = null,
    val timezone: String? = null,
    val scheduleCalendarSystem: String? = null,
    val loanFeeBps: Int? = 0,
    val repaymentScheduleEnabled: Boolean? = false,
    val repaymentTermCode: String? = null,
    val repaymentIntervalDays: Int? = null,
    val fundModelVersion: Int? = 2,
    val canChangeCurrency: Boolean? = null,
    val showAlias: String,
    val lastAlias: String,
    val m2mChatEnabled: String,
    val memberCanSendMessage: String
)
