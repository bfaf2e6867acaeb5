/*
 * Describes a media item and builds its full URLs by putting the uploads base in front of the
 * stored paths.
 */
package ir.privilor.universal_domain.model.response

data class Media(
    val date: String,
    val descriptionEn: String,
    val descriptionFa: String,
    val id: String,
    private val imageUrl: String,
    val isActive: String,
    val nameEn: String,
    val nameFa: String,
    val parentId: String,
    private val source: String,
    val status: String,
    val type: String
) {
    /**
     * The prefix is added whatever the media type.
     */
    val fullImageUrl: String
        get() = "https:api.uploads.example/app/uploads/" + imageUrl

    // Only uploaded media types are served from the uploads folder
    val fullSource: String
        get() = when (type) {
            "video", "image", "file" -> "https:api.uploads.example/app/uploads/$source"
            else -> source
        }
}
