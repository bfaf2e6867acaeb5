/*
 * Applies two Float states to a graphics layer: each invoke reads both State values and writes
 * them into the scope's alpha and scale, and mode decides which state drives which property.
 */
package ir.priviLor.familybank.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Only mode 2 changes the behaviour; modes 0, 1 and any other value give the same result. For
 * example, firstState 0.8 and secondState 1.0 give alpha 0.8 and scale 1.0, while mode 2 gives
 * scale 0.8 and alpha 1.0.
 */
class GraphicsLayerStateLambda(
    val firstState: State<Float>,
    val secondState: State<Float>,
    val mode: Int
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        // Mode 2 swaps the roles of the two states
        when (this.mode) {
            0 -> {
                scope.alpha = this.firstState.value
                scope.scaleX = this.secondState.value
                scope.scaleY = this.secondState.value
            }
            1 -> {
                scope.alpha = this.firstState.value
                scope.scaleX = this.secondState.value
                scope.scaleY = this.secondState.value
            }
            2 -> {
                // Here firstState feeds both scales, and secondState feeds only the alpha.
                scope.scaleX = this.firstState.value
                scope.scaleY = this.firstState.value
                scope.alpha = this.secondState.value
            }
            else -> {
                scope.alpha = this.firstState.value
                scope.scaleX = this.secondState.value
                scope.scaleY = this.secondState.value
            }
        }
    }
}
