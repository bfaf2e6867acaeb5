/*
 * Holds one row of a fund report's details as a flat, immutable value, with fields for member
 * identity, contributions, loans, repayment state and single transactions. As a data class it gets
 * equals, hashCode, copy and toString built from every listed property.
 */
package ir.privilor.lottery_fund_domain.model.response.report

/**
 * Every property has a default, so a row can be built with no arguments. firstName, lastName and
 * phone default to empty strings and every other field to null, so readers must null-check those.
 * Money values are Strings, times are Longs and counts are Ints, and nothing here parses or
 * validates them.
 */
data class FundReportDetailItem(
    val userId: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val phone: String = "",
    val alias: String? = null,
    val amount: String? = null,
    val eventCount: Int? = null,
    val lastEventAt: Long? = null,
    val memberSince: Long? = null,
    val loanCount: Int? = null,
    val loanPrincipal: String? = null,
    val loanFeeAssessed: String? = null,
    val loanRepayable: String? = null,
    val repaidAmount: String? = null,
    val feeCollectedAtEnd: String? = null,
    val principalOutstandingAtEnd: String? = null,
    val feeOutstandingAtEnd: String? = null,
    val outstandingAmountAtEnd: String? = null,
    val overpaymentAmountAtEnd: String? = null,
    val lastLoanAt: Long? = null,
    val repaymentScheduleStatus: String? = null,
    val overdueDays: Int? = null,
    val daysUntilNextPayment: Int? = null,
    val nextPaymentDueAt: Long? = null,
    val finalDueAt: Long? = null,
    val activeLoanCount: Int? = null,
    val completedLoanCount: Int? = null,
    val settledInRangeLoanCount: Int? = null,
    val id: String? = null,
    val parentId: Int? = null,
    val transactionNumber: String? = null,
    val transactionPrice: String? = null,
    val destinationOfMoney: String? = null,
    val originOfMoney: String? = null,
    val date: Long? = null,
    val status: String? = null
)
