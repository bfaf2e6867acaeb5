/*
 * Declares the backend HTTP endpoints the app calls, and Retrofit turns them into a client at
 * runtime. Every method is a suspend function, so it runs inside a coroutine and returns the
 * parsed response body; with Retrofit, a non-2xx reply is thrown as an exception instead of
 * returned. All endpoints except one send the session token in a header named token. The paths are
 * relative, so they resolve against the base URL of the Retrofit instance that builds this
 * interface.
 */
package ir.priviLor.familybank.data.remote

import ir.priviLor.familybank.domain.model.BaseResponse
import ir.priviLor.familybank.domain.model.request.feedback.description.FeedbackDescriptionRequest
import ir.priviLor.familybank.domain.model.request.feedback.rating.FeedbackRatingRequest
import ir.priviLor.familybank.domain.model.request.profile.add.AddAssistanceProfileRequest
import ir.priviLor.familybank.domain.model.request.profile.update.UpdateAssistanceProfileRequest
import ir.priviLor.familybank.domain.model.request.services.add_subscription.AddSubscriptionRequest
import ir.priviLor.familybank.domain.model.request.services.market_verify.VerifyMarketSubscriptionRequest
import ir.priviLor.familybank.domain.model.request.update_notification_token.UpdateNotificationTokenRequest
import ir.priviLor.familybank.domain.model.request.user_visit.UserVisitPingRequest
import ir.priviLor.familybank.domain.model.response.feedback.description.FeedbackRatingResponse
import ir.priviLor.familybank.domain.model.response.feedback.rating.FeedbackDescriptionResponse
import ir.priviLor.familybank.domain.model.response.locations.cities.GetCitiesResponse
import ir.priviLor.familybank.domain.model.response.locations.provinces.GetProvincesResponse
import ir.priviLor.familybank.domain.model.response.profile.DeleteAssistanceProfileResponse
import ir.priviLor.familybank.domain.model.response.profile.GetAssistanceProfileResponse
import ir.priviLor.familybank.domain.model.response.profile.add.AddAssistanceProfileResponse
import ir.priviLor.familybank.domain.model.response.profile.update.UpdateAssistanceProfileResponse
import ir.priviLor.familybank.domain.model.response.services.add_subscription.AddSubscriptionResponse
import ir.priviLor.familybank.domain.model.response.services.get.payment.GetPurchasedSubscriptionServicesResponse
import ir.priviLor.familybank.domain.model.response.services.get.plans.GetPlansResponse
import ir.priviLor.familybank.domain.model.response.services.get.services.GetServicesResponse
import ir.priviLor.familybank.domain.model.response.services.market_verify.VerifyMarketSubscriptionResponse
import ir.priviLor.familybank.domain.model.response.update_notification_token.UpdateNotificationTokenResponse
import ir.priviLor.familybank.domain.model.response.user_visit.UserVisitPingResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * No code implements this interface; AppModule gets an implementation through Retrofit.create and
 * passes it to RemoteAppDataSourceImpl.
 */
interface FamilyBankApi {

    @GET("Vamino/api/v3/locations/provinces")
    suspend fun getProvinces(@Header("token") token: String): GetProvincesResponse

    /**
     * provinceId is added to the query string, so provinceId 5 becomes ?provinceId=5 on the cities
     * path.
     */
    @GET("Vamino/api/v3/locations/cities")
    suspend fun getCities(
        @Header("token") token: String,
        @Query("provinceId") provinceId: Int
    ): GetCitiesResponse

    /**
     * This GET and the POST below use the same profile path and differ only by HTTP method; the
     * trailing slash is part of the URL.
     */
    @GET("Vamino/api/v3/assistance-profile/")
    suspend fun getAssistanceProfile(
        @Header("token") token: String
    ): GetAssistanceProfileResponse

    @POST("Vamino/api/v3/assistance-profile/")
    suspend fun addAssistanceProfile(
        @Header("token") token: String,
        @Body body: AddAssistanceProfileRequest
    ): AddAssistanceProfileResponse

    /**
     * profileType fills the {profileType} segment, and Retrofit URL-encodes it, so spaces or
     * slashes are escaped instead of creating extra segments.
     */
    @PUT("Vamino/api/v3/assistance-profile/{profileType}")
    suspend fun updateAssistanceProfile(
        @Header("token") token: String,
        @Path("profileType") profileType: String,
        @Body body: UpdateAssistanceProfileRequest
    ): UpdateAssistanceProfileResponse

    @DELETE("Vamino/api/v3/assistance-profile/{profileType}")
    suspend fun deleteAssistanceProfile(
        @Header("token") token: String,
        @Path("profileType") profileType: String
    ): DeleteAssistanceProfileResponse

    /**
     * The language tag is sent only in the path; the call has no body and returns the shared
     * BaseResponse with its status and message.
     */
    @POST("Vamino/api/v3/users/{language_tag}")
    suspend fun updateUserLanguage(
        @Header("token") token: String,
        @Path("language_tag") languageTag: String
    ): BaseResponse


    @POST("Vamino/api/v3/user-feedback/feedback")
    suspend fun userFeedbackDescription(
        @Header("token") token: String,
        @Body body: FeedbackDescriptionRequest
    ): FeedbackDescriptionResponse

    @POST("Vamino/api/v3/user-feedback/rating")
    suspend fun userFeedbackRating(
        @Header("token") token: String,
        @Body body: FeedbackRatingRequest
    ): FeedbackRatingResponse

    @POST("Vamino/api/v3/users/visits/ping")
    suspend fun userVisitPing(
        @Header("token") token: String,
        @Body body: UserVisitPingRequest
    ): UserVisitPingResponse

    /**
     * This is the only call here with no token header, and it uses a v4 path ending in .php, so
     * the request body is all the server receives from it.
     */
    @POST("Vamino/api/v4/account/refreshNotificationToken.php")
    suspend fun updateNotificationToken(
        @Body body: UpdateNotificationTokenRequest
    ): UpdateNotificationTokenResponse

    @GET("Vamino/api/v3/plans/get")
    suspend fun getPlans(@Header("token") token: String): GetPlansResponse

    @GET("Vamino/api/v3/plans/services/usage")
    suspend fun getServices(@Header("token") token: String): GetServicesResponse

    /**
     * planId is an Int placed in the path, so 3 gives subscription/add/3, and the request body is
     * sent along with it.
     */
    @POST("Vamino/api/v3/plans/subscription/add/{plan_id}")
    suspend fun addSubscription(
        @Header("token") token: String,
        @Path("plan_id") planId: Int,
        @Body body: AddSubscriptionRequest
    ): AddSubscriptionResponse

    @POST("Vamino/api/v3/plans/subscription/market/verify")
    suspend fun verifyMarketSubscription(
        @Header("token") token: String,
        @Body body: VerifyMarketSubscriptionRequest
    ): VerifyMarketSubscriptionResponse

    /**
     * authority is sent as a query parameter, and its non-null String type means callers cannot
     * leave it out.
     */
    @GET("Vamino/api/v3/plans/payment/services")
    suspend fun getPurchasedSubscriptionServices(
        @Header("token") token: String,
        @Query("authority") authority: String
    ): GetPurchasedSubscriptionServicesResponse
}
