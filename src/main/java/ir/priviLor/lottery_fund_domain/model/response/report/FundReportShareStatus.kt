/*
 * Holds a fund report's share-status figures, defaulting to no due rule and zero counts.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportShareStatus(
    val hasDueRule: Boolean = false,
    val paidPeopleCount: Int = 0,
    val unrecordedPeopleCount: Int = 0,
)
