/*
 * Contract that the AI use cases call. Each method takes the session token and answers with a
 * Result rather than throwing on failure.
 */
package ir.privilor.ai_domain.repository

import ir.privilor.ai_domain.model.request.AskAiRequest
import ir.privilor.ai_domain.model.response.ai.AiAnswerResponse
import ir.privilor.ai_domain.model.response.get.GetUserAiRequestsResponse

/** The AI section's calls; a failed call comes back as Result.failure. */
interface AiRemoteDataSource {
    /**
     * The token is passed on each call, not held by the source.
     */
    suspend fun askAi(token: String, request: AskAiRequest): Result<AiAnswerResponse>
    suspend fun checkAnswer(token: String, requestId: Int): Result<AiAnswerResponse>
    suspend fun getUserAiRequests(token: String, cursorId: Int?, contentId: Int?): Result<GetUserAiRequestsResponse>
}
