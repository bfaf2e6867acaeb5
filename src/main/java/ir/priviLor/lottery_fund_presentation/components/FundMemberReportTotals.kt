/*
 * Holds five mutable Long running totals, each starting at zero.
 */
package ir.privilor.lottery_fund_presentation.components

private data class FundMemberReportTotals(
    var sharesPaid: Long = 0L,
    var sharesWithdrawn: Long = 0L,
    var loans: Long = 0L,
    var loanRepayable: Long = 0L,
    var repayments: Long = 0L,
)
