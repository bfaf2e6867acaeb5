/*
 * Holds one comment with its author, like and dislike counts, and the caller's reaction; the
 * snake_case fields stay private and are read through camelCase getters.
 */
package ir.privilor.universal_domain.model.response

data class Comment(
    val contentId: Int,
    val date: Long,
    val dislikes: Int,
    val id: Int,
    private val is_mine: Boolean,
    val likes: Int,
    private val my_reaction: String?,
    val parentId: Int?,
    private val reply_count: Int,
    val status: String,
    val text: String,
    val user: CommentUser,

    val pending: ReactionPending? = ReactionPending.None
) {
    // Public accessors for the snake_case fields
    val myReaction: String?
        get() = my_reaction

    val replyCount: Int
        get() = reply_count

    /**
     * Reads the private is_mine flag; it has no property form.
     */
    fun isMine(): Boolean = is_mine
}
