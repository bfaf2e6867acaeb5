/*
 * Draws the wrapped content, then paints sunlight rays clipped to the layout bounds, once the rays
 * exist. A flag picks one of two color pairs. Reading the time state during drawing subscribes the
 * draw to it, so the rays redraw on each change.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

internal class SunlightRaysDrawer(
    private val rays: SunlightRays?,
    private val timeState: MutableIntState,
    private val useSecondColor: Boolean,
    private val colorA: Color,
    private val colorB: Color,
    private val colorC: Color,
    private val colorD: Color,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val effect = rays ?: return
        timeState.intValue
        with(scope) {
            val width = size.width
            val height = size.height
            clipRect(0f, 0f, width, height) {
                // When the flag is true, the pair is colorA and colorC; otherwise it is colorB and
                // colorD.
                val colorA = if (useSecondColor) colorA else colorB
                val colorB = if (useSecondColor) colorC else colorD
                effect.draw(this, colorA, colorB, useSecondColor)
            }
        }
    }
}
