/*
 * Declares a memberless class plus StrategyResult, a data holder of Int, Double and transactions.
 */
package ir.privilor.lottery_fund_domain.use_case.calculate_delete_transaction

import ir.privilor.lottery_fund_domain.model.response.Transaction

class CalculateDeleteTransactionUseCase

data class StrategyResult(
    val shortfill: Int,
    val treasuryReset: Double,
    val affectedTransaction: List<Transaction>
)
