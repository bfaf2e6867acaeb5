/*
 * Returns a composable lambda for an AnimatedVisibility scope that draws a circular progress
 * indicator at the given size, in the theme's primary color, using metrics.borderWidth as its
 * stroke width.
 */
package ir.privilor.core_ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@JvmName("AnimatedProgressContent")
internal fun animatedProgressContent(
    indicatorSize: Dp,
    metrics: SharedChatInputMetrics
): @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.size(indicatorSize),
        color = MaterialTheme.colorScheme.primary,
        strokeWidth = metrics.borderWidth
    )
}
