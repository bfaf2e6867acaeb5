package ir.privilor.universal_presentation.models.comment_reaction

/** The load of a page of comments or replies. */
enum class GetCommentRepliesStatus { Loading, Success, ConnectionError }
