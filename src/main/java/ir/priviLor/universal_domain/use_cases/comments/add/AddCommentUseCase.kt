package ir.privilor.universal_domain.use_cases.comments.add

import ir.privilor.universal_domain.model.request.AddCommentRequest
import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class AddCommentUseCase(private val remoteDataSource: RemoteUniversalDataSource) {
    suspend operator fun invoke(token: String, request: AddCommentRequest) =
        remoteDataSource.addComment(token, request)
}
