package ir.privilor.login_domain.model.request

/**
 * Sign-up profile sent with the token header; identificationCode is numeric.
 */
data class SignUpRequest(
    val email: String,
    val firstName: String,
    val identificationCode: Int,
    val image: String,
    val lastName: String,
    val notificationToken: String,
    val language: String,
)
