/*
 * Holds counts of fund members by share status, each defaulting to zero.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportMembership(
    val totalMembers: Int = 0,
    val eligibleMembers: Int = 0,
    val paidShareMembers: Int = 0,
    val unrecordedShareMembers: Int = 0,
)
