/*
 * Holds a content id, an optional parent id and comment text.
 */
package ir.privilor.universal_domain.model.request

data class AddCommentRequest(
    val contentId: Int,
    val parentId: Int?,
    val text: String
)
