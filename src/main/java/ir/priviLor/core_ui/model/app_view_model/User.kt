/*
 * Account record with every field held as a string, including credit, date, status and the token.
 */
package ir.privilor.core_ui.model.app_view_model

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
