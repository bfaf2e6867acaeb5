/*
 * Adapts the API interface to the domain's RemoteLoginDataSource by turning each suspending call
 * into a Result. A returned response is wrapped as success. Any Exception thrown by the call is
 * printed and returned as a failure instead of propagating. Callers therefore check the Result
 * rather than catching errors, and the three methods differ only in which endpoint they call.
 */
package ir.privilor.login_data.repositories.remote_data_source

import ir.privilor.login_data.remote.FamilyBankApi
import ir.privilor.login_domain.model.request.SendCodeRequest
import ir.privilor.login_domain.model.request.SignInRequest
import ir.privilor.login_domain.model.request.SignUpRequest
import ir.privilor.login_domain.model.response.SendCodeResponse
import ir.privilor.login_domain.model.response.SignInResponse
import ir.privilor.login_domain.model.response.SignUpResponse
import ir.privilor.login_domain.repository.RemoteLoginDataSource

class RemoteLoginDataSourceImpl(private val familyBankApi: FamilyBankApi) : RemoteLoginDataSource {
    override suspend fun signInWithPhone(
        signInRequest: SignInRequest,
    ): Result<SignInResponse> =
        try {
            val result = familyBankApi.signInWithPhone(
                signInRequest = signInRequest,
            )
            Result.success(result)
        } catch (e: Exception) {
            // The stack trace goes to standard error, and the exception itself is kept in the
            // failure so callers can still read its type and message.
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The nullable success type comes from the domain interface, and this method passes on
     * whatever the API call returns.
     */
    override suspend fun signUp(token: String, signUpRequest: SignUpRequest): Result<SignUpResponse?> =
        try {
            val result = familyBankApi.signUp(
                token = token,
                signUpRequest = signUpRequest,
            )
            Result.success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    override suspend fun sendCodeToPhone(request: SendCodeRequest): Result<SendCodeResponse> =
        try {
            val result = familyBankApi.sendCodeToPhone(request)
            Result.success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
}
