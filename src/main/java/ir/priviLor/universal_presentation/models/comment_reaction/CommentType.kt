package ir.privilor.universal_presentation.models.comment_reaction

/** A top-level comment of a content, or a reply to a comment. */
enum class CommentType { COMMENT, REPLY }
