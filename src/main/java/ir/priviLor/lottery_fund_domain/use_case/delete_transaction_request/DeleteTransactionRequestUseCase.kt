/*
 * Passes a transaction-request deletion to the remote data source as it is, with no validation,
 * mapping or error handling.
 */
package ir.privilor.lottery_fund_domain.use_case.delete_transaction_request

import ir.privilor.lottery_fund_domain.model.request.delete_transaction_request.TransactionRequestDeleteRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class DeleteTransactionRequestUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource
) {
    /**
     * Must be called from a coroutine or another suspend function, since the data source call
     * suspends.
     */
    suspend operator fun invoke(request: TransactionRequestDeleteRequest) =
        remoteLotteryDataSource.deleteTransactionRequest(request)
}
