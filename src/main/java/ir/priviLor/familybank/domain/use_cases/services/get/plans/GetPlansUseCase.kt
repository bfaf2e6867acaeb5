package ir.priviLor.familybank.domain.use_cases.services.get.plans

import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class GetPlansUseCase(
    private val remoteDataSource: RemoteAppDataSource
) {
    /**
     * The plans on offer for this token, passed back unchanged.
     */
    suspend operator fun invoke(token: String) = remoteDataSource.getPlans(token)
}
