/*
 * Runs a per-frame loop that adds the clamped frame time to the sunlight's elapsed seconds and
 * bumps a counter state on each frame. It stops when the coroutine is cancelled, or at once when
 * no sunlight is given.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.ranges.coerceIn

internal suspend fun CoroutineScope.animateSummerSunlight(
    sunlight: SunlightRays?,
    frameCounter: MutableIntState
) {
    sunlight ?: return
    var previousFrameTimeNanos = 0L
    while (isActive) {
        val nowNanos = withFrameNanos { it }
        if (previousFrameTimeNanos != 0L) {
            val dt = ((nowNanos - previousFrameTimeNanos) / 1_000_000_000f).coerceIn(0f, 0.05f)
            sunlight.elapsed += dt
            // Resets elapsed to zero once it passes 10,000 seconds.
            if (sunlight.elapsed > 10_000f) {
                sunlight.elapsed = 0f
            }
            frameCounter.intValue = if (frameCounter.intValue >= 1_000_000) 0 else frameCounter.intValue + 1
        }
        previousFrameTimeNanos = nowNanos
    }
}
