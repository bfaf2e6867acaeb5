/*
 * Describes a content item, picks its tier from the freemium and limited flags, and turns usageId,
 * which may come as a list or a comma-separated string, into a list of ints and a comma string.
 */
package ir.privilor.universal_domain.model.response

data class Content(
    val labelEn: String,
    val accessoryId: String,
    val providerId: String,
    // Either a list of numbers or a comma-separated string
    private val usageId: Any,
    val date: String,
    val descriptionEn: String,
    val descriptionFa: String,
    val freemium: String,
    val id: String,
    val labelFa: String,
    val limited: String,
    val status: String,
    val titleEn: String,
    val titleFa: String,
    val slid: List<Media>
) {
    /**
     * Freemium is checked first, so "1" in both flags gives FREEMIUM; if neither flag is exactly
     * "1", the item is PREMIUM.
     */
    val type: ContentType
        get() = when {
            freemium == "1" -> ContentType.FREEMIUM
            limited == "1" -> ContentType.LIMITED
            else -> ContentType.PREMIUM
        }

    enum class ContentType {
        FREEMIUM, LIMITED, PREMIUM
    }

    /**
     * Entries that can't be read are dropped; for example, [3.7, "2.0", true] gives [3, 2].
     */
    val usageIdList: List<Int>
        get() = when (usageId) {
            is List<*> -> usageId.mapNotNull { v ->
                when (v) {
                    is Int -> v
                    is Double -> v.toInt()
                    is String -> v.toDoubleOrNull()?.toInt()
                    else -> null
                }
            }
            is String -> usageId.toUsageIdList()
            else -> emptyList()
        }

    /**
     * A list value is rebuilt from usageIdList, so [1.0, "2"] gives "1,2".
     */
    val usageIdString: String
        get() = when (usageId) {
            is String -> usageId
            is List<*> -> toUsageIdString(usageIdList)
            else -> ""
        }

    /**
     * Pieces that don't parse become 0 instead of being dropped: "1,,x" gives [1, 0, 0].
     */
    fun String.toUsageIdList(): List<Int> =
        split(',').map { it.toIntOrNull() ?: 0 }

    fun toUsageIdString(value: List<Int>?): String =
        value?.joinToString(",") ?: ""
}
