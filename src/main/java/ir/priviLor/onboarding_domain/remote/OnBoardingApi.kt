/*
 * Retrofit interface for two GET endpoints: base info without credentials, and user info sent with
 * a token header.
 */
package ir.privilor.onboarding_domain.remote

import ir.privilor.onboarding_domain.model.response.BaseInfoResponse
import ir.privilor.onboarding_domain.model.response.user_info.UserInfoResponse
import retrofit2.http.GET
import retrofit2.http.Header

/** The splash's two calls. */
interface OnBoardingApi {
    @GET("Vamino/api/v3/base-info")
    suspend fun getBaseInfo(): BaseInfoResponse

    @GET("Vamino/api/v3/users/info")
    suspend fun getUserInfo(@Header("token") token: String): UserInfoResponse
}
