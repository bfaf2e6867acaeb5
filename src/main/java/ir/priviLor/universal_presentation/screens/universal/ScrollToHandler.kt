/*
 * Scrolls the given scroll state, in a coroutine launched in the given scope, to the y of the
 * recorded offset whose index is parsed from the target string.
 */
package ir.privilor.universal_presentation.screens.universal

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls to the recorded item named by the given target. */
class ScrollToHandler(
    val scope: CoroutineScope,
    val offsets: SnapshotStateList<IntOffset>,
    val scrollState: ScrollState,
    val mode: Int
) : (String) -> Unit {

    override fun invoke(scrollTo: String) {
        scope.launch {
            // A non-numeric string, or an index with no recorded offset, leaves the scroll
            // position unchanged.
            val target = scrollTo.toIntOrNull()?.let { offsets.getOrNull(it) }
            if (target != null) {
                scrollState.animateScrollTo(target.y)
            }
        }
    }
}
