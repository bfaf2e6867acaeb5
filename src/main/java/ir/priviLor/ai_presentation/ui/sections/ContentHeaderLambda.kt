/*
 * Emits a content header's chips: invoke draws the label chip when there is one, then one chip per
 * tag, in list order. Each chip goes through HeaderChip, which styles a Text with the theme's
 * secondary container colours and padding taken from the given Spacing.
 */
package ir.privilor.ai_presentation.ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * A content's header chips in its flow row: [label] (none when blank), then one chip per entry of [tags].
 * [kind] is the caller's.
 */
@OptIn(ExperimentalLayoutApi::class)
class ContentHeaderLambda(
    private val label: String?,
    private val spacing: Spacing,
    private val sizing: Sizing,
    private val tags: List<*>,
    @Suppress("unused") private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // isNullOrBlank covers both null and whitespace-only labels, so a label of only spaces
        // emits no chip rather than an empty pill.
        if (!label.isNullOrBlank()) HeaderChip(label)
        // Tags are typed List<*>, so each is shown through toString(); a null entry becomes the
        // text "null", and duplicate tags each get their own chip.
        tags.forEach { HeaderChip(it.toString()) }
    }

    @Composable
    private fun HeaderChip(text: String) {
        // Clip comes before background so the fill follows the small shape's corners, and padding
        // comes after so it sits inside the coloured area; spacing values go through sdp for
        // screen-scaled sizes.
        Text(
            text = text,
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colorScheme.secondaryContainer)
                .padding(horizontal = spacing.small.sdp, vertical = spacing.tiny.sdp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
