package ir.privilor.core_ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.random.Random

/**
 * Rays of light falling from a top corner. Each ray gets a fixed width, length, angle, period
 * and alpha within the given ranges; [elapsed] (seconds, advanced by animateSummerSunlight) sways
 * and pulses them.
 */
internal class SunlightRays(
    count: Int,
    private val width: Int,
    private val height: Int,
    sizeStart: Float,
    sizeEnd: Float,
    lengthStart: Float,
    lengthEnd: Float,
    angleStart: Float,
    angleEnd: Float,
    periodStart: Float,
    periodEnd: Float,
    alphaStart: Float,
    alphaEnd: Float,
) {
    var elapsed = 0f
    private val random = Random(count)
    private fun between(start: Float, end: Float) = start + random.nextFloat() * (end - start)
    private val widths = FloatArray(count) { between(sizeStart, sizeEnd) }
    private val lengths = FloatArray(count) { between(lengthStart, lengthEnd) }
    private val angles = FloatArray(count) { between(angleStart, angleEnd) }
    private val periods = FloatArray(count) { between(periodStart, periodEnd) }
    private val alphas = FloatArray(count) { between(alphaStart, alphaEnd) }

    /** [mirrored] puts the light source at the top-right corner instead of the top-left one. */
    fun draw(scope: DrawScope, colorA: Color, colorB: Color, mirrored: Boolean) {
        val diagonal = hypot(width.toFloat(), height.toFloat())
        val origin = Offset(if (mirrored) width.toFloat() else 0f, 0f)
        for (i in widths.indices) {
            val phase = 2f * PI.toFloat() * elapsed / periods[i] + i
            val radians = (angles[i] + 3f * sin(phase)) * PI.toFloat() / 180f
            // Each ray reaches past the far edge by its length fraction of the diagonal.
            val length = diagonal * (0.7f + lengths[i])
            val dx = cos(radians) * length
            val end = Offset(if (mirrored) origin.x - dx else origin.x + dx, sin(radians) * length)
            val alpha = alphas[i] * (0.7f + 0.3f * sin(phase * 1.7f))
            scope.drawLine(
                brush = Brush.linearGradient(listOf(colorA.copy(alpha = alpha), colorB.copy(alpha = 0f)), origin, end),
                start = origin,
                end = end,
                strokeWidth = widths[i],
                cap = StrokeCap.Round,
            )
        }
    }
}
