package ir.privilor.universal_domain.repository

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

/**
 * Home, contents, comments, reactions and loan-request calls, each as a Result. The first String of
 * the comment and reaction calls is the session token, the Ints the id and the offset.
 */
interface RemoteUniversalDataSource {
    suspend fun getCategoriesByType(request: GetCategoriesByTypeRequest): Result<GetCategoriesByTypeResponse>
    suspend fun laonRequestCheck(request: LoanRequestCheckRequest): Result<LoanRequestCheckResponse>
    suspend fun getContent(request: GetContentRequest): Result<GetContentResponse>
    suspend fun addComment(contentId: String, request: AddCommentRequest): Result<AddCommentResponse>
    suspend fun getContents(request: GetContentsRequest): Result<GetContentsResponse>
    suspend fun getUniversalData(request: GetUniversalRequest): Result<GetUniversalResponse>
    suspend fun getReplies(commentId: String, page: Int, pageSize: Int): Result<GetRepliesResponse>
    suspend fun loanRequestAdd(request: LoanRequestAddRequest): Result<LoanRequestAddResponse>
    suspend fun getCommentAndReplies(commentId: String, page: Int): Result<GetCommentAndRepliesResponse>
    suspend fun getReactions(contentId: String, type: String, page: Int): Result<GetReactionsResponse>
    suspend fun toggleReaction(contentId: String, request: ToggleReactionRequest): Result<ToggleReactionResponse>
    suspend fun getComments(contentId: String, page: Int, pageSize: Int): Result<GetCommentsResponse>
}
