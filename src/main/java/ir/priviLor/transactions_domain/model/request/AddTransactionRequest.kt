/*
 * Bundles the values needed to add a transaction, with the price carried as a string.
 */
package ir.privilor.transactions_domain.model.request

import java.util.UUID

/**
 * Unless given, the fund fee applies and clientRequestId is a new random UUID on each
 * construction, while copy() keeps the existing one.
 */
data class AddTransactionRequest(
    val destinationOfMoney: String,
    val parentId: Int,
    val lotteryId: String,
    val originOfMoney: String,
    val status: String,
    val token: String,
    val transactionPrice: String,
    val applyFundFee: Boolean = true,
    val clientRequestId: String = UUID.randomUUID().toString()
)
