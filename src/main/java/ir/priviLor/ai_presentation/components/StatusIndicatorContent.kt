/*
 * Provides two small status visuals. One is a check icon or a spinner, chosen by visualVariant
 * inside an animated-visibility block. The other is a loading placeholder list used as a lazy list
 * item. Sizes come from Sizing values converted with sdp, except the check icon.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.universal_presentation.components.comments.content.LoadingCommentsList

@Composable
fun AnimatedVisibilityScope.StatusIndicatorContent(
    visualVariant: Int,
    sizing: Sizing
) {
    when (visualVariant) {
        0 -> {
            // The check icon has a fixed 18 sdp size and is tinted with the theme's primary color.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(18.sdp),
                tint = MaterialTheme.colorScheme.primary
            )
        }

        // Variant 1 and any other value show the same spinner, sized from sizing.p70.
        1 -> {
            CircularProgressIndicator(
                modifier = Modifier.size(sizing.p70.sdp)
            )
        }

        else -> {
            CircularProgressIndicator(
                modifier = Modifier.size(sizing.p70.sdp)
            )
        }
    }
}

@Composable
fun LazyItemScope.StatusIndicatorLoadingItem(sizing: Sizing) {
    // The placeholder's height comes from sizing.p120.
    LoadingCommentsList(
        modifier = Modifier.height(sizing.p120.sdp)
    )
}
