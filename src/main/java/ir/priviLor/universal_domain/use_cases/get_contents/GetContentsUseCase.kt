/*
 * Hands a GetContentsRequest to the remote data source's getContents and returns its result as is.
 */
package ir.privilor.universal_domain.use_cases.get_contents

import ir.privilor.universal_domain.model.request.GetContentsRequest
import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class GetContentsUseCase(private val remoteUniversalDataSource: RemoteUniversalDataSource) {
    /**
     * The same request instance is forwarded, with no copy or check.
     */
    suspend operator fun invoke(request: GetContentsRequest) =
        remoteUniversalDataSource.getContents(request = request)
}
