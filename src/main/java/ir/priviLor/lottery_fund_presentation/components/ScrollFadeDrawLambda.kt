/*
 * Draws a composable's content and then its fade edges, reading the atStart and atEnd flags at
 * draw time so each frame uses their current values.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ScrollFadeDrawLambda(
    val color: Color,
    val fadeLength: Float,
    val atStart: State<Boolean>,
    val atEnd: State<Boolean>,
    val variant: Int
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        when (variant) {
            0 -> {
                // Content is drawn first so the edges paint over it; both branches do the same.
                drawScope.drawContent()
                drawScope.drawFadeEdges(atStart.value, atEnd.value, color, fadeLength)
            }
            else -> {
                drawScope.drawContent()
                drawScope.drawFadeEdges(atStart.value, atEnd.value, color, fadeLength)
            }
        }
    }
}
