/*
 * Acts as one function object whose kind picks the job and whose color field is read as a packed
 * Long that each branch needs, as a color, an offset or a position. invoke casts its argument to
 * the scope that branch expects, so a wrong scope for a kind throws ClassCastException. The
 * drawing and semantics branches return Unit, kind 1 returns what cache.g yields, and kind 4
 * returns an IntOffset.
 */
package app.contentlist

import android.graphics.DashPathEffect
import androidx.compose.foundation.gestures.n
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandlesKt
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.AndroidPathEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * kind is fixed at construction, and any value other than 0 to 6 falls to the else branch.
 */
class LimitedCardDrawer(
    val kind: Int,
    val color: Long,
) : (Any?) -> Any {
    override operator fun invoke(target: Any?): Any {
        return when (kind) {
            0 -> {
                // Draws the content, then a gradient from transparent to the color over its lower part
                val drawer = target as ContentDrawScope
                drawer.g2()
                val transparent = Color.h
                val colors = listOf(Color(transparent), Color(transparent), Color(color))
                // The gradient span runs from 0.6 to 1.0 of the float in the low 32 bits of
                // drawer.d(), so 100f gives a span from 60f to 100f.
                DrawScope.i1(
                    drawer,
                    Brush.Companion.d(
                        colors,
                        Float.fromBits((drawer.d() and 0xffffffffL).toInt()) * 0.6f,
                        Float.fromBits((drawer.d() and 0xffffffffL).toInt()),
                        8
                    ),
                    0L, drawer.d(), 0.0f, null, null, 0, 122
                )
                Unit
            }
            1 -> {
                val cache = target as CacheDrawScope
                // Halves the float held in the high 32 bits of cache.j.d(), so 48f gives a radius
                // of 24f.
                val radius = Float.fromBits((cache.j.d() shr 32).toInt()) / 2.0f
                val handleImage = AndroidSelectionHandles_androidKt.d(cache, radius)
                val filter = ColorFilter.Companion.a(color)
                // Unlike the other branches, this one returns cache.g's result instead of Unit.
                cache.g(n(radius, handleImage, filter, 2))
            }
            2 -> {
                val receiver = target as SemanticsPropertyReceiver
                val handleInfoKey = SelectionHandlesKt.c
                val handle = Handle.Cursor
                val anchor = SelectionHandleAnchor.Middle
                // Here color is not used as a color: its Long becomes the handle's position, and
                // the handle is marked visible with true.
                val position = this.color
                receiver.a(handleInfoKey, SelectionHandleInfo(handle, position, anchor, true))
                Unit
            }
            3 -> {
                // Dashed line along the top edge
                val drawer = target as DrawScope
                val lineColor = Color.b(0.5f, color)
                // Packs two floats into one Long, with x in the high 32 bits and y in the low 32
                // bits; both are 0f, so the line starts at the origin.
                val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                // The end keeps y at 0 and takes x from the high float of drawer.d(), so the line
                // runs level from x 0 to that value.
                val end = (Float.fromBits((drawer.d() shr 32).toInt()).toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL)
                // Dashes and gaps are each 10 units long, with no phase offset.
                val dash = DashPathEffect(floatArrayOf(10.0f, 10.0f), 0.0f)
                DrawScope.D1(drawer, lineColor, start, end, 0.0f, 0, AndroidPathEffect(dash), 472)
                Unit
            }
            4 -> {
                target as Density
                // The Density receiver goes unused; the branch only reinterprets color's Long as a
                // packed IntOffset.
                IntOffset(color)
            }
            5 -> {
                val drawer = target as DrawScope
                DrawScope.E0(drawer, this.color, 0.0f, 0L, 0.0f, null, 0, 126)
                Unit
            }
            6 -> {
                val drawer = target as DrawScope
                // Makes the same call as kind 5, passing color straight through.
                DrawScope.E0(drawer, this.color, 0.0f, 0L, 0.0f, null, 0, 126)
                Unit
            }
            else -> {
                // Dashed line along the top edge
                val drawer = target as DrawScope
                val lineColor = Color.b(0.5f, color)
                val zeroBits = 0.0f.toRawBits().toLong()
                // Joins the halves in the opposite order from kind 3, but both are zero bits, so
                // start holds the same origin value.
                val start = (0.0f.toRawBits().toLong() and 0xffffffffL) or (zeroBits shl 32)
                val end = (Float.fromBits((drawer.d() shr 32).toInt()).toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL)
                val dash = DashPathEffect(floatArrayOf(10.0f, 10.0f), 0.0f)
                DrawScope.D1(drawer, lineColor, start, end, 0.0f, 0, AndroidPathEffect(dash), 472)
                Unit
            }
        }
    }
}
