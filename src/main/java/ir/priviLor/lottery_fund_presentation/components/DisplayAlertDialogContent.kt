/*
 * Lays out the alert dialog's card as one centred column in a surface. Its rows hold the status
 * badge and optional close button, the yes and optional no buttons, and an optional extra-action
 * row. One isLoading flag drives both the badge and the yes button.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * The body of DisplayAlertDialog: the status badge (a spinner while loading), the close button when
 * the dialog is closeable, title and description, then the yes button, the no button when shown and
 * the extra action when it has a text.
 */
@Composable
fun AlertDialogContent2(
    sizing: Sizing,
    colors: ColorScheme,
    spacing: Spacing,
    title: String,
    description: String,
    isDark: Boolean,
    closeable: Boolean,
    isLoading: Boolean,
    showNo: Boolean,
    onCloseClicked: () -> Unit,
    noTitle: String,
    onYesClicked: () -> Unit,
    yesTitle: String,
    onExtraClicked: (() -> Unit)?,
    extraText: String,
    onExtraDismissed: () -> Unit,
) {
    // Tonal elevation is 4.sdp only when isDark and 0 otherwise, so the card is tinted in dark
    // theme and flat in light theme.
    Surface(shape = RoundedCornerShape(16.sdp), color = colors.surface, tonalElevation = if (isDark) 4.sdp else 0.sdp) {
        Column(
            modifier = Modifier.padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // SpaceBetween puts the badge at the start and the close button at the end. When
            // closeable is false, the badge sits alone at the start.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                StatusIndicator(Modifier, selected = true, isLoading = isLoading)
                if (closeable) CloseIconButton(onCloseClicked, Modifier)
            }
            Text(title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
            Text(description, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
            // Both buttons are weighted 1f, so they split the row. When showNo is false, the yes
            // button takes the whole width; otherwise each gets half, less the small gap.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
                LoadingActionButton(yesTitle, onYesClicked, Modifier.weight(1f), selected = true, isLoading = isLoading)
                // The no button reuses onCloseClicked, so it acts exactly like the close icon.
                if (showNo) ActionTextButton(noTitle, onCloseClicked, Modifier.weight(1f))
            }
            // The row needs both a callback and a non-empty extraText; if either is missing, the
            // row is left out.
            if (onExtraClicked != null && extraText.isNotEmpty()) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
                    ActionTextButton(extraText, onExtraClicked, Modifier.weight(1f))
                    // This second button reuses noTitle but calls onExtraDismissed rather than
                    // onCloseClicked.
                    ActionTextButton(noTitle, onExtraDismissed, Modifier.weight(1f))
                }
            }
        }
    }
}
