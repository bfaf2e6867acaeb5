package ir.priviLor.familybank.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Both values are read on each invoke rather than kept from construction, so every call uses the
 * current state.
 */
class GraphicsLayerStateLambda(
    val firstState: State<Float>,
    val secondState: State<Float>,
    val mode: Int
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        // Mode 2 swaps the roles of the two states
        when (this.mode) {
            // Modes 0 and 1, and any mode other than 2, make these same three calls.
            0 -> {
                scope.c(this.firstState.value)
                scope.B(this.secondState.value)
                scope.o(this.secondState.value)
            }
            1 -> {
                scope.c(this.firstState.value)
                scope.B(this.secondState.value)
                scope.o(this.secondState.value)
            }
            2 -> {
                // Here firstState feeds both B and o, and secondState feeds only c.
                scope.B(this.firstState.value)
                scope.o(this.firstState.value)
                scope.c(this.secondState.value)
            }
            else -> {
                scope.c(this.firstState.value)
                scope.B(this.secondState.value)
                scope.o(this.secondState.value)
            }
        }
    }
}
