/*
 * Turns a help queue item into a flat key holding its routes, id, rounded position, target size
 * and title.
 */
package ir.privilor.core_ui.components

import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem
import kotlin.math.roundToInt

data class RuntimeHelpRegisterKey(
    val route: String,
    val targetRoute: String?,
    val id: Int,
    val centerX: Int,
    val centerY: Int,
    val width: Int,
    val height: Int,
    val title: String
)

/**
 * Rounding to whole pixels makes the keys of items that differ by under half a pixel compare
 * equal.
 */
fun RuntimeHelpQueueItem.toRegisterKey() = RuntimeHelpRegisterKey(
    route, targetRoute, id, position.x.roundToInt(), position.y.roundToInt(), targetSize.width, targetSize.height, title,
)
