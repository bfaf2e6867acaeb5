package ir.privilor.universal_presentation.models.comment_reaction

/** The load of a notification's comment thread; a retry after an error loads as CONNECTION_ERROR_IS_LOADING. */
enum class GetCommentAndRepliesStatus { IS_LOADING, CONNECTION_ERROR, CONNECTION_ERROR_IS_LOADING, SUCCESS, NOT_FOUND }
