/*
 * Draws a thin connector shape behind a component. A line runs down one side edge to mid-height
 * with a short inward branch, and a second elbow below the bottom edge runs down from near the
 * centre and across to the other side. reversed mirrors the shape so it starts at the right edge.
 * Being a (DrawScope) -> Unit, it can be passed as a drawing lambda.
 */
package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DrawBehindPattern(
    val color: Color,
    val reversed: Boolean
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {

        with(drawScope) {

            val strokeWidth = 1.dp.toPx()

            // Worked example with width 100px, height 50px and 1dp equal to 1px: unreversed, the
            // shape runs (0,0) to (0,25), then to (10,25), then (52,54) to (52,80) and across to
            // (100,80). Reversed, it uses x values 100, 90, 48 and 0.
            val startX = if (reversed) size.width else 0f
            val endX = if (reversed) 0f else size.width
            val lowerX = if (reversed) {
                size.width / 2 - 2.dp.toPx()
            } else {
                size.width / 2 + 2.dp.toPx()
            }
            val middleY = size.height / 2

            val branchEndX = if (reversed) {
                startX - size.width / 10
            } else {
                startX + size.width / 10
            }

            drawLine(
                color = color,
                start = Offset(startX, 0f),
                end = Offset(startX, middleY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )

            drawLine(
                color = color,
                start = Offset(startX, middleY),
                end = Offset(branchEndX, middleY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )

            val lowerStartY = 4.dp.toPx() + size.height
            val lowerEndY = size.height * 1.6f

            drawLine(
                color = color,
                start = Offset(lowerX, lowerStartY),
                end = Offset(lowerX, lowerEndY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )

            drawLine(
                color = color,
                start = Offset(lowerX, lowerEndY),
                end = Offset(endX, size.height * 1.6f),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )
        }
    }
}
