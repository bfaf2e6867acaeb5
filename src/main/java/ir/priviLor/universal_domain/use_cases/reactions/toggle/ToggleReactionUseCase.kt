/*
 * Toggles a reaction by passing the locale and request straight to the remote data source and
 * returning whatever that suspending call returns.
 */
package ir.privilor.universal_domain.use_cases.reactions.toggle

import ir.privilor.universal_domain.model.request.ToggleReactionRequest
import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class ToggleReactionUseCase (
    private val remoteDataSource: RemoteUniversalDataSource
) {
    suspend operator fun invoke(locale : String,request: ToggleReactionRequest) = remoteDataSource.toggleReaction(locale, request)
}
