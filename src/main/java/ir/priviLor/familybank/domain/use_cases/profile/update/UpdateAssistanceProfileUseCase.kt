package ir.priviLor.familybank.domain.use_cases.profile.update

import ir.priviLor.familybank.domain.model.request.profile.update.UpdateAssistanceProfileRequest
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class UpdateAssistanceProfileUseCase(
    private val remoteAppDataSource: RemoteAppDataSource
) {
    /**
     * Both token and profileId are Strings, so named arguments keep them from being swapped;
     * profileId goes in as id.
     */
    suspend operator fun invoke(
        token: String,
        profileId: String,
        request: UpdateAssistanceProfileRequest
    ) = remoteAppDataSource.updateAssistanceProfile(
        token = token,
        id = profileId,
        request = request
    )
}
