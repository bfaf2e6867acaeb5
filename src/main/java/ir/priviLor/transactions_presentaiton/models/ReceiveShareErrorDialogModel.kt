package ir.privilor.transactions_presentaiton.models

/**
 * A refused or failed transaction call: the operation, the server's code and message, the amounts
 * and counts it reported, and a retry when the operation may be repeated; a failed call (no answer)
 * is a network error, a delete refused for its linked transactions offers deleting them too.
 */
data class ReceiveShareErrorDialogModel(
    val operation: String,
    val errorCode: String?,
    val serverMessage: String,
    val requestedAmount: String,
    val availableShare: String? = null,
    val availableFundCash: String? = null,
    val remainingLoanAmount: String? = null,
    val postMutationMemberShare: String? = null,
    val postMutationFundCash: String? = null,
    val linkedTransactionsCount: Int? = null,
    val linkedRepaymentsCount: Int? = null,
    val waitingRequestsCount: Int? = null,
    val retryAction: (() -> Unit)? = null,
    /** Read by the fund details host; the fund payments set it. */
    val isBlocked: Boolean = false,
    val isNetworkError: Boolean = false,
    val deleteLinkedTransactionsAction: (() -> Unit)? = null,
)
