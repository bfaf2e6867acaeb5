/*
 * Fills the inside of two kinds of loading-aware containers. One `invoke` operator runs in a Row
 * scope and the other in a Column scope, so the caller's scope decides which one is used. Both
 * read the `loading` flag fixed at construction and show a progress spinner in place of the static
 * content. Spacing and sizing tokens are turned into scaled dp through `sdp`.
 */
package app.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.R
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * Holds only constructor values, so a new instance is needed whenever `loading` changes between
 * compositions.
 */
class ButtonContent(
    private val loading: Boolean,
    private val spacing: Spacing,
    private val sizing: Sizing,
) {

    /**
     * Accepts the same values with sizing before spacing. Overload resolution works because
     * `Spacing` and `Sizing` are distinct types, and both orders produce the same object.
     */
    constructor(loading: Boolean, sizing: Sizing, spacing: Spacing) : this(loading, spacing, sizing)

    // Content of a button: a spinner while loading, otherwise a star icon with a label.
    @Composable
    operator fun RowScope.invoke() {
        // While loading, the spinner fully replaces the icon and label, so no text is measured or
        // shown.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(sizing.spinnerSize.sdp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.sdp,
            )
        } else {
            // The nested Row keeps the icon and label together as one centered group inside the
            // caller's row, whatever arrangement the outer row uses.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(16.sdp),
                )
                // One line with ellipsis keeps the button height fixed when a translated label is
                // longer than the available width.
                Text(
                    text = stringResource(R.string.core_ui_button_default),
                    modifier = Modifier.padding(horizontal = spacing.small.sdp),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }

    // Content of an elevated card: a faded spinner while loading, otherwise a centered text.
    @Composable
    operator fun ColumnScope.invoke() {
        // Both branches use the same vertical padding, so the card keeps a similar height when
        // `loading` flips.
        val pv = spacing.medium
        if (loading) {
            // `align` is available only because this runs as a ColumnScope extension. The spinner
            // shares the text's 50% faded color.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(vertical = pv.sdp)
                    .align(Alignment.CenterHorizontally)
                    .size(sizing.spinnerSize.sdp),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
            )
        } else {
            Text(
                text = stringResource(R.string.core_ui_button_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = pv.sdp),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
