/*
 * Adds an animated falling-particle layer on top of any composable: each variant turns a base
 * Modifier into one that measures itself, builds a particle set for that size, animates it and
 * draws it after the normal content. The measured size goes from onSizeChanged into the remembered
 * fieldSize state, and that write recomposes the call. The next composition rebuilds the
 * FallingParticles set for the new size, which restarts the LaunchedEffect keyed on that set. The
 * remembered frameState counter is handed to both the animation and the draw block. Because invoke
 * is @Composable, it must be called during composition, and its remembered state belongs to that
 * call site.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntSize
import ir.privilor.core_ui.R
import kotlin.math.max
import kotlin.math.min

internal sealed class FallingEffectModifier(
    protected val particleCount: Int,
    protected val sizeStart: Float,
    protected val sizeEnd: Float
) {
    @Composable
    abstract fun invoke(base: Modifier): Modifier

    class SnowfallEffect(
        particleCount: Int,
        sizeStart: Float,
        sizeEnd: Float
    ) : FallingEffectModifier(
        particleCount = particleCount,
        sizeStart = sizeStart,
        sizeEnd = sizeEnd
    ) {
        @Composable
        override fun invoke(base: Modifier): Modifier {
            // Caps the requested count at 14, so 20 becomes 14; zero or a negative count returns
            // base untouched, with no measuring or drawing added.
            val count = particleCount.coerceIn(0, 14)
            if (count <= 0) {
                return base
            }

            // Sizes are swapped if given in reverse order and floored at 1: start 10 and end 4
            // give 4..10, and start -3 with end 0 gives 1..1.
            val safeSizeStart = min(sizeStart, sizeEnd).coerceAtLeast(1f)
            val safeSizeEnd = max(sizeStart, sizeEnd).coerceAtLeast(safeSizeStart)
            // The width and alpha bounds are constants here and resolve to 5..28 and 0.8.
            val safeWidthStart = min(5f, 28f).coerceAtLeast(0f)
            val safeWidthEnd = max(5f, 28f).coerceAtLeast(safeWidthStart)
            val safeAlpha = 0.8f.coerceIn(0f, 1f)
            // Starting at IntSize.Zero means the first composition yields a null particle set
            // until the layout reports a real size.
            val fieldSize = remember { mutableStateOf(IntSize.Zero) }
            val frameState = remember { mutableIntStateOf(0) }
            val containerSize = fieldSize.value
            val containerWidth = containerSize.width
            val containerHeight = containerSize.height
            // containerSize is a key, so any resize throws away the old set and builds a fresh
            // one; the literal arguments below are not keys.
            val particles = remember(
                count,
                containerSize,
                safeSizeStart,
                safeSizeEnd,
                safeWidthStart,
                safeWidthEnd
            ) {
                // A zero width or height gives null instead of a set, and both the animation and
                // the drawer receive that null.
                if (containerWidth <= 0 || containerHeight <= 0) {
                    null
                } else {
                    FallingParticles(
                        count,
                        containerWidth,
                        containerHeight,
                        safeSizeStart,
                        safeSizeEnd,
                        safeWidthStart,
                        safeWidthEnd,
                        3f,
                        14f,
                        4f,
                        min(0.45f, 1.15f).coerceAtLeast(0.01f),
                        max(0.45f, 1.15f).coerceAtLeast(0.01f),
                        min(-12f, 12f),
                        max(-12f, 12f),
                        6f,
                        1234
                    )
                }
            }

            // Keyed on the set, so the running animation is cancelled and restarted each time the
            // set is rebuilt, including the change from null to the first real set.
            LaunchedEffect(particles) { animateSnowfall(particles, frameState) }

            // This size callback is the only writer of fieldSize, so without it the particle set
            // would stay null.
            val measuredModifier = base.onSizeChanged { fieldSize.value = it }
            return measuredModifier.drawWithContent(ParticleShadowDrawer(particles, frameState, safeAlpha))
        }
    }

    class ImageFallingEffect(
        particleCount: Int,
        sizeStart: Float,
        sizeEnd: Float
    ) : FallingEffectModifier(
        particleCount = particleCount,
        sizeStart = sizeStart,
        sizeEnd = sizeEnd
    ) {
        @Composable
        override fun invoke(base: Modifier): Modifier {
            // The image variant caps the count lower, at 8.
            val count = particleCount.coerceIn(0, 8)
            if (count <= 0) {
                return base
            }

            val context = LocalContext.current
            // The key is a constant resource id, so the bitmap is decoded once and kept for as
            // long as this call site stays in composition.
            val image = remember(R.drawable.particle_leaf_12_is200) {
                ImageBitmap.imageResource(context.resources, R.drawable.particle_leaf_12_is200)
            }
            val safeSizeStart = min(sizeStart, sizeEnd).coerceAtLeast(1f)
            val safeSizeEnd = max(sizeStart, sizeEnd).coerceAtLeast(safeSizeStart)
            // Constant bounds resolve to widths 5..22 and alpha 0.55.
            val safeWidthStart = min(5f, 22f).coerceAtLeast(0f)
            val safeWidthEnd = max(5f, 22f).coerceAtLeast(safeWidthStart)
            val safeAlpha = 0.55f.coerceIn(0f, 1f)
            val fieldSize = remember { mutableStateOf(IntSize.Zero) }
            val frameState = remember { mutableIntStateOf(0) }
            val containerSize = fieldSize.value
            val containerWidth = containerSize.width
            val containerHeight = containerSize.height
            val particles = remember(
                count,
                containerSize,
                safeSizeStart,
                safeSizeEnd,
                safeWidthStart,
                safeWidthEnd
            ) {
                if (containerWidth <= 0 || containerHeight <= 0) {
                    null
                } else {
                    FallingParticles(
                        count,
                        containerWidth,
                        containerHeight,
                        safeSizeStart,
                        safeSizeEnd,
                        safeWidthStart,
                        safeWidthEnd,
                        3f,
                        44f,
                        12f,
                        min(0.25f, 0.8f).coerceAtLeast(0.01f),
                        max(0.25f, 0.8f).coerceAtLeast(0.01f),
                        min(-44f, 44f),
                        max(-44f, 44f),
                        28f,
                        5678
                    )
                }
            }

            LaunchedEffect(particles) { animateFallingImages(particles, frameState) }

            val measuredModifier = base.onSizeChanged { fieldSize.value = it }
            // frameState is the same remembered object on every composition, so it is not a key;
            // the lambda is rebuilt only when the set, the bitmap or the alpha changes.
            val drawBlock = remember(particles, image, safeAlpha) {
                imageParticlesDrawer(particles, frameState, image, safeAlpha)
            }
            return measuredModifier.drawWithContent(drawBlock)
        }
    }

}
