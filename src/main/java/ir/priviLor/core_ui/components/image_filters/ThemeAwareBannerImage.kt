/*
 * Loads a remote banner through Coil's AsyncImage. Under a dark colour scheme it applies a
 * Modulate tint, which multiplies the picture's colours by a light grey so it comes out dimmer;
 * under a light scheme the image is drawn unfiltered.
 */
package ir.privilor.core_ui.components.image_filters

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** A remote banner image, toned down under a dark colour scheme so it does not glare. */
@Composable
fun ThemeAwareBannerImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // A scheme counts as dark when its background's relative luminance is below one half, so a
    // custom scheme with a dark background is also dimmed.
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = if (isDark) ColorFilter.tint(Color(0xFFD0D0D0), BlendMode.Modulate) else null,
    )
}
