/*
 * Acts as a callback taking layout coordinates that writes a dp value into shared Compose state
 * each time it runs, so anything reading that state recomposes with the new size. All three id
 * branches perform the same arithmetic, so the id does not change the result.
 */
package ir.privilor.login_presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Stores the measured height minus the given offset, in dp.
class DpWidthUpdater (
    private val sizeState: MutableState<Dp>,
    private val density: Density,
    private val offset: Float,
    private val id: Int,
) : (LayoutCoordinates) -> kotlin.Unit {
    override operator fun invoke(c: LayoutCoordinates) {
        when (id) {
            0 -> {
                with(density) {
                    // The height is in pixels, so the offset is converted from dp to pixels first;
                    // at density 2, a height of 300 px and an offset of 20 give 300 - 40 = 260 px,
                    // stored as 130 dp, and an offset larger than the height stores a negative
                    // value.
                    val pixels = c.size.height - offset.dp.toPx()
                    val lower = pixels.toDp()
                    sizeState.value = lower
                }
            }

            1 -> {
                with(density) {
                    val pixels = c.size.height - offset.dp.toPx()
                    val lower = pixels.toDp()
                    sizeState.value = lower
                }
            }

            else -> {
                with(density) {
                    val pixels = c.size.height - offset.dp.toPx()
                    val lower = pixels.toDp()
                    sizeState.value = lower
                }
            }
        }
    }
}
