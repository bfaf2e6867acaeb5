/*
 * Forwards a category request to the remote data source and returns its result unchanged.
 */
package ir.privilor.universal_domain.use_cases.get_categories_by_type

import ir.privilor.universal_domain.model.request.GetCategoriesByTypeRequest
import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class GetCategoriesByTypeUseCase(private val remoteUniversalDataSource: RemoteUniversalDataSource) {
    /**
     * The return type is inferred from getCategoriesByType, and no validation happens here.
     */
    suspend operator fun invoke(request: GetCategoriesByTypeRequest) =
        remoteUniversalDataSource.getCategoriesByType(request)
}
