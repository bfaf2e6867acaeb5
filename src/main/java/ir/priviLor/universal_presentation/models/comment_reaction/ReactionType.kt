package ir.privilor.universal_presentation.models.comment_reaction

/** A reaction and the [value] the server sends and takes for it (a content's my_reaction is compared with "Like"). */
enum class ReactionType(val value: String) { LIKE("Like"), DISLIKE("Dislike") }
