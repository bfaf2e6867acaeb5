/*
 * Applies alpha and a uniform X/Y scale to a graphics layer, reading both from State holders each
 * time it runs.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerLambda(
    private val alpha: State<Number>,
    private val scale: State<Number>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        with(scope) {
            // The qualified this selects the State field, since the scope's own alpha shadows it.
            this.alpha = this@GraphicsLayerLambda.alpha.value.toFloat()
            scaleX = scale.value.toFloat()
            scaleY = scale.value.toFloat()
        }
    }

}
