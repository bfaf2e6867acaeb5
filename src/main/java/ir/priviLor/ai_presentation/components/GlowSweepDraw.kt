/*
 * Draws a pill-shaped progress bar into a DrawScope. It paints a translucent track with a thin
 * outline, then a gradient fill whose length follows progress, a white highlight sliding across
 * the fill, and a glowing dot at the fill's growing end. sweepState and pulseState are read on
 * every invoke, so the highlight and glow animate while progress, colors and direction stay fixed
 * for the instance. When reversed, the fill is anchored at the right edge and grows leftward.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import ir.privilor.core_ui.Sizing
import kotlin.ranges.coerceIn

class GlowSweepDraw(
    private val progress: Float,
    sizing: Sizing,
    private val reversed: Boolean,
    private val baseColor: Color,
    private val accentColor: Color,
    private val startColor: Color,
    private val endColor: Color,
    private val sweepState: State<Float>,
    private val pulseState: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(draw: DrawScope) {
        val height = draw.size.height
        val radius = height / 2f
        // Progress is capped at 0.88, so the fill never covers the whole track. The width never
        // drops below the height, so zero progress still shows a circle. For example, with a 300
        // by 20 bar, 0.5 gives 150, 1.0 gives 264 and 0 gives 20.
        val clampedProgress = progress.coerceIn(0f, 0.88f)
        val width = (draw.size.width * clampedProgress).coerceAtLeast(height)
        val startX = if (reversed) draw.size.width - width else 0f
        val endX = if (reversed) draw.size.width else width
        draw.drawRoundRect(
            color = baseColor.copy(alpha = 0.72f),
            topLeft = Offset.Zero,
            size = Size(draw.size.width, height),
            cornerRadius = CornerRadius(radius, radius)
        )
        draw.drawRoundRect(
            color = accentColor.copy(alpha = 0.20f),
            topLeft = Offset.Zero,
            size = Size(draw.size.width, height),
            cornerRadius = CornerRadius(radius, radius),
            style = Stroke(width = 1f)
        )
        // In both branches startColor sits at the growing end of the fill, and a faded endColor
        // sits at the anchored end.
        draw.drawRoundRect(
            brush = Brush.horizontalGradient(
                colors = if (reversed) {
                    listOf(startColor, endColor, endColor.copy(alpha = 0.62f))
                } else {
                    listOf(endColor.copy(alpha = 0.62f), endColor, startColor)
                },
                startX = startX,
                endX = endX
            ),
            topLeft = Offset(startX, 0f),
            size = Size(width, height),
            cornerRadius = CornerRadius(radius, radius)
        )
        // The highlight is 28% of the full bar width. As sweepState goes from 0 to 1, its right
        // edge moves from startX to endX, or the other way when reversed. For example, with a fill
        // of 150 and a band of 84, 0 gives sweepX -84 (hidden by the clip) and 1 gives 66.
        val sweepWidth = draw.size.width * 0.28f
        val sweepX = if (reversed) {
            startX + width * (1f - sweepState.value) - sweepWidth
        } else {
            startX + width * sweepState.value - sweepWidth
        }
        // The moving sweep is only visible over the filled part of the bar.
        draw.clipRect(startX, 0f, endX, height) {
            draw.drawRoundRect(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.White.copy(alpha = 0.32f),
                        Color.Transparent
                    ),
                    startX = sweepX,
                    endX = sweepX + sweepWidth
                ),
                topLeft = Offset(sweepX, 0f),
                size = Size(sweepWidth, height),
                cornerRadius = CornerRadius(radius, radius)
            )
        }
        // The dot centre sits one radius inside the growing end of the fill. It is clamped so the
        // dot stays within the bar, so a 150 fill with radius 10 puts it at 140.
        val pulseX = if (reversed) {
            (draw.size.width - width + radius).coerceIn(radius, draw.size.width - radius)
        } else {
            (width - radius).coerceIn(radius, draw.size.width - radius)
        }
        // The outer glow reaches 1.35 times the bar height, beyond the bar, and nothing clips it.
        // Its alpha scales with pulseState, so a value of 0 hides it.
        draw.drawCircle(
            color = endColor.copy(alpha = 0.18f * pulseState.value),
            radius = height * 1.35f,
            center = Offset(pulseX, radius)
        )
        draw.drawCircle(
            color = endColor.copy(alpha = 0.95f),
            radius = height * 0.42f,
            center = Offset(pulseX, radius)
        )
    }
}
