package ir.privilor.universal_domain.use_cases.comments.get_comment_and_replies

import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class GetCommentAndRepliesUseCase(private val remoteDataSource: RemoteUniversalDataSource) {
    /**
     * Passes commentId and page through unchanged; no bounds or blank checks happen here.
     */
    suspend operator fun invoke(commentId: String, page: Int) =
        remoteDataSource.getCommentAndReplies(commentId = commentId, page = page)
}
