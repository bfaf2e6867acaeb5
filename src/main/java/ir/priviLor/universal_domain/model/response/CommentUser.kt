/*
 * Author of a Comment: names, a numeric id and a phone that may be null.
 */
package ir.privilor.universal_domain.model.response

data class CommentUser(
    val firstName: String,
    val id: Int,
    val lastName: String,
    val phone: String?
)
