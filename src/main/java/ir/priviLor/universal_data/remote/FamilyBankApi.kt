/*
 * Declares the Retrofit service for the home feed and for content comments and reactions. The v4
 * home endpoints are POSTs whose whole input travels in a request body. The v3 comment and
 * reaction endpoints send a token header and put ids and paging in the path or query. Paths have
 * no leading slash, so Retrofit resolves them against the base URL of the instance that created
 * the service. Each method is suspend and returns the parsed body, so a non-2xx response surfaces
 * as an HttpException thrown from the call.
 */
package ir.privilor.universal_data.remote

import ir.privilor.universal_domain.model.request.AddCommentRequest
import ir.privilor.universal_domain.model.request.GetCategoriesByTypeRequest
import ir.privilor.universal_domain.model.request.GetContentRequest
import ir.privilor.universal_domain.model.request.GetContentsRequest
import ir.privilor.universal_domain.model.request.GetUniversalRequest
import ir.privilor.universal_domain.model.request.LoanRequestAddRequest
import ir.privilor.universal_domain.model.request.LoanRequestCheckRequest
import ir.privilor.universal_domain.model.request.ToggleReactionRequest
import ir.privilor.universal_domain.model.response.category.GetCategoriesByTypeResponse
import ir.privilor.universal_domain.model.response.comment.add.AddCommentResponse
import ir.privilor.universal_domain.model.response.comment.get.GetCommentAndRepliesResponse
import ir.privilor.universal_domain.model.response.comment.get.GetCommentsResponse
import ir.privilor.universal_domain.model.response.comment.get.GetRepliesResponse
import ir.privilor.universal_domain.model.response.content.GetContentResponse
import ir.privilor.universal_domain.model.response.content.GetContentsResponse
import ir.privilor.universal_domain.model.response.loan_request.LoanRequestAddResponse
import ir.privilor.universal_domain.model.response.loan_request.LoanRequestCheckResponse
import ir.privilor.universal_domain.model.response.reaction.GetReactionsResponse
import ir.privilor.universal_domain.model.response.reaction.ToggleReactionResponse
import ir.privilor.universal_domain.model.response.universal.GetUniversalResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FamilyBankApi {
    // Home and content endpoints
    @POST("Example/api/v4/home/get.php")
    suspend fun getUniversalData(@Body request: GetUniversalRequest): GetUniversalResponse

    @POST("Example/api/v4/home/categories/get.php")
    suspend fun getCategoriesByType(
        @Body request: GetCategoriesByTypeRequest
    ): GetCategoriesByTypeResponse

    /**
     * Check and add share the loanRequest path and differ only in the script they POST to.
     */
    @POST("Example/api/v4/home/loanRequest/check.php")
    suspend fun checkLoanRequest(@Body request: LoanRequestCheckRequest): LoanRequestCheckResponse

    @POST("Example/api/v4/home/loanRequest/add.php")
    suspend fun addLoanRequest(@Body request: LoanRequestAddRequest): LoanRequestAddResponse

    // Content and comments endpoints
    @GET("Example/api/v3/content/comment/{comment_id}")
    suspend fun getCommentAndReplies(
        @Header("token") token: String,
        @Path("comment_id") commentId: Int,
    ): GetCommentAndRepliesResponse

    /**
     * Unlike the other comment calls, this one sends its data in a request body. The trailing
     * slash in the path is kept in the URL.
     */
    @POST("Example/api/v3/comments/")
    suspend fun addComment(@Header("token") token: String, @Body body: AddCommentRequest ): AddCommentResponse

    /**
     * Replies are paged with an offset query value, and the path id here is a comment id.
     */
    @GET("Example/api/v3/comments/{comment_id}/replies")
    suspend fun getReplies( @Header("token") token: String, @Path("comment_id") commentId: Int, @Query("offset") offset: Int,
    ): GetRepliesResponse

    /**
     * This uses the same comments/ prefix as getReplies, but the path id here is a content id and
     * the path has no replies segment.
     */
    @GET("Example/api/v3/comments/{content_id}")
    suspend fun getComments( @Header("token") token: String,@Path("content_id") contentId: Int, @Query("offset") offset: Int,
    ): GetCommentsResponse

    @POST("Example/api/v3/reactions/")
    suspend fun toggleReaction(@Header("token") token: String, @Body request: ToggleReactionRequest): ToggleReactionResponse

    /**
     * Reads a reaction summary for one target, named by an id and a type string in the query.
     */
    @GET("Example/api/v3/reactions/summary")
    suspend fun getReactions(@Header("token") token: String, @Query("target_id") targetId: Int, @Query("target_type") targetType: String,): GetReactionsResponse


    @POST("Example/api/v4/home/contents/get.php")
    suspend fun getContents( @Body request: GetContentsRequest): GetContentsResponse

    /**
     * Returns the details of one content item, while getContents above returns the list.
     */
    @POST("Example/api/v4/home/contents/getDetails.php")
    suspend fun getContent( @Body request: GetContentRequest): GetContentResponse
}
