/*
 * Describes one lucky draw, with English and Farsi titles, descriptions and terms, Long time
 * fields for registration and drawing, participant counts, and its winners.
 */
package ir.privilor.lucky_draw_domain.model.response.get

data class LuckyDraw(
    val date: Long,
    val descriptionEn: String,
    val descriptionFa: String,
    val drawAt: Long,
    val id: Int,
    val isUserParticipated: Boolean,
    val maxParticipants: Int,
    val participantsCount: Int,
    val registrationEndAt: Long,
    val registrationStartAt: Long,
    val status: String,
    val titleEn: String,
    val titleFa: String,
    val termsEn: String,
    val termsFa: String,
    val winners: List<Winner>
)
