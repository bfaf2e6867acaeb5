/*
 * Describes a selected report range by its from and to values, its selection mode, and optional
 * bounding period IDs and numbers.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportRange(
    val from: Long,
    val to: Long,
    val selectionMode: String,
    val fromPeriodId: String? = null,
    val toPeriodId: String? = null,
    val fromPeriodNumber: Int? = null,
    val toPeriodNumber: Int? = null,
    val endIsOpen: Boolean = false,
)
