/*
 * Adapts each remote call on the injected FamilyBankApi to the RemoteUniversalDataSource contract
 * by wrapping its outcome in Kotlin's Result. Every method forwards its arguments to one api
 * method and wraps the returned value as a success. Any Exception thrown during the suspended call
 * becomes a failure instead of propagating. No state is held besides the api, so calls may come in
 * any order.
 */
package ir.privilor.universal_data.repository

import ir.privilor.universal_data.remote.FamilyBankApi
import ir.privilor.universal_domain.model.request.AddCommentRequest
import ir.privilor.universal_domain.model.request.GetCategoriesByTypeRequest
import ir.privilor.universal_domain.model.request.GetContentRequest
import ir.privilor.universal_domain.model.request.GetContentsRequest
import ir.privilor.universal_domain.model.request.GetUniversalRequest
import ir.privilor.universal_domain.model.request.LoanRequestAddRequest
import ir.privilor.universal_domain.model.request.LoanRequestCheckRequest
import ir.privilor.universal_domain.model.request.ToggleReactionRequest
import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

/**
 * Holds only the api reference. Each override's return type is inferred as Result of the matching
 * api method's return type, so changing an api signature changes these types, which must still
 * match the interface.
 */
class RemoteUniversalDataSourceImpl(
    private val familyBankApi: FamilyBankApi
) : RemoteUniversalDataSource {
    /**
     * The same pattern is used by every method below. A thrown Exception becomes Result.failure
     * carrying that same exception, so callers read it with fold or exceptionOrNull rather than
     * try/catch. Throwables that are not Exceptions still propagate.
     */
    override suspend fun getCategoriesByType(request: GetCategoriesByTypeRequest) =
        try {
            Result.success(familyBankApi.getCategoriesByType(request))
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Delegates to checkLoanRequest, keeping the interface's spelling of the method name.
     */
    override suspend fun laonRequestCheck(request: LoanRequestCheckRequest) =
        try {
            Result.success(familyBankApi.checkLoanRequest(request))
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun getContent(request: GetContentRequest) =
        try {
            Result.success(familyBankApi.getContent(request))
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun addComment(
        contentId: String,
        request: AddCommentRequest
    ) = try {
        Result.success(familyBankApi.addComment(contentId, request))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getContents(request: GetContentsRequest) =
        try {
            Result.success(familyBankApi.getContents(request))
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun getUniversalData(request: GetUniversalRequest) =
        try {
            Result.success(familyBankApi.getUniversalData(request))
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Page and pageSize reach the api exactly as given, with no range checks here.
     */
    override suspend fun getReplies(
        commentId: String,
        page: Int,
        pageSize: Int
    ) = try {
        Result.success(familyBankApi.getReplies(commentId, page, pageSize))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun loanRequestAdd(request: LoanRequestAddRequest) =
        try {
            Result.success(familyBankApi.addLoanRequest(request))
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Unlike getReplies, it sends no page size; only commentId and page are passed.
     */
    override suspend fun getCommentAndReplies(commentId: String, page: Int) =
        try {
            Result.success(familyBankApi.getCommentAndReplies(commentId, page))
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun getReactions(
        contentId: String,
        type: String,
        page: Int
    ) = try {
        // Arguments are reordered here: page is passed to the api before type.
        Result.success(familyBankApi.getReactions(contentId, page, type))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun toggleReaction(
        contentId: String,
        request: ToggleReactionRequest
    ) = try {
        Result.success(familyBankApi.toggleReaction(contentId, request))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getComments(
        contentId: String,
        page: Int,
        pageSize: Int
    ) = try {
        Result.success(familyBankApi.getComments(contentId, page, pageSize))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
