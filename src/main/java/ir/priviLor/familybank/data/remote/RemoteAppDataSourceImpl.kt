/*
 * Adapts each RemoteAppDataSource call to exactly one FamilyBankApi call with the same arguments
 * in the same order, so the use cases never touch the api directly. The class keeps no state
 * besides [api], so its calls can run in any order and concurrently. Four calls never reach the
 * api and return the shared failure from noEndpoint: the single-profile detail, the subscription
 * list, the subscription status and cancel. Every other call returns the api's answer inside a
 * Result.
 */
package ir.priviLor.familybank.data.remote

import ir.priviLor.familybank.domain.model.request.feedback.description.FeedbackDescriptionRequest
import ir.priviLor.familybank.domain.model.request.feedback.rating.FeedbackRatingRequest
import ir.priviLor.familybank.domain.model.request.profile.add.AddAssistanceProfileRequest
import ir.priviLor.familybank.domain.model.request.profile.update.UpdateAssistanceProfileRequest
import ir.priviLor.familybank.domain.model.request.services.add_subscription.AddSubscriptionRequest
import ir.priviLor.familybank.domain.model.request.services.market_verify.VerifyMarketSubscriptionRequest
import ir.priviLor.familybank.domain.model.request.update_notification_token.UpdateNotificationTokenRequest
import ir.priviLor.familybank.domain.model.request.user_visit.UserVisitPingRequest
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

/**
 * The app's calls over [api], each as a Result (a failed request or a non-2xx status is a
 * failure). The first parameter, deviceId in the interface, is the session token the API sends.
 * The interface's subscription-detail calls have no endpoint in this version's API, so they fail.
 */
class RemoteAppDataSourceImpl(private val api: FamilyBankApi) : RemoteAppDataSource {
    /**
     * Each call builds a new failed Result with its own UnsupportedOperationException.
     * Result<Nothing> fits wherever a Result of any value type is expected, so the overrides
     * declared as Any return it unchanged.
     */
    private fun noEndpoint(): Result<Nothing> = Result.failure(UnsupportedOperationException("no endpoint for this call"))

    /**
     * runCatching turns an exception thrown by the api call into Result.failure, and a normal
     * return into Result.success holding the api's answer.
     */
    override suspend fun getProvinces(deviceId: String) = runCatching { api.getProvinces(deviceId) }
    /**
     * provinceId is passed on exactly as given, with no range check here.
     */
    override suspend fun getCities(deviceId: String, provinceId: Int) =
        runCatching { api.getCities(deviceId, provinceId) }
    /**
     * The interface method is plural and the api method singular; this call returns whatever the
     * api's getAssistanceProfile answers, wrapped in a Result.
     */
    override suspend fun getAssistanceProfiles(deviceId: String) = runCatching { api.getAssistanceProfile(deviceId) }
    /**
     * Neither argument is used, and no request is sent; the result is always a failure.
     */
    override suspend fun getAssistanceProfileDetail(deviceId: String, assistanceId: String): Any = noEndpoint()
    override suspend fun addAssistanceProfile(deviceId: String, addAssistanceProfileRequest: AddAssistanceProfileRequest) =
        runCatching { api.addAssistanceProfile(deviceId, addAssistanceProfileRequest) }
    override suspend fun updateAssistanceProfile(
        deviceId: String, assistanceId: String, updateAssistanceProfileRequest: UpdateAssistanceProfileRequest,
    ) = runCatching { api.updateAssistanceProfile(deviceId, assistanceId, updateAssistanceProfileRequest) }
    override suspend fun deleteAssistanceProfile(deviceId: String, assistanceId: String) =
        runCatching { api.deleteAssistanceProfile(deviceId, assistanceId) }
    override suspend fun verifyMarketSubscription(
        deviceId: String, verifyMarketSubscriptionRequest: VerifyMarketSubscriptionRequest,
    ) = runCatching { api.verifyMarketSubscription(deviceId, verifyMarketSubscriptionRequest) }
    /**
     * This is the only call here without a token or deviceId argument, so the request object is
     * all the api receives.
     */
    override suspend fun updateNotificationToken(updateNotificationTokenRequest: UpdateNotificationTokenRequest): Any =
        runCatching { api.updateNotificationToken(updateNotificationTokenRequest) }
    override suspend fun pingUserVisit(deviceId: String, userVisitPingRequest: UserVisitPingRequest) =
        runCatching { api.userVisitPing(deviceId, userVisitPingRequest) }
    override suspend fun submitFeedbackRating(deviceId: String, feedbackRatingRequest: FeedbackRatingRequest) =
        runCatching { api.userFeedbackRating(deviceId, feedbackRatingRequest) }
    override suspend fun submitFeedbackDescription(deviceId: String, feedbackDescriptionRequest: FeedbackDescriptionRequest) =
        runCatching { api.userFeedbackDescription(deviceId, feedbackDescriptionRequest) }
    /**
     * Here the first parameter is named token, but it takes the same first place in the api call
     * as deviceId does in the other calls.
     */
    override suspend fun updateUserLanguage(token: String, languageTag: String) =
        runCatching { api.updateUserLanguage(token, languageTag) }
    override suspend fun getSubscriptions(deviceId: String): Any = noEndpoint()
    override suspend fun getServices(token: String) = runCatching { api.getServices(token) }
    override suspend fun getPlans(token: String) = runCatching { api.getPlans(token) }
    override suspend fun getPurchasedSubscriptionServices(token: String, authority: String) =
        runCatching { api.getPurchasedSubscriptionServices(token, authority) }
    override suspend fun getSubscriptionStatus(deviceId: String): Any = noEndpoint()
    override suspend fun cancelSubscription(deviceId: String, subscriptionId: String): Any = noEndpoint()
    /**
     * assistanceId is an Int here but a String in update and delete; each call passes it to the
     * api in the type it arrives in.
     */
    override suspend fun addSubscription(deviceId: String, assistanceId: Int, addSubscriptionRequest: AddSubscriptionRequest) =
        runCatching { api.addSubscription(deviceId, assistanceId, addSubscriptionRequest) }
}
