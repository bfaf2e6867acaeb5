package ir.privilor.lucky_draw_presentation.components

import ir.privilor.lucky_draw_domain.model.response.get.Winner

/**
 * Winner data prepared for display:
 * - [winner]: the raw domain model
 * - [crownTier]: the crown tier shown for this winner, if any
 */
internal data class LuckyDrawWinnerUi(
    val winner: Winner,
    val crownTier: CrownTier?
)
