/*
 * Thin use cases that forward their arguments to AiRemoteDataSource unchanged and return its
 * Result as is. AiUseCases only bundles the three so they can be injected as one object.
 */
package ir.privilor.ai_domain.use_cases

import ir.privilor.ai_domain.model.request.AskAiRequest
import ir.privilor.ai_domain.repository.AiRemoteDataSource

class AskAiUseCase(private val dataSource: AiRemoteDataSource) {
    suspend operator fun invoke(token: String, request: AskAiRequest) = dataSource.askAi(token, request)
}

/**
 * Fetches one request by its id, returning the same response type as askAi.
 */
class CheckAnswerUseCase(private val dataSource: AiRemoteDataSource) {
    suspend operator fun invoke(token: String, requestId: Int) = dataSource.checkAnswer(token, requestId)
}

/** A page of the user's requests, newest first, older than [cursorId] when it is given. */
class GetUserAiRequestsUseCase(private val dataSource: AiRemoteDataSource) {
    suspend operator fun invoke(token: String, cursorId: Int?, contentId: Int?) =
        dataSource.getUserAiRequests(token, cursorId, contentId)
}

class AiUseCases(
    val askAiUseCase: AskAiUseCase,
    val checkAnswerUseCase: CheckAnswerUseCase,
    val getUserAiRequestsUseCase: GetUserAiRequestsUseCase,
)
