/*
 * Passes the token and the AddAssistanceProfileRequest, in that order, straight to
 * RemoteAppDataSource.addAssistanceProfile without validation and returns its result.
 */
package ir.priviLor.familybank.domain.use_cases.profile.add

import ir.priviLor.familybank.domain.model.request.profile.add.AddAssistanceProfileRequest
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class AddAssistanceProfileUseCase(
    private val remoteAppDataSource: RemoteAppDataSource
) {
    suspend operator fun invoke(
        token: String,
        profile: AddAssistanceProfileRequest
    ) = remoteAppDataSource.addAssistanceProfile(token, profile)
}
