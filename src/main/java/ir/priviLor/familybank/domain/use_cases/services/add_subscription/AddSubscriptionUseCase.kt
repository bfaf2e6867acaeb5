/*
 * Forwards a service subscription to the remote data source and keeps no state between calls.
 */
package ir.priviLor.familybank.domain.use_cases.services.add_subscription

import ir.priviLor.familybank.domain.model.request.services.add_subscription.AddSubscriptionRequest
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class AddSubscriptionUseCase(
    private val remoteDataSource: RemoteAppDataSource
) {
    /**
     * Passes token, serviceId and request by position and returns the data source's result
     * unchanged.
     */
    suspend operator fun invoke(token: String, serviceId: Int, request: AddSubscriptionRequest) =
        remoteDataSource.addSubscription(token, serviceId, request)
}
