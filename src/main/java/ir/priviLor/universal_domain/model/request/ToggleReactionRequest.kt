/*
 * Keeps snake_case constructor fields private and exposes them through camelCase getters, while
 * type stays public.
 */
package ir.privilor.universal_domain.model.request

data class ToggleReactionRequest(
    private val target_id: Int,
    private val target_type: String,
    val type: String
) {
    /**
     * Read-only view returning the private constructor value unchanged.
     */
    val targetId: Int
        get() = target_id

    val targetType: String
        get() = target_type
}
