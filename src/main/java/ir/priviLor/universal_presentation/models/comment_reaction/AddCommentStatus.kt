package ir.privilor.universal_presentation.models.comment_reaction

/** Where a comment being sent stands: sending, sent, refused by a limit, or not sent for a connection error. */
enum class AddCommentStatus { IS_LOADING, SUCCESS, LIMITATION, CONNECTION_ERROR }
