package ir.privilor.transactions_domain.use_case

import ir.privilor.transactions_domain.model.request.AddTransactionRequest

/** The transaction use cases TransactionsViewModel calls, handed in as one. */
data class TransactionUseCases(
    val getTransactions: GetAllTransactionsUseCase,
    val getTransactionDetails: GetTransactionDetailsUceCase,
    val sharePaymentUseCase: SharePaymentUseCase,
    val repaymentLoanUseCase: RepaymentLoanUseCase,
    val receiveShareUseCase: ReceiveShareUseCase,
    val loanDonationUseCase: LoanDonationUseCase,
    val updateTransactionUseCase: UpdateTransactionUseCase,
    val deleteTransactionUseCase: DeleteTransactionUseCase,
) {
    /** Adds a transaction through the use case of its kind (the request's status). */
    suspend fun addTransaction(request: AddTransactionRequest) = when (request.status) {
        "share" -> sharePaymentUseCase(request)
        "repayment" -> repaymentLoanUseCase(request)
        "receive" -> receiveShareUseCase(request)
        else -> loanDonationUseCase(request)
    }
}
