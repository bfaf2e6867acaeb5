/*
 * Four thin use cases, each passing a user token and its input to RemoteAppDataSource and
 * returning that call's Result unchanged, with no retry or mapping. The rating and feedback cases
 * build their request objects from a bare Int or String, so callers never construct them. The
 * visit ping takes a request the caller has already built.
 */
package ir.priviLor.familybank.domain.use_cases.user

import ir.priviLor.familybank.domain.model.request.feedback.description.FeedbackDescriptionRequest
import ir.priviLor.familybank.domain.model.request.feedback.rating.FeedbackRatingRequest
import ir.priviLor.familybank.domain.model.request.user_visit.UserVisitPingRequest
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

/** Records a visit; the answer says whether to ask for a rating. */
class PingUserVisitUseCase(private val remoteAppDataSource: RemoteAppDataSource) {
    suspend operator fun invoke(token: String, request: UserVisitPingRequest) =
        remoteAppDataSource.pingUserVisit(token, request)
}

class SubmitFeedbackRatingUseCase(private val remoteAppDataSource: RemoteAppDataSource) {
    /**
     * The rating is not range-checked here; whatever Int is passed goes into FeedbackRatingRequest
     * as it is.
     */
    suspend operator fun invoke(token: String, rating: Int) =
        remoteAppDataSource.submitFeedbackRating(token, FeedbackRatingRequest(rating))
}

class SubmitFeedbackDescriptionUseCase(private val remoteAppDataSource: RemoteAppDataSource) {
    suspend operator fun invoke(token: String, feedback: String) =
        remoteAppDataSource.submitFeedbackDescription(token, FeedbackDescriptionRequest(feedback))
}

class UpdateUserLanguageUseCase(private val remoteAppDataSource: RemoteAppDataSource) {
    /**
     * languageTag is passed on unchanged, with no format check.
     */
    suspend operator fun invoke(token: String, languageTag: String) =
        remoteAppDataSource.updateUserLanguage(token, languageTag)
}
