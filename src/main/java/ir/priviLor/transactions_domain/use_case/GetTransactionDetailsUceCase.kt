/*
 * Invoking this use case forwards a details request to the injected data source, held in
 * remoteLotteryDataSource, and returns its Result unchanged.
 */
package ir.privilor.transactions_domain.use_case

import ir.privilor.transactions_domain.model.request.get_transaction_details.GetTransactionDetailsRequest
import ir.privilor.transactions_domain.repository.RemoteTransactionDataSource

class GetTransactionDetailsUceCase(private val remoteLotteryDataSource: RemoteTransactionDataSource) {
    suspend operator fun invoke(request: GetTransactionDetailsRequest) =
        remoteLotteryDataSource.getTransactionDetails(request)
}
