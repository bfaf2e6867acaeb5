package ir.privilor.universal_domain.model.response.universal

import ir.privilor.universal_domain.model.response.Content

/**
 * data is null unless a linked content is supplied.
 */
data class Slide(
    val date: String,
    val descriptionEn: String,
    val descriptionFa: String,
    val id: String,
    private val imageUrl: String,
    val isActive: String,
    val nameEn: String,
    val nameFa: String,
    val parentId: String,
    val source: String,
    val status: String,
    val type: String,
    val data: Content? = null
) {
    /**
     * imageUrl is private, so it is read only through this prefix; "a.jpg" gives a path ending
     * "/uploads/a.jpg".
     */
    fun getFullImageUrl() = "https:api.example/media/uploads/$imageUrl"

    // Only uploaded media sources are relative to the uploads folder; other types are used as given.
    val fullSource get() =
        if (type != "video" && type != "image" && type != "file") source else "https:api.example/media/uploads/$source"
}
