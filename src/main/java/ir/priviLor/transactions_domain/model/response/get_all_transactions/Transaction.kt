/*
 * Describes one transaction, keeping dates, numbers and prices as plain strings.
 */
package ir.privilor.transactions_domain.model.response.get_all_transactions

/**
 * Only currencyCode and transactionId are optional, defaulting to null.
 */
data class Transaction(
    val date: String,
    val fundName: String,
    val fundNumber: String,
    val currencyCode: String? = null,
    val status: String,
    val transactionNumber: String,
    val transactionPrice: String,
    val destinationOfMoney: String,
    val originOfMoney: String,
    val id: String,
    val transactionId: String? = null
)
