/*
 * Groups optional amounts, held as strings, and counts, held as integers; each defaults to null,
 * so only the relevant fields need setting.
 */
package ir.privilor.transactions_domain.model.response

data class AddTransactionErrorDetails(
    val requestedAmount: String? = null,
    val availableShare: String? = null,
    val availableFundCash: String? = null,
    val remainingLoanAmount: String? = null,
    val postMutationMemberShare: String? = null,
    val postMutationFundCash: String? = null,
    val linkedTransactionsCount: Int? = null,
    val linkedRepaymentsCount: Int? = null,
    val waitingRequestsCount: Int? = null,
)
