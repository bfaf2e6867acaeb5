/*
 * Holds one immutable snapshot of transaction data: a nullable request and response for each
 * operation (listing, details, share payment, receiving a share, repayment, loan donation, delete
 * and update), plus cursor paging, loading and error flags. Every property has a default, so
 * TransactionsState() is the empty starting state, and changes go through copy(...), which
 * replaces only the named properties.
 */
package ir.privilor.transactions_presentaiton.models

import ir.privilor.transactions_domain.model.request.AddTransactionRequest
import ir.privilor.transactions_domain.model.request.GetAllTransactionsRequest
import ir.privilor.transactions_domain.model.request.delete_transaction.DeleteTransactionRequest
import ir.privilor.transactions_domain.model.request.get_transaction_details.GetTransactionDetailsRequest
import ir.privilor.transactions_domain.model.request.update_transaction.UpdateTransactionRequest
import ir.privilor.transactions_domain.model.response.AddTransactionResponse
import ir.privilor.transactions_domain.model.response.delete_transaction.DeleteTransactionResponse
import ir.privilor.transactions_domain.model.response.get_all_transactions.GetAllTransactionsResponse
import ir.privilor.transactions_domain.model.response.get_transaction_details.GetTransactionDetailsResponse

/**
 * Most add-style operations and update share AddTransactionRequest or AddTransactionResponse, so
 * only the property name tells which operation a value belongs to. The paging and error flags are
 * separate booleans, so nothing here stops combinations such as isLoadingMore and hasLoadMoreError
 * both being true. Any such rule is kept by whoever builds the copies.
 */
data class TransactionsState(
    val transactionsRequest: GetAllTransactionsRequest? = null,
    val transactionsResponse: GetAllTransactionsResponse? = null,
    val transactionDetailsRequest: GetTransactionDetailsRequest? = null,
    val transactionDetailsResponse: GetTransactionDetailsResponse? = null,
    val sharePaymentRequest: AddTransactionRequest? = null,
    val receiveShareRequest: AddTransactionRequest? = null,
    val sharePaymentResponse: AddTransactionResponse? = null,
    val repaymentRequest: AddTransactionRequest? = null,
    val repaymentResponse: AddTransactionResponse? = null,
    val receiveShareResponse: AddTransactionResponse? = null,
    val receiveShareErrorDialogModel: ReceiveShareErrorDialogModel? = null,
    val loanDonationRequest: AddTransactionRequest? = null,
    val loanDonationResponse: AddTransactionResponse? = null,
    val deleteRequest: DeleteTransactionRequest? = null,
    val deleteTransactionResponse: DeleteTransactionResponse? = null,
    val updateTransactionRequest: UpdateTransactionRequest? = null,
    val updateTransactionResponse: AddTransactionResponse? = null,
    val hasMorePages: Boolean = false,
    val nextCursor: String? = null,
    val isLoadingMore: Boolean = false,
    val hasLoadMoreError: Boolean = false,
    val transactionsInitialLoadError: Boolean = false,
    val hasRefreshError: Boolean = false,
    val isSubmitting: Boolean = false,
    val isEmpty: Boolean = false,
    /** Read by the fund details host; the fund payments set it. */
    val addTransactionResponse: AddTransactionResponse? = null,
)
