/*
 * Wraps each RemoteLoginDataSource call in its own use case and groups all three in LoginUseCases,
 * so a caller gets every login step from one object. Each invoke passes its arguments on unchanged
 * and returns the data source's Result as it is, with no checks or mapping.
 */
package ir.privilor.login_domain.use_case

import ir.privilor.login_domain.model.request.SendCodeRequest
import ir.privilor.login_domain.model.request.SignInRequest
import ir.privilor.login_domain.model.request.SignUpRequest
import ir.privilor.login_domain.repository.RemoteLoginDataSource

class SendCodeUseCase(private val remoteLoginDataSource: RemoteLoginDataSource) {
    suspend operator fun invoke(request: SendCodeRequest) = remoteLoginDataSource.sendCodeToPhone(request)
}

class SignInUseCase(private val remoteLoginDataSource: RemoteLoginDataSource) {
    suspend operator fun invoke(request: SignInRequest) = remoteLoginDataSource.signInWithPhone(request)
}

class SignUpUseCase(private val remoteLoginDataSource: RemoteLoginDataSource) {
    suspend operator fun invoke(token: String, request: SignUpRequest) = remoteLoginDataSource.signUp(token, request)
}

/**
 * The sign-in steps the LoginViewModel runs: send a code, verify it, sign up a new number.
 */
data class LoginUseCases(
    val sendCode: SendCodeUseCase,
    val signIn: SignInUseCase,
    val signUp: SignUpUseCase,
)
