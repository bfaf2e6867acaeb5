/*
 * Forwards a TransactionRequestUpdateRequest unchanged to the remote data source and returns its
 * result, with no checks or mapping here.
 */
package ir.privilor.lottery_fund_domain.use_case.update_transaction_request

import ir.privilor.lottery_fund_domain.model.request.update_transaction_request.TransactionRequestUpdateRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class UpdateTransactionRequestUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource
) {
    /**
     * Any exception thrown by updateTransactionRequest reaches the caller unhandled.
     */
    suspend operator fun invoke(
        request: TransactionRequestUpdateRequest
    ) = remoteLotteryDataSource.updateTransactionRequest(request)
}
