/*
 * Holds a sign-up result; user may be null, while message and status may not.
 */
package ir.privilor.login_domain.model.response

data class SignUpResponse(
    val message: String,
    val status: Boolean,
    val user: User?
)
