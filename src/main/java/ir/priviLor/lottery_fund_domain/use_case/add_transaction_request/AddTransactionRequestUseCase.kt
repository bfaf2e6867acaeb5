/*
 * Forwards a transaction-request add request to the remote data source; the return type is
 * inferred from addTransactionRequest, so it changes whenever that signature does.
 */
package ir.privilor.lottery_fund_domain.use_case.add_transaction_request

import ir.privilor.lottery_fund_domain.model.request.add_transaction_request.TransactionRequestAddRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class AddTransactionRequestUseCase(private val remoteLotteryDataSource: RemoteLotteryDataSource) {
    suspend operator fun invoke(request: TransactionRequestAddRequest) =
        remoteLotteryDataSource.addTransactionRequest(request)
}
