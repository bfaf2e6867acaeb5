package ir.privilor.universal_presentation.components.universal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSpacing
import ir.privilor.universal_domain.model.response.universal.Slide

/** A banner card's face (written from bannerCard's call): the slide's name and description, light on a dark background. */
@Composable
fun BannerCardContent(isDarkBackground: Boolean, banner: Slide, isEnglish: Boolean) {
    val color = if (isDarkBackground) Color.White else MaterialTheme.colorScheme.onSurface
    Column(Modifier.padding(localSpacing.current.medium.sdp)) {
        Text(if (isEnglish) banner.nameEn else banner.nameFa, color = color, style = MaterialTheme.typography.titleSmall)
        Text(if (isEnglish) banner.descriptionEn else banner.descriptionFa, color = color, style = MaterialTheme.typography.bodySmall)
    }
}
