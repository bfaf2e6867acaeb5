/*
 * Immutable record for one accessory item in the universal response.
 */
package ir.privilor.universal_domain.model.response.universal

data class Accessory(
    val date: String,
    val id: String,
    val imageUrl: String,
    val name: String,
    val parentId: Any,
    val showOnMainScreen: String,
    val status: String
)
