/*
 * Builds a runtime help entry for one of the first four tabs from a layout callback, anchored at
 * the center of the measured element. TabRowContent passes an instance to onGloballyPositioned, so
 * invoke runs after each layout pass of that chip. The index picks the id and text, the
 * coordinates supply position and size, and the shared lastKey lets only changed entries reach
 * onItemChanged.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.components.RuntimeHelpRegisterKey
import ir.privilor.core_ui.components.toRegisterKey
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem
import kotlin.math.roundToInt

class HelpPositionListener(
    private val index: Int,
    private val firstHelpText: String,
    private val secondHelpText: String,
    private val thirdHelpText: String,
    private val fourthHelpText: String,
    private val sizing: Sizing,
    private val onItemChanged: (RuntimeHelpQueueItem) -> Unit,
    private val lastKey: MutableState<RuntimeHelpRegisterKey?>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Index 0 to 3 maps to id 1 to 4 and the matching help text. Position and size start at
        // zero and are replaced once the coordinates are read.
        val item = when (index) {
            0 -> RuntimeHelpQueueItem(
                "lottery_fund_screen_details",
                id = 1,
                title = firstHelpText,
                position = Offset.Zero,
                targetSize = IntSize.Zero
            )

            1 -> RuntimeHelpQueueItem(
                "lottery_fund_screen_details",
                id = 2,
                title = secondHelpText,
                position = Offset.Zero,
                targetSize = IntSize.Zero
            )

            2 -> RuntimeHelpQueueItem(
                "lottery_fund_screen_details",
                id = 3,
                title = thirdHelpText,
                position = Offset.Zero,
                targetSize = IntSize.Zero
            )

            3 -> RuntimeHelpQueueItem(
                "lottery_fund_screen_details",
                id = 4,
                title = fourthHelpText,
                position = Offset.Zero,
                targetSize = IntSize.Zero
            )


            else -> null
        }
        // Any other index gives null, so the listener does nothing for a fifth or later tab.
        if (item != null) {
            val position = layoutCoordinates.localToRoot(Offset.Zero)
            val size = layoutCoordinates.size.toSize()
            // The center is the top-left corner in root coordinates plus half the size. For
            // example, a top-left of (100, 40) with a size of 200x60 gives (200, 70).
            val center = position + Offset(size.width / 2, size.height / 2)

            // The target size is the element size divided by 1.2 and rounded, so 200x60 becomes
            // 167x50.
            val updatedItem = item.copy(
                position = center,
                targetSize = IntSize(
                    width = (layoutCoordinates.size.width / 1.2f).roundToInt(),
                    height = (layoutCoordinates.size.height / 1.2f).roundToInt(),
                )
            )

            val newKey = updatedItem.toRegisterKey()
            // Layout passes repeat often. The key is stored before the callback and compared on
            // each pass, so an unchanged key sends nothing again.
            if (lastKey.value != newKey) {
                lastKey.value = newKey
                onItemChanged(
                    updatedItem
                )
            }
        }
    }
}
