package ir.privilor.transactions_presentaiton.models

/** What the transactions list, the fund screens and the dialogs ask of TransactionsViewModel. */
sealed class TransactionsEvent {
    data class OnGetTransactions(val token: String) : TransactionsEvent()
    data object OnLoadMoreTransactions : TransactionsEvent()
    data object OnRetryLoadMoreTransactions : TransactionsEvent()
    data class OnTransactionItemClicked(val id: String) : TransactionsEvent()
    data class OnGetTransactionDetails(val id: String, val token: String) : TransactionsEvent()
    data object OnResetTransactionDetailsResponse : TransactionsEvent()
    data class OnSharePaymentRequestSet(
        val lotteryId: String, val originOfMoney: String, val token: String, val transactionPrice: String,
    ) : TransactionsEvent()
    data object OnSharePayment : TransactionsEvent()
    data class OnRepaymentRequestSet(
        val lotteryId: String, val originOfMoney: String, val parentId: Int, val token: String, val transactionPrice: String,
    ) : TransactionsEvent()
    data object OnRepayment : TransactionsEvent()
    data class OnLoanDonationRequestSet(
        val destinationOfMoney: String, val lotteryId: String, val originOfMoney: String, val token: String,
        val transactionPrice: String, val applyFundFee: Boolean,
    ) : TransactionsEvent()
    data object OnLoanDonation : TransactionsEvent()
    data class OnReceiveShareRequestSet(
        val destinationOfMoney: String, val lotteryId: String, val count: Int, val token: String, val transactionPrice: String,
    ) : TransactionsEvent()
    data object OnReceiveShare : TransactionsEvent()
    data class OnUpdateTransaction(val token: String, val id: String, val transactionPrice: String) : TransactionsEvent()
    data class OnDeleteTransaction(val id: String, val token: String) : TransactionsEvent()
    data object OnDismissReceiveShareError : TransactionsEvent()
}
