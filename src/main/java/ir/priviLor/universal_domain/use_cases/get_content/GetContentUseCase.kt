/*
 * Passes a GetContentRequest straight to the remote data source's getContent and returns its
 * result.
 */
package ir.privilor.universal_domain.use_cases.get_content

import ir.privilor.universal_domain.model.request.GetContentRequest
import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class GetContentUseCase(private val remoteUniversalDataSource: RemoteUniversalDataSource) {
    /**
     * Because invoke is suspend, callers must run it from a coroutine.
     */
    suspend operator fun invoke(request: GetContentRequest) =
        remoteUniversalDataSource.getContent(request = request)
}
