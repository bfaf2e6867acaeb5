/*
 * Describes one transaction record with its parties, date, status and price; every field after
 * transactionPrice defaults to null, so callers may omit them.
 */
package ir.privilor.transactions_domain.model.response

/**
 * Money values such as principal, fee, repaid and remaining amounts are held as strings; only
 * parentId and feeRateBps are integers.
 */
data class Transaction(
    val id: String,
    val parentId: Int,
    val date: String,
    val transactionNumber: String,
    val destinationOfMoney: String,
    val firstName: String,
    val lastName: String,
    val originOfMoney: String,
    val phone: String,
    val status: String,
    val transactionPrice: String,
    val userId: String? = null,
    val currencyCode: String? = null,
    val principalAmount: String? = null,
    val feeRateBps: Int? = null,
    val feeApplied: Boolean? = null,
    val feeAmount: String? = null,
    val totalRepayableAmount: String? = null,
    val repaidAmount: String? = null,
    val remainingRepayableAmount: String? = null,
)
