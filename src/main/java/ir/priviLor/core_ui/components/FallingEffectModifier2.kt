/*
 * Overlays falling particles, drawn from two drawable images, on top of whatever the wrapped
 * modifier draws. The layout size reported by onSizeChanged keys the creation of a
 * FallingParticles instance and of a seeded per-particle image choice. Until that size is known,
 * the particles value stays null. A LaunchedEffect passes the particles and a shared frame counter
 * to animateSpringSeason. The draw lambda reads the same counter, so it redraws whenever the
 * counter changes.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntSize
import ir.privilor.core_ui.R
import kotlin.random.Random

/**
 * Acts as a composable function from Modifier to Modifier, so the effect can be applied by calling
 * an instance on a modifier. The two size arguments may be given in either order.
 */
class FallingEffectModifier2(
    private val firstSize: Float,
    private val secondSize: Float,
    private val intensity: Float,
    private val particleCount: Int,
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // The count is capped at 12. A zero or negative count returns the modifier unchanged,
        // before any image is loaded or animation started.
        val effectiveCount = particleCount.coerceIn(0, 12)
        if (effectiveCount <= 0) return modifier

        val context = LocalContext.current
        // The resource id is the remember key, so each image is decoded once and reused across
        // recompositions.
        val firstImage = remember(R.drawable.snc) { ImageBitmap.imageResource(context.resources, R.drawable.snc) }
        val secondImage = remember(R.drawable.loosestrife) {
            ImageBitmap.imageResource(context.resources, R.drawable.loosestrife)
        }

        val safeSecondChance = 0.55f.coerceIn(0f, 1f)
        // The sizes are ordered and floored at 1. For example, sizes 8 and 4 give a range of 4 to
        // 8, and sizes 0.5 and 0.2 both become 1.
        val safeSizeMin = minOf(firstSize, secondSize).coerceAtLeast(1f)
        val safeSizeMax = maxOf(firstSize, secondSize).coerceAtLeast(safeSizeMin)
        // With these constants, the fall distance range is always 3 to 10.
        val safeFallDistanceMin = minOf(3f, 10f).coerceAtLeast(0f)
        val safeFallDistanceMax = maxOf(3f, 10f).coerceAtLeast(safeFallDistanceMin)
        // Intensity becomes an opacity in 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
        val safeOpacity = intensity.coerceIn(0f, 1f)

        // Written by onSizeChanged, and used as a key below, so a resize rebuilds the particles
        // and the image choices.
        var size by remember { mutableStateOf(IntSize.Zero) }
        // This one counter object is shared by the animation coroutine and the draw lambda for the
        // life of the composable.
        val frameState = remember { mutableIntStateOf(0) }
        // Particles can only be laid out once the measured size is known.
        val particles = remember(
            effectiveCount,
            safeSizeMin,
            safeSizeMax,
            safeFallDistanceMin,
            safeFallDistanceMax,
            size,
        ) {
            // Before the first measurement, the size is zero, so null is passed to both the
            // animation and the draw lambda.
            if (size.width <= 0 || size.height <= 0) {
                null
            } else {
                // These resolve to the constants 0.22 and 0.75, and the wobble offsets to -34 and
                // 34.
                val safeSpringWobbleStartRatio = minOf(0.22f, 0.75f).coerceAtLeast(0.01f)
                val safeSpringWobbleEndRatio = maxOf(0.22f, 0.75f).coerceAtLeast(0.01f)
                val safeSpringXWobbleStartDp = minOf(-34f, 34f)
                val safeSpringXWobbleEndDp = maxOf(-34f, 34f)
                FallingParticles(
                    effectiveCount,
                    size.width,
                    size.height,
                    safeSizeMin,
                    safeSizeMax,
                    safeFallDistanceMin,
                    safeFallDistanceMax,
                    3f,
                    40f,
                    12f,
                    safeSpringWobbleStartRatio,
                    safeSpringWobbleEndRatio,
                    safeSpringXWobbleStartDp,
                    safeSpringXWobbleEndDp,
                    22f,
                    2025,
                )
            }
        }
        // Picks which of the two images each particle uses.
        val particleVariants = remember(effectiveCount, safeSecondChance, size) {
            // The fixed seed yields the same image pattern on every rebuild. With a chance of
            // 0.55, about 55% of particles get variant 1, the second image.
            val rng = Random(3024)
            // Each particle index gets one entry: 1 selects the second image and 0 the first.
            IntArray(effectiveCount) { if (rng.nextFloat() < safeSecondChance) 1 else 0 }
        }

        // A new particles instance, such as one built after a resize, cancels the running
        // animation and starts another with it.
        LaunchedEffect(particles) {
            animateSpringSeason(particles, frameState)
        }

        // The frame counter is not a key because the same state object is kept, and only its value
        // changes.
        val drawBlock = remember(particles, firstImage, secondImage, particleVariants, safeOpacity) {
            FallingParticlesDrawLambda(
                particles, frameState, firstImage, secondImage, particleVariants, safeOpacity
            )
        }

        // Size reporting comes first in the chain, so each new size reaches the state that
        // rebuilds the particles drawn by the next modifier.
        return modifier.onSizeChanged { size = it }
            .drawWithContent(drawBlock)
    }
}
