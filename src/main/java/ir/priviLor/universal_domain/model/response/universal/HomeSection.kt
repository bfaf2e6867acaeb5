/*
 * Describes one home section entry. Every field is a string, including order, and only parentId
 * may be null.
 */
package ir.privilor.universal_domain.model.response.universal

data class HomeSection(
    val date: String,
    val id: String,
    val order: String,
    val filter: String,
    val shape: String,
    val parentId: String?,
    val status: String,
    val titleEn: String,
    val titleFa: String,
    val type: String
)
