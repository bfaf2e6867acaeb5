/*
 * Draws a spinner: a ring of 18 arc segments whose opacity rises around the circle, rotated
 * continuously by an infinite transition. The transition produces an angle that the Canvas applies
 * to the whole ring on every frame, so the arcs themselves never move relative to each other. The
 * `progress` argument does not fill the ring; it only sets the indicator's size in dp.
 */
package ir.privilor.lottery_fund_presentation.screens.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@JvmName("FundSegmentedProgressIndicator") // the name its Java restart lambda calls (Dp and Color parameters would mangle it)
fun SegmentedProgressIndicator(
    progress: Float,
    strokeWidth: Dp,
    spacing: Dp,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary
) {
    // Linear easing keeps the spin speed constant. Because 360 and 0 degrees are the same angle,
    // restarting each 820 ms cycle shows no visible jump.
    val animatedRotation = rememberInfiniteTransition()
        .animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 820, easing = LinearEasing)
            )
        )

    // The canvas is a square whose side in dp equals progress, so passing 48f gives a 48.dp
    // indicator.
    Canvas(modifier = modifier.size(progress.dp)) {
        val segmentCount = 18
        // 360 / 18 gives 20 degrees per segment; the gap is 0.16 × 20 = 3.2 degrees, so each arc
        // sweeps 16.8 degrees.
        val segmentSweep = 360f / segmentCount
        // Fraction of each segment left empty as a gap
        val gapSweep = segmentSweep * 0.16f
        val strokePx = strokeWidth.toPx()
        // Half the stroke width keeps the stroked arc inside the canvas, and spacing adds extra
        // margin. For example, an 8 px stroke with 4 px spacing gives an inset of 8 px, so the arc
        // box is 16 px smaller on each axis.
        val inset = strokePx / 2f + spacing.toPx()
        val arcSize = Size(size.width - inset * 2f, size.height - inset * 2f)
        rotate(animatedRotation.value) {
            for (index in 0 until segmentCount) {
                // Alpha runs from 1/18 (about 0.06) for the segment at 0 degrees up to 1.0 for the
                // last segment, giving a fading tail that trails the brightest arc as the ring
                // rotates.
                drawArc(
                    color = color.copy(alpha = (index + 1f) / segmentCount),
                    startAngle = index * segmentSweep,
                    sweepAngle = segmentSweep - gapSweep,
                    useCenter = false,
                    topLeft = Offset(inset, inset),
                    size = arcSize,
                    style = Stroke(width = strokePx, cap = StrokeCap.Round)
                )
            }
        }
    }
}
