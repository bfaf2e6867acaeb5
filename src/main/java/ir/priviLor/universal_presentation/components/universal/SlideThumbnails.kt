package ir.privilor.universal_presentation.components.universal

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.AsyncImage

/**
 * A slide's video ([SlideBottomSheetContent]) in the platform's VideoView: plays while [playing],
 * pauses otherwise, calls [onVideoEnd] when it ends; [showControls] adds the platform's controls.
 */
@Composable
fun VideoThumbnailPlayer(modifier: Modifier, url: String, onVideoEnd: () -> Unit, playing: Boolean, showControls: Boolean) {
    AndroidView(
        factory = { context ->
            VideoView(context).apply {
                setVideoURI(Uri.parse(url))
                if (showControls) setMediaController(MediaController(context).also { it.setAnchorView(this) })
            }
        },
        modifier = modifier,
        update = { view ->
            view.setOnCompletionListener { onVideoEnd() }
            if (playing) view.start() else view.pause()
        }
    )
}

/** A slide's image, cropped to [modifier]'s bounds. */
@Composable
fun ImageThumbnail(url: String, modifier: Modifier) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}

/** A slide's file: a document icon and the file's name. */
@Composable
fun FileThumbnail(url: String, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Outlined.Description, contentDescription = null)
        Text(url.substringAfterLast('/'), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The sheet's hide-preview button icon. */
@Composable
fun ClearIcon() {
    Icon(Icons.Filled.Clear, contentDescription = null)
}

/** The sheet's share button icon. */
@Composable
fun ShareIcon() {
    Icon(Icons.Filled.Share, contentDescription = null)
}
