/*
 * Carries a lottery draw's finance figures as one immutable value object with no logic, so any
 * calculation or formatting happens wherever instances are built or read.
 */
package ir.privilor.lottery_fund_domain.model.response.run_lottery

/**
 * All twenty-four figures are nullable Strings defaulting to null, so an omitted one stays null
 * rather than zero; arithmetic needs parsing first. As a data class, two summaries are equal only
 * when every field matches, and copy changes single figures.
 */
data class LotteryDrawFinanceSummary(
    val fundShares: String? = null,
    val userShares: String? = null,
    val userDebt: String? = null,
    val userDemand: String? = null,
    val userLoans: String? = null,
    val userRepayments: String? = null,
    val fundCashBalance: String? = null,
    val outstandingLoans: String? = null,
    val totalSharesPaid: String? = null,
    val totalSharesWithdrawn: String? = null,
    val totalLoans: String? = null,
    val totalRepayments: String? = null,
    val userOutstandingLoans: String? = null,
    val userNetBalance: String? = null,
    val totalLoanPrincipal: String? = null,
    val totalLoanFeesAssessed: String? = null,
    val totalLoanRepayable: String? = null,
    val outstandingLoanReceivable: String? = null,
    val collectedLoanFees: String? = null,
    val outstandingLoanFees: String? = null,
    val userLoanPrincipal: String? = null,
    val userLoanFeesAssessed: String? = null,
    val userLoanRepayable: String? = null,
    val userOutstandingLoanReceivable: String? = null,
)
