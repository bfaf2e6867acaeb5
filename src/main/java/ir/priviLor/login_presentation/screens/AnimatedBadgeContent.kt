/*
 * Shows a badge that switches between a spinner and an icon, driven by a pair whose first value
 * says whether loading is in progress and whose second is a drawable resource id. While loading, a
 * 50 sdp progress indicator in the theme's primary color appears. Otherwise the icon is drawn at
 * 30 sdp, scaled to fit, with the content description given at construction.
 */
package ir.privilor.login_presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing

class AnimatedBadgeContent (
    private val sizing: Sizing,
    private val contentDescription: String,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        badgeState: Pair<Boolean, Int>,
    ) {
        val (isLoading, badgeIcon) = badgeState
        if (isLoading) {
            checkCodeIndicator(
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(50.sdp)
            )
        } else {
            // The Int from the pair is passed straight to painterResource, so it must name an
            // existing drawable whenever loading is false.
            val resId1 = badgeIcon
            Image(
                painter = painterResource(resId1),
                contentDescription = contentDescription,
                modifier = Modifier.size(30.sdp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/** The check-code badge's spinner, as [AnimatedBadgeContent] calls it. */
@Composable
fun checkCodeIndicator(color: Color, modifier: Modifier) {
    CircularProgressIndicator(modifier = modifier, color = color)
}
