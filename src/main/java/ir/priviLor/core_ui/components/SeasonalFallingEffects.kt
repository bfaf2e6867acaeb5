/*
 * Builds a six-armed line pattern in unit coordinates, shared as iconOffsets, and adds Modifier
 * extensions that wrap falling-particle and sunlight effect modifiers in composed. The offsets are
 * a flat float array read four at a time as line segments.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Computed once: 120 floats, so 30 segments of x1, y1, x2, y2.
 */
internal val iconOffsets = buildParticleOffsets()

private fun buildParticleOffsets(): FloatArray {
    // The capacity of 120 matches the output: 6 arms times 5 segments times 4 floats.
    val offsets = ArrayList<Float>(120)
    val sixPointAngles = 6
    val sixPointStep = (2.0 * PI) / sixPointAngles

    for (arm in 0 until sixPointAngles) {
        // Arm 1 lies at π/3, so its spike ends at (0.5, about 0.866).
        val angle = arm * sixPointStep
        val cosA = cos(angle).toFloat()
        val sinA = sin(angle).toFloat()

        // Main spike for this arm
        offsets.addLine(0f, 0f, cosA, sinA)

        // Side branches
        fun addRay(length: Float, originAngle: Double) {
            val startX = cosA * length
            val startY = sinA * length
            val branchWidth = PI / 4.0 // 45 degrees
            
            // Branches split 45 degrees to either side of the arm and are 0.4 long; on arm 0 the
            // ray at 0.5 starts at (0.5, 0) and ends near (0.78, -0.28) and (0.78, 0.28).
            val angle1 = originAngle - branchWidth
            offsets.addLine(startX, startY, startX + cos(angle1).toFloat() * 0.4f, startY + sin(angle1).toFloat() * 0.4f)
            
            val angle2 = originAngle + branchWidth
            offsets.addLine(startX, startY, startX + cos(angle2).toFloat() * 0.4f, startY + sin(angle2).toFloat() * 0.4f)
        }

        // Two branch pairs per arm, at half and at 0.8 of the spike's length.
        addRay(0.5f, angle)
        addRay(0.8f, angle)
    }
    return offsets.toFloatArray()
}

private fun ArrayList<Float>.addLine(x1: Float, y1: Float, x2: Float, y2: Float) {
    add(x1); add(y1); add(x2); add(y2)
}

fun Modifier.withSnowfall(sizeMin: Float, sizeMax: Float, particles: Int): Modifier {
    // composed builds the effect modifier during composition, separately for each element that
    // uses it.
    return this.composed { FallingEffectModifier.SnowfallEffect(particles, sizeMin, sizeMax).invoke(this) }
}

fun Modifier.withBlossoms(sizeMin: Float, sizeMax: Float, particles: Int): Modifier {
    return this.composed { FallingEffectModifier.ImageFallingEffect(particles, sizeMin, sizeMax).invoke(this) }
}

fun Modifier.withFallingImages(
    particles: Int, 
    initialVelocity: Float, 
    terminalVelocity: Float,
    density: Float
): Modifier = this.composed {
    FallingEffectModifier2(
        initialVelocity,
        terminalVelocity,
        density,
        particles
    ).invoke(this)
}

fun Modifier.summerSunlight(infiniteAnimation: Boolean, raysCount: Int): Modifier {
    return this.composed {
        SunlightModifier(
            raysCount,
            Color(0xFFEA8589),
            Color(0xFFECD39C),
            Color(0xFFECD39C),
            Color(0xFFF5A5A9),
            infiniteAnimation
        ).invoke(this)
    }
}

/** The particle sizes above are in pixels; this converts a dp size for them. */
@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }
