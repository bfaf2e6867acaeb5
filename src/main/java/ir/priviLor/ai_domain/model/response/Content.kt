/*
 * Holds one content record with English and Persian text, a list of Slid and usage ids, and
 * derives its access type from two string flags.
 */
package ir.privilor.ai_domain.model.response

data class Content(
    val accessoryId: Int,
    val contentId: Int?,
    val contentType: String,
    val date: String,
    val descriptionEn: String,
    val descriptionFa: String,
    val freemium: String,
    val id: Int,
    val labelEn: String,
    val labelFa: String,
    val limited: String,
    val providerId: Int,
    val slid: List<Slid>,
    val status: String,
    val titleEn: String,
    val titleFa: String,
    val usageId: List<Int>
) {
    enum class ContentType {
        FREEMIUM,
        LIMITED,
        PREMIUM
    }

    /**
     * The freemium flag is checked first, so a record with both flags set to "1" is FREEMIUM; any
     * other value, such as "0", falls through to PREMIUM.
     */
    fun getType(): ContentType {
        if (freemium == "1") {
            return ContentType.FREEMIUM
        }
        if (limited == "1") {
            return ContentType.LIMITED
        }
        return ContentType.PREMIUM
    }
}
