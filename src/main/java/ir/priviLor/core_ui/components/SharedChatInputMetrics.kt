/*
 * Bundles two rounded shapes and a set of Dp sizes (heights, paddings, icon sizes, border width
 * and elevations) into one immutable value, so callers pass a single parameter and Compose can
 * compare instances by field equality.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class SharedChatInputMetrics(
    val containerShape: RoundedCornerShape,
    val bubbleShape: RoundedCornerShape,
    val inputMinHeight: Dp,
    val inputHorizontalPadding: Dp,
    val inputVerticalPadding: Dp,
    val bannerHorizontalPadding: Dp,
    val bannerVerticalPadding: Dp,
    val bannerIconSize: Dp,
    val bannerInnerSpacing: Dp,
    val sendIconSize: Dp,
    val borderWidth: Dp,
    val containerElevation: Dp,
    val sendButtonElevation: Dp,
    val containerBottomPadding: Dp,
    val sendButtonBottomPadding: Dp,
)
