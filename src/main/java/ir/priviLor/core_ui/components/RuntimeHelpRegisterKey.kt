package ir.privilor.core_ui.components

/**
 * Data class, so keys with equal fields compare and hash as equal.
 */
data class RuntimeHelpRegisterKey(
    val route: String,
    val targetRoute: String?,
    val id: Int,
    val centerX: Int,
    val centerY: Int,
    val width: Int,
    val height: Int,
    val title: String
)
