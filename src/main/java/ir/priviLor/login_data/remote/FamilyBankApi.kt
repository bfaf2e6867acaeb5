/*
 * Declares the three POST calls of the phone login flow as Retrofit suspend functions: request a
 * one-time code, verify it, then sign up. The paths are relative, so they resolve against the base
 * URL of the Retrofit instance that creates this interface.
 */
package ir.privilor.login_data.remote

import ir.privilor.login_domain.model.request.SendCodeRequest
import ir.privilor.login_domain.model.request.SignInRequest
import ir.privilor.login_domain.model.request.SignUpRequest
import ir.privilor.login_domain.model.response.SendCodeResponse
import ir.privilor.login_domain.model.response.SignInResponse
import ir.privilor.login_domain.model.response.SignUpResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FamilyBankApi {

    @POST("Vamino/api/v3/auth/otp/request")
    suspend fun sendCodeToPhone(
        @Body sendCodeRequest: SendCodeRequest,
    ): SendCodeResponse

    @POST("Vamino/api/v3/auth/otp/verify")
    suspend fun signInWithPhone(
        @Body signInRequest: SignInRequest,
    ): SignInResponse

    /**
     * Only sign-up sends a header: the caller's token string goes in a "token" header, next to the
     * request body.
     */
    @POST("Vamino/api/v3/auth/signup")
    suspend fun signUp(
        @Header("token")
        token: String,
        @Body
        signUpRequest: SignUpRequest,
    ): SignUpResponse
}
