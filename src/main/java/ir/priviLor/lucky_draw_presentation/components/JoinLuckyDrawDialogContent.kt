/*
 * Lays out the join dialog as a rounded surface holding the draw's message, rendered as Markdown,
 * above a row with cancel and confirm buttons. The caller owns the dialog and reacts to the two
 * callbacks.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dev.jeziellago.compose.markdowntext.MarkdownText
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lucky_draw_presentation.R

/** The join dialog's body: the draw's terms ([message]), cancel and join. */
@Composable
fun JoinLuckyDrawDialogContent(modifier: Modifier, message: String, onCancelClick: () -> Unit, onJoinClick: () -> Unit) {
    val spacing = LocalSpacing.current
    Surface(modifier = modifier, shape = MaterialTheme.shapes.extraLarge) {
        // The spacing values are plain numbers turned into scaled sizes by sdp; large serves both
        // as the padding and as the gap between the message and the buttons.
        Column(modifier = Modifier.padding(spacing.large.sdp), verticalArrangement = Arrangement.spacedBy(spacing.large.sdp)) {
            MarkdownText(markdown = message, modifier = Modifier.fillMaxWidth(), style = MaterialTheme.typography.bodyMedium)
            // Both buttons get weight 1f, so they split the row's width equally; cancel is
            // text-only and join is a filled button.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
                TextButton(onClick = onCancelClick, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.cancel)) }
                Button(onClick = onJoinClick, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.confirm)) }
            }
        }
    }
}
