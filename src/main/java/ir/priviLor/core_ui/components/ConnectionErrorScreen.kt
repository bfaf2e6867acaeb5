/*
 * Fills its area with a centred column: an error-tinted cloud icon, a title, a message and a retry
 * button. While isLoading the button is disabled and shows a small spinner in place of its label,
 * so a second retry can't be sent.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/** Full-area notice that a request failed, with a retry button that spins while [isLoading]. */
@Composable
fun ConnectionErrorScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    title: String,
    message: String,
    buttonText: String,
    onRetry: () -> Unit,
) {
    // Spacing and sizing come from the app's composition locals and are turned into Dp with sdp.
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    // spacedBy with CenterVertically puts a fixed gap between children and centres the whole group
    // when it is shorter than the area.
    Column(
        modifier = modifier.fillMaxSize().padding(spacing.huge.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No content description, because the icon is decorative and the title below it carries
        // the meaning.
        Icon(Icons.Outlined.CloudOff, contentDescription = null, modifier = Modifier.size(sizing.emptyStateIconSize.sdp), tint = MaterialTheme.colorScheme.error)
        Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(message, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        Button(onClick = onRetry, enabled = !isLoading) {
            if (isLoading) CircularProgressIndicator(Modifier.size(sizing.inlineIconSize.sdp), strokeWidth = sizing.hairlineWidth.sdp * 2)
            else Text(buttonText)
        }
    }
}
