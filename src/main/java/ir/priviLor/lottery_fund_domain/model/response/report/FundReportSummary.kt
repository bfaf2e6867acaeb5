/*
 * Holds the totals of one fund report as a single immutable value, with counts of events, people
 * and loans as Int and every money amount as a String that defaults to "0".
 */
package ir.privilor.lottery_fund_domain.model.response.report

/**
 * Every parameter has a default, so FundReportSummary() gives an all-zero summary and a caller can
 * name only the fields it fills. The fields fall into groups: share payments, loans issued,
 * repayments, withdrawals, cash flow over the range, and loan standing at the range end. Nothing
 * here derives or checks one field from another, so netCashFlow, closingFundCashBalance and the
 * outstanding totals hold exactly what the caller passes.
 */
data class FundReportSummary(
    val transactionCount: Int = 0,
    val sharePaymentEventCount: Int = 0,
    val sharePaymentPeopleCount: Int = 0,
    val totalSharesPaid: String = "0",

    val loanEventCount: Int = 0,
    val loanPeopleCount: Int = 0,
    val totalLoanPrincipalIssued: String = "0",
    val totalLoanFeesAssessedIssued: String = "0",
    val totalLoanRepayableIssued: String = "0",

    val repaymentEventCount: Int = 0,
    val repaymentPeopleCount: Int = 0,
    val totalRepayments: String = "0",

    val withdrawalEventCount: Int = 0,
    val withdrawalPeopleCount: Int = 0,
    val totalSharesWithdrawn: String = "0",

    val rangeInflow: String = "0",
    val rangeOutflow: String = "0",
    val netCashFlow: String = "0",
    val openingFundCashBalance: String = "0",
    val closingFundCashBalance: String = "0",

    val loanPrincipalAtEnd: String = "0",
    val loanFeesAssessedAtEnd: String = "0",
    val loanFeesCollectedAtEnd: String = "0",
    val outstandingLoanFeesAtEnd: String = "0",
    val feeOutstandingAtEnd: String = "0",
    val loanPrincipalOutstandingAtEnd: String = "0",
    val principalOutstandingAtEnd: String = "0",
    val loanRepayableAtEnd: String = "0",
    val loanRepaidAtEnd: String = "0",
    val loanRawRepaidAtEnd: String = "0",
    val loanOverpaymentAtEnd: String = "0",
    val overpaidLoanCount: Int = 0,
    val outstandingLoansAtEnd: String = "0",
    val totalOutstandingAtEnd: String = "0",
    val outstandingLoanPeopleCount: Int = 0,
    val activeLoanCount: Int = 0,
    val completedLoanCount: Int = 0,
    val settledInRangeLoanCount: Int = 0,
    val dueSoonLoanCount: Int = 0,
    val dueSoonLoanPeopleCount: Int = 0,
    val overdueLoanCount: Int = 0,
    val overdueLoanPeopleCount: Int = 0,
    val onTrackLoanCount: Int = 0,
    val scheduleDisabledLoanCount: Int = 0,
    val maxOverdueDays: Int = 0,
    val attentionPeopleCount: Int = 0
)
