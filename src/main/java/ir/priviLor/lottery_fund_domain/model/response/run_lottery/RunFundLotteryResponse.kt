/*
 * Carries the result of running a fund lottery: a status flag and message, plus an optional
 * winner, transaction, loan details and finance summary.
 */
package ir.privilor.lottery_fund_domain.model.response.run_lottery

import ir.privilor.lottery_fund_domain.model.response.Transaction
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.LoanDetails

/**
 * Every field has a default, so constructing it with no arguments gives status false and all
 * optional parts null.
 */
data class RunFundLotteryResponse(
    val status: Boolean = false,
    val message: String = "",
    val errorCode: String? = null,
    val idempotentReplay: Boolean = false,
    val algorithm: String? = null,
    val winner: LotteryDrawWinner? = null,
    val transaction: Transaction? = null,
    val loanDetails: LoanDetails? = null,
    val financeSummary: LotteryDrawFinanceSummary? = null,
    val lastLotteryLoanAmount: String? = null
)
