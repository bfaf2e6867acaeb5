/*
 * Holds one of two draw routines behind a single callback type, chosen by which constructor built
 * the instance. Both routines draw the wrapped content first. The particle routine then tints the
 * particles white inside the bounds. The shadow routine instead paints a gradient strip and a line
 * along the bottom edge.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

// Draw callback shared by two effects; `kind` selects particles (0) or the top bar shadow (1).
class ParticleShadowDrawer private constructor(
    private val kind: Int,
    private val target: Any?,
    private val alpha: Float,
    private val extra: Any?,
) : (ContentDrawScope) -> Unit {

    /**
     * Kind 1 stores the gradient as the target and the style as the extra.
     */
    constructor(gradient: LinearGradient, alpha: Float, style: TopBarShadowStyle) : this(1, gradient, alpha, style)

    /**
     * Kind 0 stores the particles as the target and the frame counter as the extra.
     */
    internal constructor(particles: FallingParticles?, frameState: MutableIntState, alpha: Float) :
        this(0, particles, alpha, frameState)

    override fun invoke(scope: ContentDrawScope) {
        when (kind) {
            0 -> {
                val particles = target as FallingParticles?
                val frameState = extra as MutableIntState
                scope.drawContent()
                // Before the particles exist, only the content is drawn.
                val effect = particles ?: return
                // Reading the counter inside the draw phase subscribes this draw to it, so each
                // change of the counter redraws the particles.
                frameState.intValue
                with(scope) {
                    val width = size.width
                    val height = size.height
                    // Clipping keeps particles that are partly outside the layout from painting
                    // beyond its bounds.
                    clipRect(0f, 0f, width, height) {
                        effect.drawTinted(scope, Color.White, alpha)
                    }
                }
            }

            else -> {
                val gradient = target as LinearGradient
                val style = extra as TopBarShadowStyle
                scope.drawContent()
                val shadowHeight = 1f
                // The strip begins 1 pixel above the bottom edge. Its height is 1 plus alpha, so
                // with alpha 0.5 it is 1.5 pixels tall and reaches past the edge.
                val shadowTop = scope.size.height - shadowHeight
                scope.drawRect(
                    brush = gradient,
                    topLeft = Offset(0f, shadowTop),
                    size = Size(scope.size.width, shadowHeight + alpha),
                )
                val lineTop = scope.size.height - shadowHeight
                // Drawn after the gradient, this line covers the same bottom pixel row in the
                // style's line color.
                scope.drawRect(
                    color = style.lineColor,
                    topLeft = Offset(0f, lineTop),
                    size = Size(scope.size.width, shadowHeight),
                )
            }
        }
    }
}
