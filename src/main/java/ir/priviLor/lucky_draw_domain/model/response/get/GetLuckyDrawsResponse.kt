/*
 * Carries a lucky-draw list result: an optional active draw, all draws, message and status.
 */
package ir.privilor.lucky_draw_domain.model.response.get

data class GetLuckyDrawsResponse(
    val active: LuckyDraw?,
    val list: List<LuckyDraw>,
    val message: String,
    val status: Boolean
)
