/*
 * Describes one help entry with Fa and En titles, descriptions and optional video URLs, which
 * default to null; sortOrder defaults to 0.
 */
package ir.privilor.lottery_fund_domain.model.response.fund_help

data class FundHelpItem(
    val id: Long,
    val slug: String,
    val titleFa: String,
    val titleEn: String,
    val descriptionFa: String,
    val descriptionEn: String,
    val videoUrlFa: String? = null,
    val videoUrlEn: String? = null,
    val sortOrder: Int = 0
)
