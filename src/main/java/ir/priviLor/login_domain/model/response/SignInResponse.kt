/*
 * Holds a sign-in result, with registered and status flags and a nullable token and user.
 */
package ir.privilor.login_domain.model.response

data class SignInResponse(
    val message: String,
    val registered: Boolean,
    val status: Boolean,
    val token: String?,
    val user: User?,
    val channel: String?,
    val provider: String?
)
