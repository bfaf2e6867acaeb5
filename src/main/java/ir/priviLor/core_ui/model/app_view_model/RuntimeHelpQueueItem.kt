/*
 * One on-screen help hint: its route, title, and the target's position and size; only isShow can
 * change in place.
 */
package ir.privilor.core_ui.model.app_view_model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

data class RuntimeHelpQueueItem(
    val route: String,
    val targetRoute: String? = null,
    var isShow: Boolean = false,
    val id: Int,
    val title: String,
    val position: Offset,
    val targetSize: IntSize,
)
