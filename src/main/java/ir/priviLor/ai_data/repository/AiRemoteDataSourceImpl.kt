/*
 * Implements AiRemoteDataSource by calling FamilyBankApi and wrapping each reply or exception in a
 * Result.
 */
package ir.privilor.ai_data.repository

import ir.privilor.ai_data.remote.FamilyBankApi
import ir.privilor.ai_domain.model.request.AskAiRequest
import ir.privilor.ai_domain.repository.AiRemoteDataSource
import kotlin.coroutines.cancellation.CancellationException

/** Turns every exception from the API, except cancellation, into Result.failure. */
class AiRemoteDataSourceImpl(private val familyBankApi: FamilyBankApi) : AiRemoteDataSource {
    /**
     * runCatching also catches CancellationException. Rethrowing it keeps coroutine cancellation
     * working, instead of turning a cancelled call into an ordinary failure.
     */
    override suspend fun askAi(token: String, request: AskAiRequest) = runCatching { familyBankApi.askAi(token, request) }
        .onFailure { if (it is CancellationException) throw it }

    override suspend fun checkAnswer(token: String, requestId: Int) = runCatching { familyBankApi.checkAnswer(token, requestId) }
        .onFailure { if (it is CancellationException) throw it }

    override suspend fun getUserAiRequests(token: String, cursorId: Int?, contentId: Int?) =
        runCatching { familyBankApi.getUserAiRequests(token, cursorId, contentId) }
            .onFailure { if (it is CancellationException) throw it }
}
