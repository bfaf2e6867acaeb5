/*
 * Draws a node's own content first and then, when particles is non-null, reads the frame counter
 * and draws the particle images over it.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

internal class FallingParticlesDrawLambda(
    val particles: FallingParticles?,
    val frameState: MutableIntState,
    val topBitmap: ImageBitmap,
    val bottomBitmap: ImageBitmap,
    val colors: IntArray,
    val opacity: Float,
) : (ContentDrawScope) -> Unit {
    override fun invoke(p1: ContentDrawScope) {
        p1.drawContent()
        if (particles != null) {
            // Reading the state ties this draw pass to its changes
            frameState.intValue
            // clipRect with no bounds given clips to the whole draw size, so particle images
            // outside the node are cut off.
            p1.clipRect { particles.drawImagesWithVariants(p1, topBitmap, bottomBitmap, colors, opacity) }
        }
    }
}
