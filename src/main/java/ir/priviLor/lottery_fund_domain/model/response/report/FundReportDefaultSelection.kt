/*
 * Carries a default report selection: a mode, from/to bounds, and optional period ids and numbers.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportDefaultSelection(
    val mode: String,
    val from: Long,
    val to: Long,
    val fromPeriodId: String? = null,
    val toPeriodId: String? = null,
    val fromPeriodNumber: Int? = null,
    val toPeriodNumber: Int? = null
)
