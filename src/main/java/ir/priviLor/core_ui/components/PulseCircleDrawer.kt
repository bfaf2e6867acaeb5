/*
 * Draws a pulsing spotlight around bounds onto a DrawScope. It lays down a dimmed overlay with a
 * rounded hole, then a halo, then two rings that move and fade with transitionState. A core
 * outline is stroked three times, and when clipRect is set, a connector runs from it to that
 * outline. pulseState scales the hole and multiplies the alpha of every coloured draw, so a pulse
 * of 0 leaves all strokes and fills transparent. Because the class implements (DrawScope) -> Unit,
 * an instance can be passed wherever a draw lambda is expected.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class PulseCircleDrawer(
    private val bounds: Rect,
    private val cornerRadius: Float?,
    private val baseColor: Color,
    private val inset: Float,
    private val strokeWidth: Float,
    private val ringStartRadius: Float,
    private val ringMidRadius: Float,
    private val ringEndRadius: Float,
    private val ringStrokeWidth: Float,
    private val ringOuterRadius: Float,
    private val ringOuterMid: Float,
    private val ringInnerWidth: Float,
    private val innerRadius: Float,
    private val accentColor: Color,
    private val strokeA: Float,
    private val strokeB: Float,
    private val strokeC: Float,
    private val clipRect: Rect?,
    private val pulseState: State<Float>,
    private val transitionState: State<Float>,
    private val pathD: Float,
    private val pathE: Float,
    private val pathF: Float,
    private val pathG: Float,
    private val pathH: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val pulse = pulseState.value
        // Bounds are scaled around their own centre, not the top-left, so the hole changes evenly
        // on all sides. For example, a 200x100 rect at scale 0.9 becomes 180x90 with the same
        // centre.
        val scale = lerp(0.9f, 1f, pulse)
        val width = (bounds.right - bounds.left) * scale
        val height = (bounds.bottom - bounds.top) * scale
        val center = bounds.center
        val left = center.x - width / 2f
        val top = center.y - height / 2f
        val right = center.x + width / 2f
        val bottom = center.y + height / 2f
        val scaledBounds = androidx.compose.ui.geometry.Rect(left, top, right, bottom)
        // Each rect gets its own radius from resolveCornerRadius, because the rects differ in size
        // while sharing one cornerRadius.
        val scaledRadius = resolveCornerRadius(scaledBounds, cornerRadius)
        // Two fills are stacked: black at up to 74% alpha, then a faint baseColor tint. A pulse of
        // 0.5 gives the black layer an alpha of 0.37.
        drawScope.drawRect(Color.Black.copy(alpha = pulse * 0.74f))
        drawScope.drawRect(baseColor.copy(alpha = pulse * 0.045f))
        // Cut the highlighted area out of the dim overlay
        drawScope.drawRoundRect(
            color = Color.Transparent,
            topLeft = scaledBounds.topLeft,
            size = scaledBounds.size,
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(scaledRadius),
            blendMode = BlendMode.Clear,
        )
        val haloRect = bounds.inflate(inset)
        val haloRadius = resolveCornerRadius(haloRect, cornerRadius)
        drawScope.drawRoundRect(
            color = Color.White.copy(alpha = pulse * 0.16f),
            topLeft = haloRect.topLeft,
            size = haloRect.size,
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(haloRadius),
            style = Stroke(strokeWidth),
        )

        val pulseRaw = transitionState.value
        // Only this ring and the next read transitionState. The halo and the core keep sizes fixed
        // by inset and innerRadius while these rings move.
        val secondaryRect = bounds.inflate(lerp(ringStartRadius, ringMidRadius, pulseRaw))
        val secondaryRadius = resolveCornerRadius(secondaryRect, cornerRadius)
        // The ring fades as the transition grows. At 0.25 the alpha is 0.75 × 0.48 = 0.36 before
        // the pulse factor, and at 1 the ring is invisible.
        val secondaryAlpha = (1f - transitionState.value) * 0.48f
        val secondaryStroke = lerp(ringEndRadius, ringStrokeWidth, transitionState.value)
        drawScope.drawRoundRect(
            color = baseColor.copy(alpha = pulse * secondaryAlpha),
            topLeft = secondaryRect.topLeft,
            size = secondaryRect.size,
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(secondaryRadius),
            style = Stroke(secondaryStroke),
        )

        val tertiaryRect = bounds.inflate(lerp(ringOuterRadius, ringOuterMid, transitionState.value))
        val tertiaryRadius = resolveCornerRadius(tertiaryRect, cornerRadius)
        // This ring fades the same way at under half the peak, with a fixed ringInnerWidth stroke.
        // At a transition of 0.25 its alpha is 0.165 before the pulse factor.
        val tertiaryAlpha = (1f - transitionState.value) * 0.22f
        drawScope.drawRoundRect(
            color = Color.White.copy(alpha = pulse * tertiaryAlpha),
            topLeft = tertiaryRect.topLeft,
            size = tertiaryRect.size,
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(tertiaryRadius),
            style = Stroke(ringInnerWidth),
        )

        val coreRect = bounds.inflate(innerRadius)
        val coreRadius = resolveCornerRadius(coreRect, cornerRadius)
        // The same rect is stroked three times: accent at strokeA, baseColor at strokeB and white
        // at strokeC. Each stroke is centred on the rect edge, so wider earlier strokes show as
        // bands around narrower ones drawn later.
        drawScope.drawRoundRect(
            color = accentColor.copy(alpha = pulse * 0.26f),
            topLeft = coreRect.topLeft,
            size = coreRect.size,
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(coreRadius),
            style = Stroke(strokeA),
        )
        drawScope.drawRoundRect(
            color = baseColor.copy(alpha = pulse * 0.98f),
            topLeft = coreRect.topLeft,
            size = coreRect.size,
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(coreRadius),
            style = Stroke(strokeB),
        )
        drawScope.drawRoundRect(
            color = Color.White.copy(alpha = pulse * 0.5f),
            topLeft = coreRect.topLeft,
            size = coreRect.size,
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(coreRadius),
            style = Stroke(strokeC),
        )

        val clip = clipRect
        // Without a clipRect no connector is drawn. Any clip whose bottom is not at or above the
        // core top is treated as below, including one that overlaps the core.
        if (clip != null) {
            // Connector from the clip rect to the nearest edge of the core rect
            val isAbove = clip.bottom <= coreRect.top
            val clipCenterX = clip.center.x
            // Keeps the core end inside the core width minus half the radius on each side, clear
            // of the rounded corners. For example, a core spanning 100 to 300 with radius 20 gives
            // the range 110 to 290. A clip centred at x 50 then yields 110, so the line slants.
            val handleX = clipCenterX.coerceIn(
                coreRect.left + (coreRadius / 2f),
                coreRect.right - (coreRadius / 2f),
            )
            val handleStart = if (isAbove) Offset(clipCenterX, clip.bottom) else Offset(clipCenterX, clip.top)
            val handleEnd = if (isAbove) Offset(handleX, coreRect.top) else Offset(handleX, coreRect.bottom)
            val handleMid = Offset(
                lerp(handleStart.x, handleEnd.x, 0.5f),
                lerp(handleStart.y, handleEnd.y, 0.5f),
            )
            drawScope.drawLine(
                color = accentColor.copy(alpha = pulse * 0.22f),
                start = handleStart,
                end = handleEnd,
                strokeWidth = pathD,
                cap = StrokeCap.Round,
            )
            drawScope.drawLine(
                color = baseColor.copy(alpha = pulse * 0.92f),
                start = handleStart,
                end = handleEnd,
                strokeWidth = pathE,
                cap = StrokeCap.Round,
            )
            // The core end gets a baseColor dot of radius pathF with a white dot of radius pathG
            // drawn on top of it. A third dot of radius pathH marks the midpoint.
            drawScope.drawCircle(
                color = baseColor.copy(alpha = pulse * 0.98f),
                radius = pathF,
                center = handleEnd,
            )
            drawScope.drawCircle(
                color = Color.White.copy(alpha = pulse * 0.72f),
                radius = pathG,
                center = handleEnd,
            )
            drawScope.drawCircle(
                color = baseColor.copy(alpha = pulse * 0.6f),
                radius = pathH,
                center = handleMid,
            )
        }
    }
}
