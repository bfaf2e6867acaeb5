package ir.privilor.core_ui.components.progress

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate

// The gear loading mark's pieces (written from app.progress.GearLoadingCanvas, which draws them).

/** A gear at [center]: eight teeth turned by [angle] degrees, a lit wheel and an accent hub, all at [alpha]. */
fun DrawScope.drawGear(center: Offset, radius: Float, angle: Float, alpha: Float, highlightColor: Color, baseColor: Color, accentColor: Color) {
    if (alpha <= 0f) return
    rotate(angle, center) {
        for (i in 0 until 8) rotate(i * 45f, center) {
            drawRect(baseColor, Offset(center.x - radius * 0.2f, center.y - radius * 1.3f), Size(radius * 0.4f, radius * 0.6f), alpha)
        }
    }
    drawCircle(Brush.radialGradient(listOf(highlightColor, baseColor), center, radius), radius, center, alpha)
    drawCircle(accentColor, radius * 0.35f, center, alpha)
}

/** A soft round glow of [color] under the gear; its size follows [radius], the canvas' smaller side. */
fun DrawScope.drawGearGlow(center: Offset, radius: Float, alpha: Float, color: Color) {
    if (alpha <= 0f) return
    val glowRadius = radius * 0.2f
    drawCircle(Brush.radialGradient(listOf(color.copy(alpha = color.alpha * alpha * 0.5f), Color.Transparent), center, glowRadius), glowRadius, center)
}

/** The gear's print on a block: an oval of radii [radiusX], [radiusY] at [center], filled and outlined. */
fun DrawScope.drawGearMark(center: Offset, radiusX: Float, radiusY: Float, fillColor: Color, strokeColor: Color, strokeWidth: Float) {
    val topLeft = Offset(center.x - radiusX, center.y - radiusY)
    val size = Size(radiusX * 2f, radiusY * 2f)
    drawOval(fillColor, topLeft, size)
    drawOval(strokeColor, topLeft, size, style = Stroke(strokeWidth))
}
