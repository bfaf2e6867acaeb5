package ir.privilor.universal_presentation.models.comment_reaction

/** Where comments show: a notification's comment thread, or the content screen. */
enum class CommentSections { NOTIFICATION, CONTENT }
