/*
 * Lays out a full-width rounded card for a transaction prompt: an icon, a title kept to two lines,
 * an optional subtitle, a slot for the caller's content, and a bottom row of one or two buttons.
 * All padding comes from the passed Spacing values scaled through sdp. The composable keeps no
 * state of its own, and every click goes straight to the caller's lambdas.
 */
package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

/**
 * Callers pass empty values to drop parts of the card. A blank subtitle hides its Text, an empty
 * actionLabel leaves only the value button, and a null content adds nothing between the subtitle
 * and the buttons.
 */
@Composable
fun TransactionCardContent(
    title: String,
    value: String,
    actionLabel: String,
    subtitle: String,
    content: (@Composable () -> Unit)?,
    onValueClicked: () -> Unit,
    onActionClick: () -> Unit,
    spacing: Spacing,
    shouldClickable: Boolean,
) {
    // Read once, so the surface, text and border colours below all come from the same theme
    // scheme.
    val colorScheme = MaterialTheme.colorScheme
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.sdp),
        color = colorScheme.surface,
        tonalElevation = 5.sdp,
        shadowElevation = 16.sdp,
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.3f))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.extraLarge.sdp, vertical = spacing.extraLarge.sdp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            DialogIcon()

            Text(
                text = title,
                color = colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.padding(top = spacing.small.sdp),
            )

            // The check is isNotBlank, so a subtitle of only spaces is hidden too. The actionLabel
            // below is checked with isNotEmpty instead, so spaces there still count.
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing.medium.sdp),
                )
            }

            // The caller's slot sits after the subtitle and before the button row; when it is
            // null, the Column adds no extra space.
            content?.invoke()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.large.sdp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            ) {
                // With an action label, both buttons take weight 1f and split the row equally,
                // with spacing.medium between them. A label made only of spaces still shows this
                // button.
                if (actionLabel.isNotEmpty()) {
                    AlertDialogButton(
                        label = actionLabel,
                        modifier = Modifier
                            .weight(1f),
                        onClick = onActionClick,
                        enabled = true,
                    )
                }

                // The value button always appears, using value as its label, and shouldClickable
                // decides whether it reacts, while the action button is always enabled. Without an
                // action it fills the row width instead of taking a weight.
                AlertDialogButton(
                    label = value,
                    enabled = shouldClickable,
                    onClick = onValueClicked,
                    modifier = if (actionLabel.isNotEmpty()) Modifier.weight(1f) else Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
