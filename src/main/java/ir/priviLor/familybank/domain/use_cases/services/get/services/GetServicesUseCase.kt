package ir.priviLor.familybank.domain.use_cases.services.get.services

import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class GetServicesUseCase(private val remoteDataSource: RemoteAppDataSource) {
    /**
     * The service usage of this token's subscriptions, passed back unchanged.
     */
    suspend operator fun invoke(token: String) = remoteDataSource.getServices(token)
}
