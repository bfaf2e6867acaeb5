/*
 * Holds the outcome of a send-code request; only channel and provider may be null.
 */
package ir.privilor.login_domain.model.response

data class SendCodeResponse(
    val message: String,
    val status: Boolean,
    val channel: String?,
    val provider: String?,
    val expiresIn: Int,
    val canRequestSmsAfter: Int,
    val canRetryAfter: Int
)
