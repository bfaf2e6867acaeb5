/*
 * Renders a placeholder for screens with nothing to show: a faded illustration above a centered
 * title, with the group centered in all available space.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.R

@Composable
fun EmptyScreen(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_gallery_vulcan,
    title: String
) {
    val spacing = LocalSpacing.current
    // Bottom padding shrinks the area the centered content sits in, so the group moves up by half
    // of spacing.giant, scaled through sdp.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = spacing.giant.sdp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration takes 35% of the column width at half opacity, and reuses the title as
        // its content description.
        Image(
            painter = painterResource(id = icon),
            contentDescription = title,
            modifier = Modifier
                .fillMaxWidth(0.35f)
                .alpha(0.5f)
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        // The title is held to 70% width and centered, so long titles wrap into a narrow block;
        // only bodyLarge's font size is applied.
        @Suppress("DEPRECATION")
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(0.7f),
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            textAlign = TextAlign.Center
        )
    }
}
