/*
 * Holds one lottery record of a fund as an immutable data class, whose generated equality, hashing
 * and copy use all twenty-five constructor properties.
 */
package ir.privilor.lottery_fund_domain.model.response.get_lottery_funds

/**
 * Counts, shares and flags are kept as strings, so callers must parse them. The nullable
 * parameters can be omitted, but passing null explicitly still replaces defaults such as
 * loanFeeBps 0 or fundModelVersion 2.
 */
data class Lottery(
    val conversationId: String,
    val creditId: String,
    val date: String,
    val fundName: String,
    val fundNumber: String,
    val id: String,
    val lotteryCount: String,
    val lotteryTime: String,
    val managerShare: String,
    val roleInLottery: String,
    val status: String,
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
    val membersCount: String,
    val adminInfo: AdminInfo? = null,
    val showPhoneToMembers: String,
    val memberCanSendMessage: String,
)
