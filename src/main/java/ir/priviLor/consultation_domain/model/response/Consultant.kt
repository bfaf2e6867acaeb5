/*
 * Holds a consultant's names and descriptions in two languages plus a status, and exposes the
 * image only through a computed address.
 */
package ir.privilor.consultation_domain.model.response

data class Consultant (
    val descriptionEn:String,
    val descriptionFa:String,
    val id:Int,
    val nameEn:String,
    val nameFa:String,
    private val imageUrl: String?,
    val status:String
) {
    /**
     * Rebuilt on each read, and a null imageUrl is interpolated as the literal text null.
     */
    val fullImageUrl: String
        get() = "https:api.example/app/uploads/$imageUrl"

}
