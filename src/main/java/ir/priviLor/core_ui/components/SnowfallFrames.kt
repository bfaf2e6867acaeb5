/*
 * Runs a per-frame snowfall loop until cancelled, passing the particles the clamped seconds since
 * the last frame and bumping a counter state on each frame.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.animateSnowfall(
    particles: FallingParticles?,
    frameCounter: MutableIntState
) {
    particles ?: return
    var previousFrameTimeNanos = 0L
    while (isActive) {
        val nowNanos = withFrameNanos { it }
        // The first frame only records its time, because there is no earlier frame to measure
        // from.
        if (previousFrameTimeNanos != 0L) {
            val dt = ((nowNanos - previousFrameTimeNanos) / 1_000_000_000f).coerceIn(0f, 0.05f)
            particles.update(dt)
            // The counter wraps to 0 once it reaches 1,000,000.
            frameCounter.intValue = if (frameCounter.intValue >= 1_000_000) 0 else frameCounter.intValue + 1
        }
        previousFrameTimeNanos = nowNanos
    }
}
