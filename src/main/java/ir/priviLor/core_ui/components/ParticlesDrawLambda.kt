/*
 * Builds the drawing lambda for the image falling effect. It always draws the layer's own content
 * first, then draws the particle images over it only when a particle set exists.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

internal fun imageParticlesDrawer(
    particles: FallingParticles?,
    frameState: MutableIntState,
    bitmap: ImageBitmap,
    alpha: Float
): (ContentDrawScope) -> Unit = { drawScope: ContentDrawScope ->
    drawScope.drawContent()
    particles?.let { systems ->
        // Reading the frame counter ties this draw pass to the animation
        frameState.intValue
        val width = drawScope.size.width
        val height = drawScope.size.height
        // Clipping to the layer's own bounds keeps particles that drift past the edges from being
        // drawn outside it.
        drawScope.clipRect(0.0f, 0.0f, width, height) {
            systems.drawImages(drawScope, bitmap, alpha)
        }
    }
    Unit
}
