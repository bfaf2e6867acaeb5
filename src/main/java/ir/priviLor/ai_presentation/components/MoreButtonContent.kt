/*
 * Emits the label as bare children with no container of its own, so the caller's layout decides
 * how the text, the gap and the arrow line up.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_presentation.R
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/** A section's "more" button label: the word and an arrow after it. */
@Composable
fun MoreButtonContent(sizing: Sizing, spacing: Spacing) {
    Text(stringResource(R.string.more), style = MaterialTheme.typography.labelLarge)
    // The gap and the icon size both come from the shared spacing and sizing values through sdp,
    // so changing those values restyles every more label.
    Spacer(Modifier.width(spacing.tiny.sdp))
    // The arrow is auto-mirrored, so it flips in a right-to-left locale such as Persian; it has no
    // description because the text already names the button.
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(sizing.iconSize.sdp))
}
