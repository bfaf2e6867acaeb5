/*
 * Models a notification with En and Fa titles and descriptions, optional route and source,
 * aggregation fields, and a derived image URL.
 */
package ir.privilor.notifications_domain.model.response

data class Notification(
    val date: Long,
    val descriptionEn: String,
    val descriptionFa: String,
    val id: Long,
    private val imageUrl: String?,
    val priority: String,
    val route: String?,
    val sourceId: Long?,
    val aggregationKey: String, val aggregationCount: Int, val lastAggregatedAt: Long?,
    val titleEn: String,
    val titleFa: String,
    val topic: String,
    val type: String,
) {
    /**
     * Null when imageUrl is null; otherwise the stored value is appended to a fixed prefix.
     */
    val fullImageUrl: String?
        get() = imageUrl?.let { "https:api.uploads-host.example/app/uploads/$it" }
}
