package ir.privilor.lottery_fund_presentation.screens.fund_usage

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The fund help's video at [url] in the platform's VideoView, with its media controls. */
@Composable
fun VideoPlayer(url: String, modifier: Modifier) {
    AndroidView(
        factory = { context ->
            VideoView(context).apply {
                setMediaController(MediaController(context).also { it.setAnchorView(this) })
                setVideoURI(Uri.parse(url))
            }
        },
        modifier = modifier.aspectRatio(16f / 9f),
    )
}

/** The video at [url] as a 16:9 play tile; a tap starts it in [VideoPlayer]. */
@Composable
fun VideoPreview(url: String, modifier: Modifier) {
    var playing by remember(url) { mutableStateOf(false) }
    if (playing) {
        VideoPlayer(url, modifier)
    } else {
        Box(
            modifier.aspectRatio(16f / 9f).background(MaterialTheme.colorScheme.surfaceVariant).clickable { playing = true },
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
