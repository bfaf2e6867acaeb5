/*
 * Writes an integer into a shared MutableIntState from a callback value. Type 0 takes an IntSize's
 * width, 1 takes an Int as it is, and any other type takes a LayoutCoordinates' height.
 */
package app.ui.lambdas

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class SizeStateUpdater(
    val state: MutableIntState,
    val type: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            // A value whose class does not match type throws ClassCastException.
            0 -> state.intValue = (value as IntSize).width
            1 -> state.intValue = value as Int
            else -> state.intValue = (value as LayoutCoordinates).size.height
        }
    }
}
