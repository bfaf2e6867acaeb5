/*
 * Holds one category record from a response; every field is text except parentId.
 */
package ir.privilor.universal_domain.model.response

data class Category(
    val date : String,
    val id : String,
    val type : String,
    val imageUrl : String,
    val nameEn : String,

    val nameFa: String,

    val parentId: Any,

    val showOnMainScreen: String,

    val tags: String,

    val status: String
) {
    /**
     * Recomputed from imageUrl on each read, and left out of equals and copy.
     */
    val fullImageUrl: String
        get() = "https:api.media-host.example/app/uploads/$imageUrl"
}
