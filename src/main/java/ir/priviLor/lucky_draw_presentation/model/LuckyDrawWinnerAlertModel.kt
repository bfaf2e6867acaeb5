/*
 * Carries a winner alert's draw, untyped winners list, search text and the callbacks for editing
 * the query and closing.
 */
package ir.privilor.lucky_draw_presentation.model

import ir.privilor.lucky_draw_domain.model.response.get.LuckyDraw

data class LuckyDrawWinnerAlertModel(
    val winners: List<Any>,
    val luckyDraw: LuckyDraw,
    val searchQuery: String,
    val onSearchQueryChange: (String) -> Unit,
    val onDismissRequest: () -> Unit,
    val onCloseClick: () -> Unit,
)
