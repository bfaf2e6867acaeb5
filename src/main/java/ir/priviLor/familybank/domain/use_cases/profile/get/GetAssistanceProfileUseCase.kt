/*
 * Fetches assistance profiles for the token by delegating to
 * RemoteAppDataSource.getAssistanceProfiles and returns its result unchanged.
 */
package ir.priviLor.familybank.domain.use_cases.profile.get

import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class GetAssistanceProfileUseCase(
    private val remoteAppDataSource: RemoteAppDataSource
) {
    suspend operator fun invoke(
        token: String
    ) = remoteAppDataSource.getAssistanceProfiles(token)
}
