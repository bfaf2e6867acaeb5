/*
 * Forwards a market subscription check to the remote data source and keeps no state between calls.
 */
package ir.priviLor.familybank.domain.use_cases.services.market_verify

import ir.priviLor.familybank.domain.model.request.services.market_verify.VerifyMarketSubscriptionRequest
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class VerifyMarketSubscriptionUseCase(
    private val remoteDataSource: RemoteAppDataSource
) {
    /**
     * Passes token and request by position and returns the data source's result unchanged.
     */
    suspend operator fun invoke(token: String, request: VerifyMarketSubscriptionRequest) =
        remoteDataSource.verifyMarketSubscription(token, request)
}
