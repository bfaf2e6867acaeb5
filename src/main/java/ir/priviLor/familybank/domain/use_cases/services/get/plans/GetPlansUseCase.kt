package ir.priviLor.familybank.domain.use_cases.services.get.plans

import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class GetPlansUseCase(
    private val remoteDataSource: RemoteAppDataSource
) {
    /**
     * Plans are whatever getAssistanceProfiles returns for this token, passed back unchanged.
     */
    suspend operator fun invoke(token: String) = remoteDataSource.getAssistanceProfiles(token)
}
