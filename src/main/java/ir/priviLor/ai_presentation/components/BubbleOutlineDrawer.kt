/*
 * Draws a speech-bubble tail at a bottom corner of the draw area. It builds one closed path from
 * two quadratic curves that reach just past the box edge, fills it with fillColor, then strokes
 * the same path with a 1dp borderColor outline. The side is chosen from the layout direction
 * combined with mirrored, so the tail sticks out left of x=0 or right of the width.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function1

// 气泡尾巴：先用填充色填充，再用边框色描 1dp 边（shape 不影响绘制）
class BubbleOutlineDrawer(
    private val shape: Int,
    private val fillColor: Long,
    private val borderColor: Long,
    private val mirrored: Boolean,
) : Function1<DrawScope, Unit> {

    override operator fun invoke(drawer: DrawScope) {
        val tailLength = with(drawer) { 9.dp.toPx() }
        val tailHeight = with(drawer) { 14.dp.toPx() }
        val rightInset = with(drawer) { 13.dp.toPx() }

        val w = drawer.size.width
        val h = drawer.size.height


        // In Ltr, mirrored is used as is; any other direction inverts it, so mirrored=false puts
        // the tail on the right in Ltr and on the left in Rtl.
        val shouldMirror = when (drawer.layoutDirection) {
            LayoutDirection.Ltr -> mirrored
            else -> !mirrored
        }

        val tailPath = Path().apply {
            if (shouldMirror) {
                // Left-side tail: it starts 13dp in and 14dp above the bottom, curves out to 9dp
                // left of x=0 on the bottom edge, then curves back to 15dp in and 7dp above the
                // bottom.
                moveTo(rightInset, h - tailHeight)
                quadraticTo(
                    with(drawer) { 7.dp.toPx() },
                    h - with(drawer) { 4.dp.toPx() },
                    -tailLength,
                    h
                )
                quadraticTo(
                    with(drawer) { 5.dp.toPx() },
                    h,
                    with(drawer) { 2.dp.toPx() } +
                        rightInset,
                    h -
                        with(drawer) { 7.dp.toPx() }
                )
            } else {
                // Right-side tail, the mirror of the branch above: it starts at w-13dp, reaches
                // w+9dp at the bottom, and returns to w-15dp, 7dp above the bottom.
                moveTo(
                    w - rightInset,
                    h - tailHeight
                )
                quadraticTo(
                    w -
                        with(drawer) { 7.dp.toPx() },
                    h - with(drawer) { 4.dp.toPx() },
                    w + tailLength,
                    h
                )
                quadraticTo(
                    w -
                        with(drawer) { 5.dp.toPx() },
                    h,
                    w -
                        rightInset -
                        with(drawer) { 2.dp.toPx() },
                    h -
                        with(drawer) { 7.dp.toPx() }
                )
            }
            // close() joins the second curve's end back to the start point, so fill and stroke
            // both cover a closed shape.
            close()
        }
        // Color(ULong) reads the Long as packed Compose color bits, so both colors must hold
        // Color.value bits rather than ARGB ints.
        drawer.drawPath(tailPath, color = Color(fillColor.toULong()))
        // The stroke is drawn after the fill so the border sits on top; half of its 1dp width
        // falls inside the filled area.
        drawer.drawPath(
            tailPath,
            color = Color(borderColor.toULong()),
            style = Stroke(
                width = with(drawer) { 1.dp.toPx() },
            ),
        )
    }
}
