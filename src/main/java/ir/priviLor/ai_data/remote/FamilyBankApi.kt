/*
 * Retrofit interface for the AI requests endpoints; each path is resolved against the Retrofit
 * instance's base URL.
 */
package ir.privilor.ai_data.remote

import ir.privilor.ai_domain.model.request.AskAiRequest
import ir.privilor.ai_domain.model.response.ai.AiAnswerResponse
import ir.privilor.ai_domain.model.response.get.GetUserAiRequestsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The AI endpoints; the session token goes in the header "token". */
interface FamilyBankApi {
    /**
     * Sends the request object as the call's body.
     */
    @POST("Vamino/api/v3/ai/requests")
    suspend fun askAi(@Header("token") token: String, @Body request: AskAiRequest): AiAnswerResponse

    @GET("Vamino/api/v3/ai/requests/{id}")
    suspend fun checkAnswer(@Header("token") token: String, @Path("id") requestId: Int): AiAnswerResponse

    /**
     * Retrofit leaves out a null query value, so passing no cursorId or contentId asks without
     * that filter.
     */
    @GET("Vamino/api/v3/ai/requests")
    suspend fun getUserAiRequests(
        @Header("token") token: String,
        @Query("cursorId") cursorId: Int?,
        @Query("contentId") contentId: Int?,
    ): GetUserAiRequestsResponse
}
