/*
 * Simulates a field of falling, swaying, spinning particles and draws them into a Compose draw
 * scope. State for each particle sits at the same index across parallel float arrays, filled by
 * reset from one seeded Random. A caller advances the simulation with update each frame, then
 * draws with a single bitmap, a per-particle pick between two bitmaps, or tinted line strokes.
 * Every draw path shares the same rotation and a vertical fade near the top and bottom edges.
 */
package ir.privilor.core_ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.random.Random

internal class FallingParticles(
    private val particleCount: Int,
    private val spreadWidth: Int,
    private val height: Int,
    private val minSize: Float,
    private val maxSize: Float,
    private val minFallSpeed: Float,
    private val maxFallSpeed: Float,
    private val speedScale: Float,
    private val swayAmplitude: Float,
    private val driftRange: Float,
    private val minWobbleFrequency: Float,
    private val maxWobbleFrequency: Float,
    private val minSpin: Float,
    private val maxSpin: Float,
    private val maxWobbleAmplitude: Float,
    seed: Int
) {
    private val random = Random(seed)
    private var time = 0f

    private val xs = FloatArray(particleCount)
    private val ys = FloatArray(particleCount)
    private val sizes = FloatArray(particleCount)
    private val fallSpeeds = FloatArray(particleCount)
    private val drifts = FloatArray(particleCount)
    private val swayAmplitudes = FloatArray(particleCount)
    private val wobbleFrequencies = FloatArray(particleCount)
    private val wobblePhases = FloatArray(particleCount)
    private val angles = FloatArray(particleCount)
    private val spinSpeeds = FloatArray(particleCount)
    private val wobbleAmplitudes = FloatArray(particleCount)
    private val pulseSpeeds = FloatArray(particleCount)

    /**
     * Initial placement spreads particles over the full height, so the field starts populated
     * instead of entering from the top.
     */
    init {
        for (i in 0 until particleCount) {
            reset(i, initial = true)
        }
    }

    private fun reset(i: Int, initial: Boolean) {
        val size = minSize + random.nextFloat() * (maxSize - minSize)
        sizes[i] = size

        // x falls in [-2·size, spreadWidth + 2·size); with size 10 and spreadWidth 100 that is -20
        // to 120, matching the wrap bounds in update.
        xs[i] = -size * 2f + random.nextFloat() * (spreadWidth + size * 4f)
        ys[i] = if (initial) {
            random.nextFloat() * height
        } else {
            -size
        }

        fallSpeeds[i] = (minFallSpeed + random.nextFloat() * (maxFallSpeed - minFallSpeed)) * speedScale
        // A uniform pick in [-driftRange, driftRange), giving a steady sideways speed in either
        // direction.
        drifts[i] = (random.nextFloat() * driftRange * 2f) - driftRange
        swayAmplitudes[i] = random.nextFloat() * swayAmplitude
        wobbleFrequencies[i] = minWobbleFrequency + random.nextFloat() * (maxWobbleFrequency - minWobbleFrequency)
        wobblePhases[i] = random.nextFloat() * (2f * Math.PI.toFloat())
        angles[i] = random.nextFloat() * 360f
        spinSpeeds[i] = minSpin + random.nextFloat() * (maxSpin - minSpin)
        wobbleAmplitudes[i] = random.nextFloat() * maxWobbleAmplitude
        pulseSpeeds[i] = 0.35f + random.nextFloat() * 0.8f
    }

    /**
     * Moves time, position and angle forward by deltaSeconds; the draw methods only read this
     * state.
     */
    fun update(deltaSeconds: Float) {
        time += deltaSeconds
        // Restarting the clock keeps the arguments to sin small; sway and pulse phase jump once
        // when it happens.
        if (time > 10000f) time = 0f

        for (i in 0 until particleCount) {
            val currentSize = sizes[i]
            val outputWidth = spreadWidth + currentSize * 2f
            // Sideways speed is drift plus a sine sway, so x oscillates around a drifting path.
            val sway = sin(time * wobbleFrequencies[i] + wobblePhases[i]) * swayAmplitudes[i]
            var nextX = xs[i] + (drifts[i] + sway) * deltaSeconds
            var nextY = ys[i] + fallSpeeds[i] * deltaSeconds

            // Wrap horizontally once a particle is fully outside the widened area
            if (nextX > outputWidth) nextX = -currentSize * 2f
            else if (nextX < -currentSize * 2f) nextX = outputWidth

            // A single ±360 correction keeps the angle within [-360, 360] as long as each frame's
            // spin is under 360 degrees.
            var nextAngle = angles[i] + spinSpeeds[i] * deltaSeconds
            if (nextAngle > 360f) nextAngle -= 360f
            else if (nextAngle < -360f) nextAngle += 360f
            angles[i] = nextAngle

            // When the center passes more than one size below height, the particle respawns at y =
            // -size, and reset's new angle replaces the one just stored.
            if (nextY > height + currentSize) {
                reset(i, initial = false)
            } else {
                xs[i] = nextX
                ys[i] = nextY
            }
        }
    }

    /**
     * Base angle plus a sine pulse of up to wobbleAmplitudes[i] degrees, sharing the sway's phase
     * offset.
     */
    private fun currentRotation(i: Int): Float {
        return angles[i] + sin(time * pulseSpeeds[i] + wobblePhases[i]) * wobbleAmplitudes[i]
    }

    /**
     * Each particle stretches the whole bitmap into a square of its size, at least 1 pixel,
     * centered on (x, y) and rotated about that center.
     */
    fun drawImages(drawScope: ContentDrawScope, image: ImageBitmap, baseAlpha: Float) {
        for (i in 0 until particleCount) {
            val size = sizes[i]
            val drawWidth = size.roundToInt().coerceAtLeast(1)
            val left = xs[i] - size / 2f
            val top = ys[i] - size / 2f
            val alpha = baseAlpha * fadeAlpha(top, ys[i] + size / 2f, height)
            if (alpha <= 0.01f) continue

            drawScope.withTransform({
                rotate(
                    degrees = currentRotation(i),
                    pivot = Offset(x = xs[i], y = ys[i])
                )
            }) {
                drawImage(
                    image = image,
                    srcOffset = IntOffset.Zero,
                    srcSize = IntSize(image.width, image.height),
                    dstOffset = IntOffset(left.roundToInt(), top.roundToInt()),
                    dstSize = IntSize(drawWidth, drawWidth),
                    alpha = alpha
                )
            }
        }
    }

    /**
     * Same as drawImages, except imageVariants picks each bitmap: 0, or an index past the array's
     * end, selects imageA, and any other value selects imageB.
     */
    fun drawImagesWithVariants(
        drawScope: ContentDrawScope,
        imageA: ImageBitmap,
        imageB: ImageBitmap,
        imageVariants: IntArray,
        baseAlpha: Float
    ) {
        for (i in 0 until particleCount) {
            val image = if ((imageVariants.getOrElse(i) { 0 }) == 0) imageA else imageB
            val size = sizes[i]
            val drawWidth = size.roundToInt().coerceAtLeast(1)
            val left = xs[i] - size / 2f
            val top = ys[i] - size / 2f
            val alpha = baseAlpha * fadeAlpha(top, ys[i] + size / 2f, height)
            if (alpha <= 0.01f) continue

            drawScope.withTransform({
                rotate(
                    degrees = currentRotation(i),
                    pivot = Offset(x = xs[i], y = ys[i])
                )
            }) {
                drawImage(
                    image = image,
                    srcOffset = IntOffset.Zero,
                    srcSize = IntSize(image.width, image.height),
                    dstOffset = IntOffset(left.roundToInt(), top.roundToInt()),
                    dstSize = IntSize(drawWidth, drawWidth),
                    alpha = alpha
                )
            }
        }
    }

    /**
     * Strokes each particle in one color at the faded alpha; iconOffsets is read four floats at a
     * time as segment endpoints relative to the center, scaled by size.
     */
    fun drawTinted(drawScope: ContentDrawScope, colorValue: Color, baseAlpha: Float) {
        for (i in 0 until particleCount) {
            val y = ys[i]
            val size = sizes[i]
            // The fade here uses y ± size, twice the half-size span the bitmap paths pass.
            val alpha = baseAlpha * fadeAlpha(y - size, y + size, height)
            if (alpha <= 0.01f) continue

            val color = colorValue.copy(alpha = alpha)
            val x = xs[i]
            val rotation = currentRotation(i)
            // Degrees become radians, then each endpoint is rotated by x·cos − y·sin, x·sin +
            // y·cos and moved to (x, y).
            val radians = rotation * PI / 180.0
            val cosTheta = cos(radians).toFloat()
            val sinTheta = sin(radians).toFloat()
            var index = 0
            while (index < iconOffsets.size) {
                val x1 = iconOffsets[index] * size
                val y1 = iconOffsets[index + 1] * size
                val x2 = iconOffsets[index + 2] * size
                val y2 = iconOffsets[index + 3] * size
                drawScope.drawLine(
                    color = color,
                    start = Offset(
                        x = x + (x1 * cosTheta - y1 * sinTheta),
                        y = y1 * cosTheta + x1 * sinTheta + y
                    ),
                    end = Offset(
                        x = x + (x2 * cosTheta - y2 * sinTheta),
                        y = y2 * cosTheta + x2 * sinTheta + y
                    ),
                    strokeWidth = 1.4f
                )
                index += 4
            }
        }
    }

    /**
     * Takes the smaller of a fade-in at the top and a fade-out at the bottom; zero or negative
     * height hides everything.
     */
    private fun fadeAlpha(top: Float, bottom: Float, height: Int): Float {
        if (height <= 0) return 0f
        // The fade band is 28% of height, at least 24 and at most 65%: height 1000 gives 280, and
        // height 30 gives 24 capped to 19.5.
        val fadeDistance = (height * 0.28f).coerceAtLeast(24f).coerceAtMost(height * 0.65f)
        val fadeOut = fadeDistance
        val fadeIn = height - fadeOut
        // With height 1000, a bottom edge at 140 gives appear 0.5, and a top edge at 860 gives
        // vanish 1 − 0.5 = 0.5.
        val appear = smoothStep(0f, fadeDistance, bottom)
        val vanish = 1f - smoothStep(fadeIn, height.toFloat(), top)
        return min(appear, vanish).coerceIn(0f, 1f)
    }

    /**
     * Eases with zero slope at both ends: t = 0.5 gives 0.25 · 2 = 0.5; equal bounds return 1
     * instead of dividing by zero.
     */
    private fun smoothStep(start: Float, end: Float, value: Float): Float {
        if (start == end) return 1f
        val t = ((value - start) / (end - start)).coerceIn(0f, 1f)
        return t * t * (3f - 2f * t)
    }
}
