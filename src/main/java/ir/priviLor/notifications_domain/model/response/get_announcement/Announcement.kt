/*
 * Holds announcement text in English and Farsi along with its actions; the raw image path is
 * private and is read through getFullImageUrl.
 */
package ir.privilor.notifications_domain.model.response.get_announcement

data class Announcement(
    val actions: List<Action>,
    val date: Int,
    val descriptionEn: String,
    val descriptionFa: String,
    val id: Int,
    private val imageUrl: String?,
    val isActive: Boolean,
    val status: String,
    val titleEn: String,
    val titleFa: String
) {
    // توابع Computed
    fun getFullImageUrl(): String? {
        // Prefixes the stored path with the uploads base; a null imageUrl gives null instead of a
        // base-only URL.
        return if (imageUrl != null) "https:api.service.example/app/uploads/${imageUrl}" else null
    }
}
