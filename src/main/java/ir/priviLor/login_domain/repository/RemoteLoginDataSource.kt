/*
 * Declares the three login network calls as suspend functions that report their outcome through
 * Result. Only signUp takes a token, and its success value may be null.
 */
package ir.privilor.login_domain.repository

import ir.privilor.login_domain.model.request.SendCodeRequest
import ir.privilor.login_domain.model.request.SignInRequest
import ir.privilor.login_domain.model.request.SignUpRequest
import ir.privilor.login_domain.model.response.SendCodeResponse
import ir.privilor.login_domain.model.response.SignInResponse
import ir.privilor.login_domain.model.response.SignUpResponse

/**
 * The sign-in endpoints; every failure comes back as Result.failure.
 */
interface RemoteLoginDataSource {
    suspend fun signInWithPhone(signInRequest: SignInRequest): Result<SignInResponse>
    suspend fun signUp(token: String, signUpRequest: SignUpRequest): Result<SignUpResponse?>
    suspend fun sendCodeToPhone(request: SendCodeRequest): Result<SendCodeResponse>
}
