package ir.priviLor.familybank.domain.use_cases.profile.delete

import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class DeleteAssistanceProfileUseCase(
    private val remoteAppDataSource: RemoteAppDataSource
) {
    /**
     * Neither token nor profileId is checked here; both pass straight through.
     */
    suspend operator fun invoke(
        token: String,
        profileId: String
    ) = remoteAppDataSource.deleteAssistanceProfile(token, profileId)
}
