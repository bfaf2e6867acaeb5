/*
 * Draws animated sun rays over a composable, following the same steps as the falling effects. The
 * layout size is stored in remembered state, and a SunlightRays set is built once that size is
 * non-zero. An animation keyed on that set advances the shared frame counter, and a remembered
 * draw block paints the rays after the content using four colors. For right-to-left layouts the
 * whole layer is flipped horizontally.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max
import kotlin.math.min

internal class SunlightModifier(
    private val count: Int,
    private val colorStart: Color,
    private val colorMid: Color,
    private val colorEnd: Color,
    private val colorOuter: Color,
    private val mirrored: Boolean,
) {
    @Composable
    fun invoke(base: Modifier): Modifier {
        // Caps the ray count at 400; zero or a negative count returns base unchanged.
        val safeCount = count.coerceIn(0, 400)
        if (safeCount <= 0) {
            return base
        }

        // Every bound here is a constant pair put in ascending order: size 8..18, length 0.2..0.3,
        // angle -10..94 and alpha 0.45..0.95.
        val safeSizeStart = min(8f, 18f).coerceAtLeast(1f)
        val safeSizeEnd = max(8f, 18f).coerceAtLeast(safeSizeStart)
        val safeLengthStart = min(0.2f, 0.3f).coerceAtLeast(0f)
        val safeLengthEnd = max(0.2f, 0.3f).coerceAtLeast(0f)
        val safeAngleStart = min(-10f, 94f)
        val safeAngleEnd = max(-10f, 94f)
        val safeAlphaStart = min(0.45f, 0.95f).coerceAtLeast(0.01f)
        val safeAlphaEnd = max(0.45f, 0.95f).coerceAtLeast(0.01f)
        val fieldSize = remember { mutableStateOf(IntSize.Zero) }
        val frameState = remember { mutableIntStateOf(0) }
        val layoutDirection = LocalLayoutDirection.current
        val containerSize = fieldSize.value
        val containerWidth = containerSize.width
        val containerHeight = containerSize.height
        // A resize changes containerSize and rebuilds the set; the two literal arguments passed
        // below are not keys.
        val rays = remember(
            safeCount,
            containerSize,
            safeSizeStart,
            safeSizeEnd,
            safeLengthStart,
            safeLengthEnd,
            safeAngleStart,
            safeAngleEnd,
            safeAlphaStart,
            safeAlphaEnd,
        ) {
            // While the layout has not been measured, the set is null, which the effect and the
            // drawer both receive.
            if (containerWidth <= 0 || containerHeight <= 0) {
                null
            } else {
                SunlightRays(
                    safeCount,
                    containerWidth,
                    containerHeight,
                    safeSizeStart,
                    safeSizeEnd,
                    safeLengthStart,
                    safeLengthEnd,
                    safeAngleStart,
                    safeAngleEnd,
                    6.2f,
                    18f,
                    safeAlphaStart,
                    safeAlphaEnd,
                )
            }
        }

        // Restarts whenever the set is replaced, so the frame counter is driven by the set that
        // matches the current size.
        LaunchedEffect(rays) { animateSummerSunlight(rays, frameState) }

        // Rays are mirrored horizontally for right-to-left layouts
        val scaleX = if (layoutDirection == LayoutDirection.Ltr) 1f else -1f
        // scale is a graphics-layer transform, so it does not change the size that onSizeChanged
        // reports; the -1 flip also applies to the content drawn by drawContent.
        val measuredModifier = base.onSizeChanged { newSize -> fieldSize.value = newSize }.scale(scaleX, 1f)
        // The mirrored flag goes to the drawer separately from the layout-direction flip, and the
        // lambda is rebuilt only when the set, the flag or a color changes.
        val drawBlock = remember(rays, mirrored, colorStart, colorMid, colorEnd, colorOuter) {
            SunlightRaysDrawer(rays, frameState, mirrored, colorStart, colorMid, colorEnd, colorOuter)
        }
        return measuredModifier.drawWithContent(drawBlock)
    }

}
