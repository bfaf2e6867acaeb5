/*
 * Request body for a code: a phone number and an optional channel.
 */
package ir.privilor.login_domain.model.request

data class SendCodeRequest(
    val phone: String,
    val requestedChannel: String?,
)
