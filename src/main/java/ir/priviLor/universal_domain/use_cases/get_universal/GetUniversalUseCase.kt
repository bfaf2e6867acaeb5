package ir.privilor.universal_domain.use_cases.get_universal

import ir.privilor.universal_domain.model.request.GetUniversalRequest
import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class GetUniversalUseCase(private val remoteUniversalDataSource: RemoteUniversalDataSource) {
    /**
     * Forwards the request as is; the same instance reaches getUniversalData.
     */
    suspend operator fun invoke(request: GetUniversalRequest) =
        remoteUniversalDataSource.getUniversalData(request)
}
