/*
 * Holds the attention counts of a fund report, with overdue and due-soon loans and people counted
 * separately, each defaulting to zero.
 */
package ir.privilor.lottery_fund_domain.model.response.report

data class FundReportAttention(
    val overdueLoanCount: Int = 0,
    val overduePeopleCount: Int = 0,
    val dueSoonLoanCount: Int = 0,
    val dueSoonPeopleCount: Int = 0,
    val maxOverdueDays: Int = 0,
    val attentionPeopleCount: Int = 0,
    val integrityIssueCount: Int = 0
)
