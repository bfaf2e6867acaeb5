package ir.privilor.universal_domain.use_cases.comments.get_comments

import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class GetCommentsUseCase(private val remoteDataSource: RemoteUniversalDataSource) {
    suspend operator fun invoke(token: String, contentId: Int, offset: Int) =
        remoteDataSource.getComments(token, contentId, offset)
}
