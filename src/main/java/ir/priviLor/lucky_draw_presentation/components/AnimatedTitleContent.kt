/*
 * Renders a single title string as one bold, non-wrapping line for an animated-content transition.
 * Padding comes from the spacing the class was built with, and the text color depends on the
 * highlighted flag.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

/**
 * Content of an [androidx.compose.animation.AnimatedContent] that renders
 * each target title as a single bold line.
 */
class AnimatedTitleContent(
    val spacing: Spacing,
    val highlighted: Boolean,
    val colorScheme: ColorScheme
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        targetValue: String
    ) {
        // softWrap = false together with maxLines = 1 keeps a long title on one line; any overflow
        // is cut off rather than wrapped.
        Text(
            text = targetValue,
            modifier = Modifier.padding(spacing.large.sdp, spacing.small.sdp),
            color = if (highlighted) {
                // A highlighted title uses onSurfaceVariant at 62% opacity, so it reads more muted
                // than the solid onSurface used otherwise.
                colorScheme.onSurfaceVariant.copy(alpha = 0.62f)
            } else {
                colorScheme.onSurface
            },
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold,
            softWrap = false,
            maxLines = 1,
        )
    }
}
