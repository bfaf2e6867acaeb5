package ir.priviLor.familybank.domain.use_cases.profile.delete

import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class DeleteAssistanceProfileUseCase(
    private val remoteAppDataSource: RemoteAppDataSource
) {
    /**
     * Neither token nor profileType is checked here; both pass straight through.
     */
    suspend operator fun invoke(
        token: String,
        profileType: String
    ) = remoteAppDataSource.deleteAssistanceProfile(token, profileType)
}
