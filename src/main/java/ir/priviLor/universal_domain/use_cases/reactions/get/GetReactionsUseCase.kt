/*
 * Fetches one page of reactions for a locale and category by passing the arguments unchanged to
 * the remote data source.
 */
package ir.privilor.universal_domain.use_cases.reactions.get

import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class GetReactionsUseCase (
    private val remoteUniversalDataSource: RemoteUniversalDataSource
) {
    suspend operator fun invoke(
        locale : String,
        category: String, page: Int
    ) = remoteUniversalDataSource.getReactions(locale, category, page)
}
