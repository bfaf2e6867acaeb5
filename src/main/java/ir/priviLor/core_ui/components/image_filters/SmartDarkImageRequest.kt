package ir.privilor.core_ui.components.image_filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest

/**
 * The image request of a category picture; one request per URL and theme ([usePreviewImage]: the
 * callers pass whether the picture sits on a dark background), so a theme change loads it again.
 */
@Composable
fun rememberSmartDarkImageRequest(imageUrl: String?, usePreviewImage: Boolean): ImageRequest {
    val context = LocalPlatformContext.current
    return remember(imageUrl, usePreviewImage) { ImageRequest.Builder(context).data(imageUrl).build() }
}
