package ir.privilor.universal_presentation.models.comment_reaction

/** What a reaction is on; its name is sent as the target type. */
enum class ReactionTargetType { Comment, Content }
