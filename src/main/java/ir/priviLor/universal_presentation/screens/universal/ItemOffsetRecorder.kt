package ir.privilor.universal_presentation.screens.universal

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset

/**
 * Stores the position of a laid-out item at [index] in [offsets], appending it
 * when the list is still shorter than the index. Every mode behaves the same.
 */
class ItemOffsetRecorder(
    val offsets: SnapshotStateList<IntOffset>,
    val index: Int,
    val mode: Int
) : (LayoutCoordinates) -> Unit {

    /**
     * Appends at the current end rather than at index, so slots match indices only when items are
     * first laid out in index order.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val position = layoutCoordinates.positionInRoot()
        if (offsets.size <= index) {
            offsets.add(position.toIntOffset())
        } else {
            offsets[index] = position.toIntOffset()
        }
    }
}
