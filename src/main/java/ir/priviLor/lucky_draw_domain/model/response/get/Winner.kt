/*
 * Describes one lucky-draw winner, tied to its draw by luckyDrawId, with bilingual names, rank and
 * prizeMoney.
 */
package ir.privilor.lucky_draw_domain.model.response.get

data class Winner(
    val date: Long,
    val descriptionEn: String,
    val descriptionFa: String,
    val fullNameEn: String,
    val fullNameFa: String,
    val id: Int,
    val luckyDrawId: Int,
    val phone: String,
    val rank: Int,
    val status: String,
    val userId: Int,
    val prizeMoney: Long
)
