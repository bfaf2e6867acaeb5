package ir.privilor.universal_domain.use_cases.comments.get_comment_and_replies

import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class GetCommentAndRepliesUseCase(private val remoteDataSource: RemoteUniversalDataSource) {
    /**
     * Passes token and commentId through unchanged; no bounds or blank checks happen here.
     */
    suspend operator fun invoke(token: String, commentId: Int) =
        remoteDataSource.getCommentAndReplies(token, commentId)
}
