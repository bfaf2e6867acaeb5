/*
 * Holds one slide record with English and Persian names and descriptions, and derives full media
 * addresses by prefixing the uploads base to imageUrl, and to source only for video, image or file
 * types.
 */
package ir.privilor.ai_domain.model.response

data class Slid(
    val date: String,
    val descriptionEn: String,
    val descriptionFa: String,
    val id: Int,
    val imageUrl: String,
    val isActive: String,
    val nameEn: String,
    val nameFa: String,
    val parentId: Int,
    val source: String,
    val status: String,
    val type: String
) {
    // برای گرفتن URL کامل عکس
    val fullImageUrl: String
        get() = "https:api.media.example/Vamino/uploads/$imageUrl"

    // برای source (بسته به نوعش)
    val fullSource: String
        get() = if (type == "video" || type == "image" || type == "file") {
            "https:api.media.example/Vamino/uploads/$source"
        } else {
            // Other types return source unchanged; the type match is exact and case-sensitive, so
            // "Video" also lands here.
            source
        }
}
