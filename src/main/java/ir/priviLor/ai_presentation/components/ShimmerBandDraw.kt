/*
 * Draws a shimmer band across a pill-shaped bar. It paints a translucent base first, then a band
 * 34% of the width whose highlight fades to transparent on both sides. Without reversed, progress
 * 0 to 1 moves the band from just off the left edge until its right edge meets the right side.
 * With reversed, it moves from just off the right edge until its left edge reaches 0.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

class ShimmerBandDraw(
    private val baseColor: Color,
    private val reversed: Boolean,
    private val progress: Float,
    private val highlightColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(draw: DrawScope) {
        val width = draw.size.width
        val height = draw.size.height
        val radius = height / 2f
        draw.drawRoundRect(
            color = baseColor.copy(alpha = 0.72f),
            topLeft = Offset.Zero,
            size = Size(width, height),
            cornerRadius = CornerRadius(radius, radius)
        )
        val bandWidth = width * 0.34f
        // For example, with a width of 200, the band is 68 wide, and progress 0.5 gives startX 32,
        // or 100 when reversed.
        val startX = if (reversed) {
            width - width * progress
        } else {
            width * progress - bandWidth
        }
        val highlightBrush = Brush.horizontalGradient(
            colors = listOf(
                Color.Transparent,
                highlightColor.copy(alpha = 0.16f),
                highlightColor.copy(alpha = 0.78f),
                highlightColor.copy(alpha = 0.16f),
                Color.Transparent
            ),
            startX = startX,
            endX = startX + bandWidth
        )
        // The clip keeps the part of the band past either edge from being drawn while it enters or
        // leaves.
        draw.clipRect(0f, 0f, width, height) {
            draw.drawRoundRect(
                brush = highlightBrush,
                topLeft = Offset(startX, 0f),
                size = Size(bandWidth, height),
                cornerRadius = CornerRadius(radius, radius)
            )
        }
    }
}
