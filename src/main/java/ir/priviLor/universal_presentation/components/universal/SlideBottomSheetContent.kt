/*
 * Lays out the body of a slide's bottom sheet: a media preview chosen by the slide type, a row
 * with the localized title and buttons, then the localized description. It owns no state; it reads
 * and flips the MutableState holders it is given, so the caller sees button presses and video end
 * through them, and reading them here recomposes the sheet when they change.
 */
package ir.privilor.universal_presentation.components.universal

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_domain.model.response.universal.Slide

@Composable
fun SlideBottomSheetContent(
  spacing: Spacing,
  slide: Slide,
  isEnglish: Boolean,
  hideVideo: MutableState<Boolean>,
  videoPlaying: MutableState<Boolean>,
  context: Context,
  pickerLauncher: ManagedActivityResultLauncher<Unit, Any?>,
  isEnabled: MutableState<Boolean>
) {
  Column(modifier = Modifier
    .fillMaxWidth()
    .padding(spacing.tiny.sdp)) {

    // Only video, image and file get a preview; any other type starts straight with the spacer.
    // 1.7777778 gives a 16:9 frame, and files use a strip four times as wide as tall.
    when (slide.type) {
      "video" -> if (!hideVideo.value)
        // The player leaves composition while hideVideo is true, and it clears videoPlaying when
        // the video ends.
        VideoThumbnailPlayer(
          modifier = Modifier
            .aspectRatio(1.7777778f)
            .fillMaxWidth(),
          slide.fullSource,
          onVideoEnd = { videoPlaying.value = false },
          playing = videoPlaying.value,
          false
        )

      "image" -> ImageThumbnail(
        url = slide.fullSource,
        modifier = Modifier
          .aspectRatio(1.7777778f)
          .fillMaxWidth(),
      )

      "file" -> FileThumbnail(
        url = slide.source,
        modifier = Modifier
          .aspectRatio(4f)
          .fillMaxWidth(),
      )

    }


    Spacer(modifier = Modifier.height(12.dp))

    Row(
      Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The title is cut to a single line with an ellipsis.
      Text(
        if (isEnglish) slide.nameEn else slide.nameFa,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium
      )

      Row {

        // The hide button flips hideVideo for video and image slides alike, though only the video
        // preview reads it; file slides get no such button.
        if (slide.type != "file")
          IconButton(
            onClick = {
              hideVideo.value = !hideVideo.value
            }
          ) {
            ClearIcon(
            )
          }
        Spacer(
          modifier = Modifier.width(spacing.medium.sdp)
        )
        // The share button is enabled only while isEnabled holds false, and it launches the picker
        // with no input.
        IconButton(
          onClick = { pickerLauncher.launch(Unit) },
          enabled = !isEnabled.value
        ) {
          ShareIcon(
          )
        }
      }
    }

    Spacer(modifier = Modifier.height(8.dp))
    Text(
      if (isEnglish) slide.descriptionEn else slide.descriptionFa,
      style = MaterialTheme.typography.bodyMedium
    )
  }
}
