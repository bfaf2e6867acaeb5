package ir.privilor.universal_domain.use_cases.comments.get_replies

import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class GetRepliesUseCase(private val remoteDataSource: RemoteUniversalDataSource) {
    suspend operator fun invoke(token: String, commentId: Int, offset: Int) =
        remoteDataSource.getReplies(token, commentId, offset)
}
