/*
 * Verification body: the code together with its phone number.
 */
package ir.privilor.login_domain.model.request

data class SignInRequest(
    val code: String,
    val phone: String,
)
