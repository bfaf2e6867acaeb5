package ir.priviLor.familybank.domain.use_cases.profile.update

import ir.priviLor.familybank.domain.model.request.profile.update.UpdateAssistanceProfileRequest
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class UpdateAssistanceProfileUseCase(
    private val remoteAppDataSource: RemoteAppDataSource
) {
    /**
     * Both token and profileType are Strings, so named arguments keep them from being swapped;
     * profileType goes in as assistanceId.
     */
    suspend operator fun invoke(
        token: String,
        profileType: String,
        profile: UpdateAssistanceProfileRequest
    ) = remoteAppDataSource.updateAssistanceProfile(
        deviceId = token,
        assistanceId = profileType,
        updateAssistanceProfileRequest = profile
    )
}
