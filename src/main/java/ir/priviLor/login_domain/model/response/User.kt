/*
 * Holds one user's profile as non-null strings, credit and date included; as a data class, it
 * compares by value across all fifteen fields.
 */
package ir.privilor.login_domain.model.response

data class User(
    val credit: String,
    val roleId: String,
    val date: String,
    val email: String,
    val firstName: String,
    val id: String,
    val imageUrl: String,
    val lastName: String,
    val otherIdentificationCode: String,
    val phone: String,
    val status: String,
    val token: String,
    val notificationToken: String,
    val userIdentificationCode: String,
    val language: String
)
