/*
 * Holds one user's profile and account fields as non-null strings, so even credit, date, status
 * and token are kept as text.
 */
package ir.privilor.onboarding_domain.model.response.user_info

data class User(
    val credit: String,
    val date: String,
    val roleId: String,
    val email: String,
    val firstName: String,
    val id: String,
    val imageUrl: String,
    val lastName: String,
    val otherIdentificationCode: String,
    val phone: String,
    val status: String,
    val token: String,
    val userIdentificationCode: String
)
