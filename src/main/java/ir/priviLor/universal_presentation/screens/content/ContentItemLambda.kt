/*
 * Renders one lazy-list row: an image loaded asynchronously, optional animated overlays and a
 * dimming layer stacked over it, and, when the service status is limited, a localized message
 * below. Every input is fixed at construction and read by itemContent. invoke runs that body with
 * the Composer it receives, so an instance can serve as a lazy item's content function.
 */
package ir.privilor.universal_presentation.screens.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.components.ServiceMessageSection
import ir.privilor.core_ui.components.dpToPx
import ir.privilor.core_ui.components.summerSunlight
import ir.privilor.core_ui.components.withBlossoms
import ir.privilor.core_ui.components.withFallingImages
import ir.privilor.core_ui.components.withSnowfall
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.R

/**
 * With kind 0 the payload must be a Content; with any other kind it must be a String or null, or
 * the cast in itemContent throws.
 */
class ContentItemLambda(
    val serviceStatus: ServiceStatus?,
    val isEnglish: Boolean,
    val payload: Any?,
    val snowCount: Int,
    val sizing: Sizing,
    val rainCount: Int,
    val sparkCount: Int,
    val glowCount: Int,
    val highlight: Boolean,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * The fields are copied into locals once, and the rest of the body reads only those locals.
     */
    private val itemContent: @Composable () -> Unit = {
        // Kind 0 shows the first slide of a Content, any other kind an image URL.
        val item = if (this.kind == 0) (this.payload as Content).slid.firstOrNull()?.fullImageUrl else this.payload as String?
        val status = this.serviceStatus
        val isEnglish = this.isEnglish
        val highlight = this.highlight
        val snowCount = this.snowCount
        val sizing = this.sizing
        val rainCount = this.rainCount
        val sparkCount = this.sparkCount
        val glowCount = this.glowCount
        Column {
            // Every overlay below uses matchParentSize, so it takes the image's measured size and
            // never makes the Box larger.
            Box(modifier = Modifier.fillMaxWidth(1.0f)) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(item).build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(1.0f).background(
                        color = MaterialTheme.colorScheme.primaryContainer,
                        shape = RectangleShape
                    ),
                    placeholder = painterResource(R.drawable.placeholder_offline),
                    error = painterResource(R.drawable.placeholder_error),
                    contentScale = ContentScale.FillWidth,
                )
                // Each count above zero turns on its effect, with sizes converted from scaled dp
                // to pixels; zero or a negative count leaves a plain Modifier.
                val snowModifier = if (snowCount > 0) Modifier.matchParentSize().withBlossoms(dpToPx(sizing.blossomWidth.sdp), dpToPx(sizing.blossomHeight.sdp), snowCount) else Modifier
                val rainModifier = if (rainCount > 0) Modifier.matchParentSize().withSnowfall(dpToPx(sizing.flakeWidth.sdp), dpToPx(sizing.flakeHeight.sdp), rainCount) else Modifier
                val sparkModifier = if (sparkCount > 0) Modifier.matchParentSize().withFallingImages(sparkCount, dpToPx(sizing.flakeWidth.sdp), dpToPx(sizing.flakeHeight.sdp), 0.8f) else Modifier
                // Disabled effects add an empty Modifier, so then() skips them; for example,
                // snowCount 0 and rainCount 5 give only the withSnowfall layer.
                val finalModifier = snowModifier.then(rainModifier).then(sparkModifier)
                    .then(if (glowCount > 0) Modifier.matchParentSize().summerSunlight(highlight, glowCount) else Modifier)
                Box(modifier = finalModifier)
                // A highlighted row gets a 20%-alpha dark gray wash on top of the image and its
                // effects.
                val highlightBackgroundColor = if (highlight) Color.DarkGray.copy(alpha = 0.2f) else Color.Transparent
                Box(modifier = Modifier.matchParentSize().background(color = highlightBackgroundColor, shape = RectangleShape))
            }
            // A null status or any other type shows no message.
            if (status?.type == "CONTENT_LIMITED") {
                // A missing title in the chosen language falls back to an empty string.
                val stopTitle = if (isEnglish) status?.stopTitleEn ?: "" else status?.stopTitleFa ?: ""
                // An active status uses the primary container colors and an inactive one uses the
                // error container colors.
                val headerColor = if (status != null && status.isActive) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.errorContainer
                val contentColor = if (status != null && status.isActive) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onErrorContainer
                ServiceMessageSection(stopTitle, systemContainerColor = headerColor, systemTextColor = contentColor)
            }
        }
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body runs unless both masked bits of changed report no change and the composer is
        // allowed to skip.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // The composable body compiles to a function of (Composer, Int).
            @Suppress("UNCHECKED_CAST")
            (itemContent as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            // Skipping keeps the row's earlier output without running the body again.
            composer.skipToGroupEnd()
        }
    }
}
