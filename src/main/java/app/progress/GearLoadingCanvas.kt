/*
 * Draws one frame of a looping loading animation in which a gear drops into a slot on a box-shaped
 * barrel while a pile of blocks grows beneath it. invoke reads the phase state once per frame and
 * splits it into five equal steps. From the step index and the position inside the step it derives
 * how many blocks are shown, how far the gear has fallen, its fade, the squash of the newest block
 * and a spark flash. The pulse state only changes the barrel's shadow alpha. Layers are painted
 * back to front, and every size is a fraction of the canvas width, height or the smaller of the
 * two, so the picture scales with the canvas.
 */
package app.progress

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.util.lerp
import ir.privilor.core_ui.components.progress.drawGear
import ir.privilor.core_ui.components.progress.drawGearGlow
import ir.privilor.core_ui.components.progress.drawGearMark
import kotlin.math.PI
import kotlin.math.sin

/**
 * Implements (DrawScope) -> Unit, so an instance can be passed wherever a draw lambda is expected;
 * all colors and the dark flag are fixed when it is built.
 */
internal class GearLoadingCanvas(
    private val backgroundColor: Color,
    private val highlightColor: Color,
    private val baseColor: Color,
    private val accentColor: Color,
    private val shadowColor: Color,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val outlineColor: Color,
    private val surfaceColor: Color,
    private val tintColor: Color,
    private val trackColor: Color,
    private val isDark: Boolean,
    phaseState: InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>,
    pulseState: InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>,
) : (DrawScope) -> Unit {
    /**
     * Both animation states are kept as State<Float> and read inside invoke, so each frame uses
     * the current animated value rather than one captured when the object was built.
     */
    private val phaseState: State<Float> = phaseState
    private val pulseState: State<Float> = pulseState

    override fun invoke(drawScope: DrawScope) {
        val canvasSize = drawScope.size
        val width = canvasSize.width
        val height = canvasSize.height
        // Despite its name this is the smaller canvas side, used as the scale for blocks, gear and
        // sparks; on a 200 x 200 canvas it is 200.
        val radius = minOf(width, height)
        val barrelWidth = width * 0.66f
        val barrelHeight = height * 0.35f
        val barrelCenter = Offset(width * 0.5f, height * 0.58f)
        val barrelLeft = barrelCenter.x - barrelWidth / 2f
        val barrelTop = barrelCenter.y - barrelHeight / 2f
        // Impact point near the top of the barrel; on a 200 x 200 canvas barrelTop is 81 and
        // barrelHeight 70, so this is (100, 95).
        val shatterOrigin = Offset(barrelCenter.x, barrelHeight * 0.2f + barrelTop)
        val rawPhase = phaseState.value
        // Scales the phase to five steps and clamps it below 5, so a phase of exactly 1 gives
        // index 4 rather than an out-of-range 5; a negative phase clamps to step 0.
        val phase = (rawPhase * 5f).coerceIn(0f, 4.999f)
        val index = kotlin.math.floor(phase.toDouble()).toInt().coerceIn(0, 4)
        // Position inside the current step, from 0 to just under 1. For example, a phase of 0.55
        // gives 2.75, so index is 2 and local is 0.75.
        val local = (phase - index).coerceIn(0f, 1f)
        // The fall takes the first 74% of each step; fallProgress reaches 1 at local 0.74 and
        // stays there while the block lands.
        val fallProgress = (local / 0.74f).coerceIn(0f, 1f)
        val dropDistance = 1f - fallProgress.coerceIn(0f, 1f)
        // Ease-out cubic: the gear moves fast at first and slows near the bottom. At local 0.37,
        // fallProgress is 0.5, dropDistance 0.5 and dropCurve 0.875.
        val dropCurve = 1f - dropDistance * dropDistance * dropDistance
        // Once the fall of a step is done, the block for that step counts as landed. Local 0.75 in
        // step 2 gives 3 blocks, and the last step can reach 5.
        val fallingCount = (index + if (local > 0.74f) 1 else 0).coerceIn(0, 5)
        // Between local 0.74 and 0.9 the newest block grows from 0.7 back up to 1.04 of its size;
        // at local 0.82 it is 0.7 + 0.5 * 0.34 = 0.87. Outside that window the squash is 1.
        val impactSquash = if (local > 0.74f && local <= 0.9f) {
            (local - 0.74f) / 0.16f * 0.34f + 0.7f
        } else {
            1f
        }
        val impactSquashScale = impactSquash.coerceIn(0.7f, 1.06f)

        // Floor strip that the block pile sits on; shardBase lies inside it at 80.5% of the
        // height.
        drawScope.drawRect(
            color = backgroundColor,
            topLeft = Offset(width * 0.18f, height * 0.78f),
            size = Size(width * 0.64f, height * 0.075f),
        )

        // Blocks piled up below the barrel; the newest one squashes while it lands.
        val lastIndex = fallingCount - 1
        val shardBase = Offset(width * 0.5f, height * 0.805f)
        if (fallingCount > 0) {
            val baseShardWidth = radius * 0.215f
            val baseShardHeight = radius * 0.075f
            val baseShardDepth = radius * 0.04f
            // Five slots in units of radius relative to shardBase: three on the bottom row and two
            // raised ones (negative y is higher on screen). Their order is the order in which
            // blocks appear.
            val lane = listOf(
                Offset(-0.27f, 0.07f),
                Offset(0f, 0.085f),
                Offset(0.27f, 0.07f),
                Offset(-0.33f, -0.105f),
                Offset(0.33f, -0.105f),
            )
            // Capped at the lane size so a count of 5 never indexes past the list.
            repeat(fallingCount.coerceIn(0, lane.size)) { row ->
                val offset = lane[row]
                val isImpact = row == lastIndex
                val squash = if (isImpact) impactSquashScale else 1f
                // A squash below 1 moves the block down, by 0.0105 * radius at squash 0.7, so the
                // smaller block still looks as if it rests on the pile.
                val shardCenter = Offset(
                    offset.x * radius + shardBase.x,
                    offset.y * radius + shardBase.y - (squash - 1f) * radius * 0.035f,
                )
                // Soft shadow offset below the block, scaled by the same squash so it shrinks with
                // the landing block.
                val sideShadowTopLeft = Offset(
                    shardCenter.x - baseShardWidth * 0.56f * squash,
                    baseShardHeight * 0.36f + shardCenter.y,
                )
                drawScope.drawRect(
                    color = shadowColor.copy(alpha = 0.16f),
                    topLeft = sideShadowTopLeft,
                    size = Size(1.12f * baseShardWidth * squash, baseShardHeight * 0.74f * squash),
                )
                val shardWidth = baseShardWidth * squash
                val shardHeight = baseShardHeight * squash
                val shardDepth = squash * baseShardDepth
                val shardTopLeft = Offset(shardCenter.x - shardWidth / 2f, shardCenter.y - shardHeight / 2f)
                // The lower body starts 42% down the top face and is shardDepth tall. Its gradient
                // gives the block visible thickness under the front face.
                val depthTop = shardHeight * 0.42f + shardTopLeft.y
                val shardBottom = depthTop + shardDepth
                drawScope.drawRoundRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            baseColor.copy(alpha = 0.74f),
                            baseColor,
                        ),
                        startY = depthTop,
                        endY = shardBottom,
                    ),
                    topLeft = Offset(shardTopLeft.x, depthTop),
                    size = Size(shardWidth, shardDepth),
                    cornerRadius = CornerRadius(shardHeight * 0.34f, shardHeight * 0.34f),
                )
                // Fills the gap between the front face and the rounded lower body so that the two
                // read as one solid shape.
                drawScope.drawRect(
                    color = baseColor.copy(alpha = 0.78f),
                    topLeft = Offset(shardTopLeft.x, shardBottom - shardHeight * 0.5f),
                    size = Size(shardWidth, shardHeight),
                )
                drawScope.drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            accentColor.copy(alpha = 0.78f),
                            highlightColor,
                            baseColor.copy(alpha = 0.88f),
                        ),
                        startY = shardTopLeft.y,
                        endY = shardTopLeft.y + shardHeight,
                    ),
                    topLeft = shardTopLeft,
                    size = Size(shardWidth, shardHeight),
                )
                // Inset outline on the front face, at 18% margins, with a stroke width of 10% of
                // the block height.
                drawScope.drawRect(
                    color = baseColor.copy(alpha = 0.36f),
                    topLeft = Offset(
                        shardWidth * 0.18f + shardTopLeft.x,
                        shardHeight * 0.18f + shardTopLeft.y,
                    ),
                    size = Size(shardWidth * 0.64f, 0.55f * shardHeight),
                    style = Stroke(width = shardHeight * 0.1f),
                )
                val arcStroke = shardHeight * 0.13f
                // Short highlight arc across the upper left of the face. With the canvas y axis
                // pointing down, 205 to 293 degrees covers the top-left quarter of the oval.
                drawScope.drawArc(
                    color = accentColor.copy(alpha = 0.72f),
                    startAngle = 205f,
                    sweepAngle = 88f,
                    useCenter = false,
                    topLeft = Offset(shardWidth * 0.12f + shardTopLeft.x, shardTopLeft.y + arcStroke),
                    size = Size(shardWidth * 0.46f, shardHeight * 0.46f),
                    style = Stroke(width = arcStroke),
                )
                // The gear emblem is centered on the front face, and its size and line width scale
                // with the squashed block.
                drawScope.drawGearMark(
                    Offset(shardCenter.x, shardTopLeft.y + shardHeight * 0.5f),
                    0.245f * shardWidth,
                    0.355f * shardHeight,
                    Color(0xFF7B4C08).copy(alpha = 0.08f),
                    Color(0xFF7B4C08).copy(alpha = 0.42f),
                    shardHeight * 0.105f,
                )
            }
        }

        val barrelRect = Rect(
            offset = Offset(barrelLeft, barrelTop),
            size = Size(barrelWidth, barrelHeight),
        )
        val barrelCorner = barrelHeight * 0.18f
        val pulse = pulseState.value
        // Pulse only tints the barrel's back shadow; at a pulse of 1 the alpha is 0.12 in dark
        // mode and 0.07 in light mode.
        val shadowAlpha = if (isDark) pulse * 0.07f + 0.05f else pulse * 0.04f + 0.03f
        drawScope.drawRect(
            color = accentColor.copy(alpha = shadowAlpha),
            topLeft = Offset(
                barrelWidth * 0.04f + barrelLeft,
                0.04f * barrelHeight + barrelTop,
            ),
            size = Size(barrelWidth * 0.92f, barrelHeight * 0.94f),
        )
        // The barrel is built from layers: a full-height gradient body, then an upper panel
        // covering 48% and a lower panel starting at 42%, so the two overlap and leave no gap at
        // the seam.
        drawScope.drawRoundRect(
            brush = Brush.verticalGradient(
                colors = listOf(primaryColor.copy(alpha = 0.98f), primaryColor, secondaryColor),
                startY = barrelRect.top,
                endY = barrelRect.top + barrelHeight,
            ),
            topLeft = barrelRect.topLeft,
            size = barrelRect.size,
            cornerRadius = CornerRadius(barrelCorner, barrelCorner),
        )
        drawScope.drawRoundRect(
            brush = Brush.verticalGradient(
                colors = listOf(
                    tintColor.copy(alpha = if (isDark) 0.34f else 0.26f),
                    primaryColor.copy(alpha = 0.96f),
                    secondaryColor.copy(alpha = 0.78f),
                ),
                startY = barrelRect.top,
                endY = barrelRect.top + barrelHeight * 0.48f,
            ),
            topLeft = barrelRect.topLeft,
            size = Size(barrelWidth, barrelHeight * 0.48f),
            cornerRadius = CornerRadius(barrelCorner, barrelCorner),
        )
        drawScope.drawRoundRect(
            brush = Brush.verticalGradient(
                colors = listOf(primaryColor.copy(alpha = 0.7f), secondaryColor.copy(alpha = 0.98f)),
                startY = barrelHeight * 0.42f + barrelRect.top,
                endY = barrelRect.top + barrelHeight,
            ),
            topLeft = Offset(barrelRect.left, barrelHeight * 0.42f + barrelRect.top),
            size = Size(barrelWidth, barrelHeight * 0.58f),
            cornerRadius = CornerRadius(barrelCorner * 0.72f, barrelCorner * 0.72f),
        )
        // The seam line sits at 48% of the barrel, where the upper panel ends, with a thin accent
        // line just above it at 46%.
        drawScope.drawLine(
            color = surfaceColor.copy(alpha = 0.9f),
            start = Offset(barrelLeft + barrelWidth * 0.06f, barrelTop + barrelHeight * 0.48f),
            end = Offset(barrelLeft + barrelWidth * 0.94f, barrelTop + barrelHeight * 0.48f),
            strokeWidth = barrelHeight * 0.035f,
        )
        drawScope.drawLine(
            color = accentColor.copy(alpha = 0.46f),
            start = Offset(barrelLeft + barrelWidth * 0.08f, barrelTop + barrelHeight * 0.46f),
            end = Offset(barrelLeft + barrelWidth * 0.92f, barrelTop + barrelHeight * 0.46f),
            strokeWidth = barrelHeight * 0.01f,
        )

        // Two vertical side bars placed symmetrically: the left starts at 5.5% of the width and
        // the right ends at 94.5% (0.927 + 0.018).
        drawScope.drawRoundRect(
            color = surfaceColor.copy(alpha = 0.88f),
            topLeft = Offset(barrelLeft + barrelWidth * 0.055f, barrelTop + barrelHeight * 0.16f),
            size = Size(barrelWidth * 0.018f, barrelHeight * 0.78f),
            cornerRadius = CornerRadius(barrelWidth * 0.012f, barrelWidth * 0.012f),
        )
        drawScope.drawRoundRect(
            color = surfaceColor.copy(alpha = 0.88f),
            topLeft = Offset(barrelLeft + barrelWidth * 0.927f, barrelTop + barrelHeight * 0.16f),
            size = Size(barrelWidth * 0.018f, barrelHeight * 0.78f),
            cornerRadius = CornerRadius(barrelWidth * 0.012f, barrelWidth * 0.012f),
        )

        // Slot on the lid, 39% of the barrel width and centered. The gear is clipped against it
        // below, and it is redrawn after the gear.
        val trackWidth = barrelWidth * 0.39f
        val trackHeight = barrelHeight * 0.082f
        val trackCenter = barrelWidth * 0.5f + barrelLeft
        val trackLeft = trackCenter - trackWidth / 2f
        val trackTop = barrelHeight * 0.17f + barrelTop
        // Backing plate that extends 0.4 track heights past each end and 0.38 above, giving the
        // slot a raised rim.
        drawScope.drawRoundRect(
            color = surfaceColor.copy(alpha = 0.95f),
            topLeft = Offset(trackLeft - trackHeight * 0.4f, trackTop - trackHeight * 0.38f),
            size = Size(trackHeight * 0.8f + trackWidth, trackHeight * 1.76f),
            cornerRadius = CornerRadius(trackHeight, trackHeight),
        )
        drawScope.drawRoundRect(
            color = trackColor,
            topLeft = Offset(trackLeft, trackTop),
            size = Size(trackWidth, trackHeight),
            cornerRadius = CornerRadius(trackHeight, trackHeight),
        )
        // Thin light streak along the top of the slot; it is fainter in dark mode.
        drawScope.drawRoundRect(
            color = Color.White.copy(alpha = if (isDark) 0.09f else 0.16f),
            topLeft = Offset(trackWidth * 0.07f + trackLeft, trackHeight * 0.1f + trackTop),
            size = Size(trackWidth * 0.86f, trackHeight * 0.2f),
            cornerRadius = CornerRadius(trackHeight, trackHeight),
        )

        val roofWidth = barrelWidth * 0.17f
        val roofHeight = barrelHeight * 0.3f
        val roofBaseY = barrelHeight * 0.5f + barrelTop
        // Symmetric shield shape hanging from the barrel's midline, mirrored about trackCenter.
        // Straight sides lead into two cubic curves that meet at the bottom point.
        val roofPath = Path().apply {
            moveTo(trackCenter, roofBaseY)
            lineTo(trackCenter + roofWidth * 0.48f, roofHeight * 0.16f + roofBaseY)
            lineTo(trackCenter + roofWidth * 0.4f, roofHeight * 0.66f + roofBaseY)
            cubicTo(
                trackCenter + roofWidth * 0.24f,
                roofHeight * 0.88f + roofBaseY,
                trackCenter + roofWidth * 0.1f,
                roofHeight * 0.98f + roofBaseY,
                trackCenter,
                roofBaseY + roofHeight,
            )
            cubicTo(
                trackCenter - roofWidth * 0.1f,
                roofHeight * 0.98f + roofBaseY,
                trackCenter - roofWidth * 0.24f,
                roofHeight * 0.88f + roofBaseY,
                trackCenter - roofWidth * 0.4f,
                roofHeight * 0.66f + roofBaseY,
            )
            lineTo(trackCenter - roofWidth * 0.48f, roofHeight * 0.16f + roofBaseY)
            close()
        }

        drawScope.drawPath(
            path = roofPath,
            brush = Brush.verticalGradient(
                colors = listOf(
                    accentColor.copy(alpha = 0.92f),
                    surfaceColor,
                    surfaceColor.copy(alpha = 0.6f),
                ),
                startY = roofBaseY,
                endY = roofBaseY + roofHeight,
            ),
        )
        // Thin stroke of the same path over the gradient fill, so the shield has a visible edge.
        drawScope.drawPath(
            path = roofPath,
            color = Color(0xFF5F3B08).copy(alpha = 0.28f),
            style = Stroke(width = barrelHeight * 0.015f),
        )

        // Keyhole mark on the shield: a circle plus a short rounded stem just below it, both in
        // one color chosen by theme.
        val pupilColor = Color(if (isDark) 0xFF071326 else 0xFF173D3A)
        drawScope.drawCircle(
            color = pupilColor.copy(alpha = 0.88f),
            radius = roofHeight * 0.08f,
            center = Offset(trackCenter, roofHeight * 0.42f + roofBaseY),
        )
        drawScope.drawRoundRect(
            color = pupilColor.copy(alpha = 0.88f),
            topLeft = Offset(trackCenter - roofWidth * 0.035f, roofHeight * 0.44f + roofBaseY),
            size = Size(roofWidth * 0.07f, roofHeight * 0.25f),
            cornerRadius = CornerRadius(roofWidth * 0.03f, roofWidth * 0.03f),
        )

        // Two feet, at 10% and 80% of the width, start at 93% of the barrel height and so stick
        // out 5% below its bottom edge.
        drawScope.drawRoundRect(
            color = surfaceColor.copy(alpha = 0.84f),
            topLeft = Offset(barrelLeft + barrelWidth * 0.1f, barrelHeight * 0.93f + barrelTop),
            size = Size(barrelWidth * 0.1f, barrelHeight * 0.12f),
            cornerRadius = CornerRadius(barrelHeight * 0.05f, barrelHeight * 0.05f),
        )
        drawScope.drawRoundRect(
            color = surfaceColor.copy(alpha = 0.84f),
            topLeft = Offset(barrelWidth * 0.8f + barrelLeft, barrelHeight * 0.93f + barrelTop),
            size = Size(barrelWidth * 0.1f, barrelHeight * 0.12f),
            cornerRadius = CornerRadius(barrelHeight * 0.05f, barrelHeight * 0.05f),
        )

        // The outline is stroked last so that it sits on top of every barrel panel.
        drawScope.drawRoundRect(
            color = outlineColor.copy(alpha = if (isDark) 0.82f else 0.62f),
            topLeft = barrelRect.topLeft,
            size = barrelRect.size,
            cornerRadius = CornerRadius(barrelCorner, barrelCorner),
            style = Stroke(width = barrelHeight * 0.018f),
        )

        // The gear fades in over the first 2% of a step, stays fully visible until 64%, and fades
        // out by 76%, just after it lands at 74%; at local 0.7 the alpha is 0.5.
        val fingerAlpha = when {
            local < 0.02f -> local / 0.02f
            local <= 0.64f -> 1f
            local <= 0.76f -> 1f - (local - 0.64f) / 0.12f
            else -> 0f
        }.coerceIn(0f, 1f)
        val gearRadius = radius * 0.105f
        val topMargin = height * 0.08f
        // The gear travels from topMargin down to just above shatterOrigin. On a 200 x 200 canvas
        // it runs from 16 to 92.9, a span of 76.9, so at dropCurve 0.875 its center is near 83.3.
        val dropSpan = shatterOrigin.y - gearRadius * 0.1f - topMargin
        val gearY = dropCurve.coerceIn(0f, 1f) * dropSpan + topMargin
        // One full sine sway and one full turn per step, so the sway and spin line up when the
        // next step starts at local 0.
        val shakeX = sin(local * PI * 2).toFloat() * radius * 0.012f + shatterOrigin.x
        val shakeAngle = local * 360f
        // The falling gear is hidden once it passes below the slot on the lid.
        val clipBottom = barrelHeight * 0.082f * 0.66f + (barrelHeight * 0.17f + barrelTop)
        // The bottom edge equals the slot top plus 66% of the slot height (96.7 on a 200 x 200
        // canvas), so the lower part of the landed gear, centered at 92.9, is cut off.
        drawScope.clipRect(left = 0f, top = 0f, right = width, bottom = clipBottom) {
            // The glow brightens from 0.62 to 1 of the gear's alpha as it falls and is passed the
            // full radius rather than gearRadius.
            drawGearGlow(
                Offset(shakeX, gearY),
                radius,
                lerp(0.62f, 1f, fallProgress) * fingerAlpha,
                accentColor,
            )
            drawGear(
                Offset(shakeX, gearY),
                gearRadius,
                shakeAngle,
                fingerAlpha,
                highlightColor,
                baseColor,
                accentColor,
            )
        }

        // These values repeat the slot geometry: fallOffset equals trackWidth, fallWidth equals
        // trackHeight, fallStartX equals trackLeft and fallY equals trackTop. The lip is drawn
        // after the gear so it covers the gear where it enters the slot.
        val fallOffset = barrelWidth * 0.39f
        val fallWidth = 0.082f * barrelHeight
        val fallStartX = barrelWidth * 0.5f + barrelLeft - fallOffset / 2f
        val fallY = barrelHeight * 0.17f + barrelTop
        // The front lip starts halfway down the slot and extends past its ends by about a quarter
        // of the slot height on each side.
        drawScope.drawRoundRect(
            color = surfaceColor.copy(alpha = 0.96f),
            topLeft = Offset(fallStartX - 0.26f * fallWidth, fallWidth * 0.5f + fallY),
            size = Size(0.52f * fallWidth + fallOffset, 0.56f * fallWidth),
            cornerRadius = CornerRadius(fallWidth, fallWidth),
        )
        drawScope.drawRoundRect(
            color = trackColor.copy(alpha = 0.98f),
            topLeft = Offset(fallOffset * 0.05f + fallStartX, 0.46f * fallWidth + fallY),
            size = Size(fallOffset * 0.9f, 0.34f * fallWidth),
            cornerRadius = CornerRadius(fallWidth, fallWidth),
        )
        // The accent line runs along the lip just below its top edge and spans the middle 74% of
        // the slot.
        val lipY = 0.51f * fallWidth + fallY
        drawScope.drawLine(
            color = accentColor.copy(alpha = if (isDark) 0.38f else 0.5f),
            start = Offset(0.13f * fallOffset + fallStartX, lipY),
            end = Offset(fallOffset * 0.87f + fallStartX, lipY),
            strokeWidth = fallWidth * 0.1f,
        )

        // The spark fades in from local 0.7 to 0.82 and out by 0.94, so it starts slightly before
        // the gear lands at 0.74; at local 0.76 its alpha is 0.5.
        val sparkAlpha = (if (local < 0.7f) 0f else if (local < 0.82f) (local - 0.7f) / 0.12f else if (local < 0.94f) 1f - (local - 0.82f) / 0.12f else 0f).coerceIn(0f, 1f)
        if (sparkAlpha > 0f) {
            // The spark arms grow slightly with the flash, from 2% to 2.5% of radius, and nothing
            // is drawn while the alpha is 0.
            val sparkLength = lerp(0.02f, 0.025f, sparkAlpha) * radius
            val sparkStroke = radius * 0.009f
            drawScope.drawLine(
                color = accentColor.copy(alpha = sparkAlpha * 0.9f),
                start = Offset(shatterOrigin.x - sparkLength, shatterOrigin.y - 0.05f * sparkLength),
                end = Offset(shatterOrigin.x + sparkLength, shatterOrigin.y - 0.05f * sparkLength),
                strokeWidth = sparkStroke,
            )
            // The vertical arm reaches a full spark length above the impact point but only 0.62 of
            // it below, so the cross sits slightly off center upward.
            drawScope.drawLine(
                color = accentColor.copy(alpha = sparkAlpha * 0.8f),
                start = Offset(shatterOrigin.x, shatterOrigin.y - sparkLength),
                end = Offset(shatterOrigin.x, sparkLength * 0.62f + shatterOrigin.y),
                strokeWidth = sparkStroke,
            )
        }
    }
}
