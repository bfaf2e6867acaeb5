/*
 * Draws thirteen parallel slanted lines across a full-size canvas. They slide sideways by up to
 * one spacing and back, taking eight seconds each way.
 */
package ir.privilor.onboarding_presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

/** Slowly drifting diagonal lines behind the splash content. */
@Composable
fun AnimatedGeometricLinesBackground(modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.12f)
    val shift by rememberInfiniteTransition(label = "lines").animateFloat(
        0f, 1f, infiniteRepeatable(tween(8000, easing = LinearEasing), RepeatMode.Reverse), label = "shift"
    )
    Canvas(modifier.fillMaxSize()) {
        // The spacing is a sixth of the width, and i runs from -6 to 6, so lines start as far as a
        // full width left of the canvas. Their slope then still carries them across the left edge.
        // Example: a width of 600 gives a step of 100, and at shift 0.5 the line for i=0 runs from
        // x=50 to x=50 plus half the height.
        val step = size.width / 6f
        for (i in -6..6) {
            val x = i * step + shift * step
            drawLine(color, Offset(x, 0f), Offset(x + size.height / 2f, size.height), strokeWidth = 2f)
        }
    }
}
