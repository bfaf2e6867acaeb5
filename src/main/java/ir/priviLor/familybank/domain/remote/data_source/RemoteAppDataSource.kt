/*
 * Declares the remote calls the domain layer makes for locations, assistance profiles,
 * subscriptions and services, feedback, visit pings, notification tokens and user language. Every
 * method is a suspend function, so it must be called from a coroutine or another suspend function.
 * Most return kotlin.Result, so callers branch on success or failure instead of catching
 * exceptions; the methods that return Any leave callers to cast the value themselves. Nearly every
 * call takes an identifying string first, named deviceId or token. Use cases such as
 * GetCitiesUseCase pass their token in the deviceId slot.
 */
package ir.priviLor.familybank.domain.remote.data_source

import ir.priviLor.familybank.domain.model.request.feedback.description.FeedbackDescriptionRequest
import ir.priviLor.familybank.domain.model.request.feedback.rating.FeedbackRatingRequest
import ir.priviLor.familybank.domain.model.request.profile.add.AddAssistanceProfileRequest
import ir.priviLor.familybank.domain.model.request.profile.update.UpdateAssistanceProfileRequest
import ir.priviLor.familybank.domain.model.request.services.add_subscription.AddSubscriptionRequest
import ir.priviLor.familybank.domain.model.request.services.market_verify.VerifyMarketSubscriptionRequest
import ir.priviLor.familybank.domain.model.request.update_notification_token.UpdateNotificationTokenRequest
import ir.priviLor.familybank.domain.model.request.user_visit.UserVisitPingRequest
import ir.priviLor.familybank.domain.model.BaseResponse
import ir.priviLor.familybank.domain.model.response.feedback.description.FeedbackRatingResponse
import ir.priviLor.familybank.domain.model.response.feedback.rating.FeedbackDescriptionResponse
import ir.priviLor.familybank.domain.model.response.locations.cities.GetCitiesResponse
import ir.priviLor.familybank.domain.model.response.locations.provinces.GetProvincesResponse
import ir.priviLor.familybank.domain.model.response.profile.DeleteAssistanceProfileResponse
import ir.priviLor.familybank.domain.model.response.profile.GetAssistanceProfileResponse
import ir.priviLor.familybank.domain.model.response.profile.add.AddAssistanceProfileResponse
import ir.priviLor.familybank.domain.model.response.profile.update.UpdateAssistanceProfileResponse
import ir.priviLor.familybank.domain.model.response.user_visit.UserVisitPingResponse
import ir.priviLor.familybank.domain.model.response.services.add_subscription.AddSubscriptionResponse
import ir.priviLor.familybank.domain.model.response.services.get.payment.GetPurchasedSubscriptionServicesResponse
import ir.priviLor.familybank.domain.model.response.services.get.plans.GetPlansResponse
import ir.priviLor.familybank.domain.model.response.services.get.services.GetServicesResponse
import ir.priviLor.familybank.domain.model.response.services.market_verify.VerifyMarketSubscriptionResponse

interface RemoteAppDataSource {

    /**
     * The calls with an endpoint return a typed Result; the rest return Any.
     */
    suspend fun getProvinces(deviceId: String): Result<GetProvincesResponse>
    /**
     * The province is chosen by an Int id, unlike the String ids used for assistance profiles.
     */
    suspend fun getCities(deviceId: String, provinceId: Int): Result<GetCitiesResponse>
    suspend fun getAssistanceProfiles(deviceId: String): Result<GetAssistanceProfileResponse>
    /**
     * Returns Any, so the caller must cast the value to the type it expects, and no typed failure
     * path is declared.
     */
    suspend fun getAssistanceProfileDetail(deviceId: String, assistanceId: String): Any
    /**
     * The device id travels beside the request body, not inside it.
     */
    suspend fun addAssistanceProfile(
        deviceId: String,
        addAssistanceProfileRequest: AddAssistanceProfileRequest
    ): Result<AddAssistanceProfileResponse>

    /**
     * assistanceId selects the profile to change; the request holds the new values.
     */
    suspend fun updateAssistanceProfile(
        deviceId: String,
        assistanceId: String,
        updateAssistanceProfileRequest: UpdateAssistanceProfileRequest
    ): Result<UpdateAssistanceProfileResponse>

    /**
     * The profile to delete is named by a String assistanceId, the same form used by update and
     * detail.
     */
    suspend fun deleteAssistanceProfile(deviceId: String, assistanceId: String): Result<DeleteAssistanceProfileResponse>
    /**
     * The request carries the details of a purchase made through a market so it can be checked
     * remotely.
     */
    suspend fun verifyMarketSubscription(
        deviceId: String,
        verifyMarketSubscriptionRequest: VerifyMarketSubscriptionRequest
    ): Result<VerifyMarketSubscriptionResponse>

    /**
     * This is the only call without a device id or token, so any identification must travel in the
     * request itself.
     */
    suspend fun updateNotificationToken(
        updateNotificationTokenRequest: UpdateNotificationTokenRequest
    ): Any

    /**
     * The response's sessionId is nullable, so callers must handle a ping that returns no session.
     */
    suspend fun pingUserVisit(
        deviceId: String,
        userVisitPingRequest: UserVisitPingRequest
    ): Result<UserVisitPingResponse>

    /**
     * Sends a rating for the device named by deviceId.
     */
    suspend fun submitFeedbackRating(
        deviceId: String,
        feedbackRatingRequest: FeedbackRatingRequest
    ): Result<FeedbackRatingResponse>

    /**
     * Sends free-text feedback, typed separately from the rating call.
     */
    suspend fun submitFeedbackDescription(
        deviceId: String,
        feedbackDescriptionRequest: FeedbackDescriptionRequest
    ): Result<FeedbackDescriptionResponse>

    /** Saves the user's language, its tag in the path. */
    suspend fun updateUserLanguage(token: String, languageTag: String): Result<BaseResponse>

    /**
     * Untyped like the other Any calls, so callers must cast the result.
     */
    suspend fun getSubscriptions(deviceId: String): Any

    /** The caller's use of each service of its subscriptions. */
    suspend fun getServices(token: String): Result<GetServicesResponse>
    /** The plans on offer, each with the caller's active subscription of it. */
    suspend fun getPlans(token: String): Result<GetPlansResponse>

    /** The subscription bought under a web payment's [authority]. */
    suspend fun getPurchasedSubscriptionServices(token: String, authority: String): Result<GetPurchasedSubscriptionServicesResponse>
    /**
     * Returns Any; callers must know and cast the status type themselves.
     */
    suspend fun getSubscriptionStatus(deviceId: String): Any
    /**
     * The subscription to cancel is named by a String id; the result is untyped.
     */
    suspend fun cancelSubscription(deviceId: String, subscriptionId: String): Any

    /**
     * Here assistanceId is an Int, while the profile calls take a String, so callers holding one
     * form must convert it.
     */
    suspend fun addSubscription(
        deviceId: String,
        assistanceId: Int,
        addSubscriptionRequest: AddSubscriptionRequest
    ): Result<AddSubscriptionResponse>
}
