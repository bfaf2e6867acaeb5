/*
 * Runs on each layout of a help anchor. It turns the anchor's root-relative bounds into a
 * RuntimeHelpQueueItem for the fund details route and passes it to onShow only when its register
 * key differs from the last one sent.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.components.RuntimeHelpRegisterKey
import ir.privilor.core_ui.components.toRegisterKey
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem
import kotlin.math.roundToInt

class RuntimeHelpAnchorListener(
    val sizing: Sizing,
    val order: Int, val helpKey: String,
    val onShow: (RuntimeHelpQueueItem) -> Unit,
    val lastKey: MutableState<RuntimeHelpRegisterKey?>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // localToRoot of the zero offset gives the anchor's top-left corner in root coordinates,
        // and half the size is then added to reach the centre.
        val pos = coordinates.localToRoot(Offset.Zero)
        val item = RuntimeHelpQueueItem(
            route = "lottery_fund_screen_details",
            id = order,
            title = helpKey,
            // center of the anchor
            position = Offset(
                x = coordinates.size.width * 0.5f + pos.x,
                y = 0.5f * coordinates.size.height + pos.y,
            ),
            targetSize = IntSize(
                width = (coordinates.size.width / 1.2f).roundToInt(),
                height = (coordinates.size.height / 1.2f).roundToInt(),
            ),
        )
        val registerKey = item.toRegisterKey()
        // Storing the key before calling onShow means later layouts that produce an equal register
        // key send nothing, so onShow fires once per distinct key.
        if (lastKey.value != registerKey) {
            lastKey.value = registerKey
            onShow(item)
        }
    }
}
