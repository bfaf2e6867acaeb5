package ir.privilor.core_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/**
 * Message dialog of the server's base info (update, stop, notices): optional icon, title, text,
 * an optional note ([suffix], shown when [isVisible]) and up to two buttons. Taps outside close
 * it only when [dismissOnClickOutside]; the layout direction follows [isRtl].
 */
@Composable
fun BaseInfoAlertDialog(
    isRtl: Boolean,
    icon: Painter,
    title: String,
    text: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    extraButtonText: String,
    confirmText: String,
    onExtraButton: () -> Unit,
    onConfirm: () -> Unit,
    showExtraButton: Boolean,
    showConfirmButton: Boolean,
    dismissOnBackPress: Boolean,
    showIcon: Boolean,
    dismissOnClickOutside: Boolean,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    isVisible: Boolean = false,
    suffix: String = "",
    isExpanded: Boolean = false,
    onValueChange: (Any) -> Unit = {},
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = false, usePlatformDefaultWidth = false),
    ) {
        Box(modifier) {
            ClickableBoxContent(
                remember { MutableInteractionSource() }, dismissOnClickOutside, onDismiss, !isRtl, remember { MutableInteractionSource() },
                title, text, icon, extraButtonText, confirmText, showExtraButton, showConfirmButton, dismissOnBackPress, showIcon,
                maxLines, minLines, 0, isVisible, suffix, isExpanded, onValueChange, onExtraButton, onConfirm,
            )()
        }
    }
}

/**
 * The dialog's card. The names are those ClickableBoxContent passes: contentDescription and tag
 * are the extra and confirm button labels, isSelected and isChecked show those buttons,
 * isPressed shows the icon, onLongClick and onDoubleClick are the two buttons' actions.
 * isHighlighted (back-press dismissal) is the window's business and not read here.
 */
class BaseInfoAlertDialogLambda(
    private val interactionSource: MutableInteractionSource,
    private val title: String,
    private val subtitle: String,
    private val icon: Painter,
    private val contentDescription: String,
    private val tag: String,
    private val isSelected: Boolean,
    private val isChecked: Boolean,
    private val isHighlighted: Boolean,
    private val isPressed: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val styleIndex: Int,
    private val isVisible: Boolean,
    private val suffix: String,
    private val isExpanded: Boolean,
    private val onValueChange: (Any) -> Unit,
    private val onLongClick: () -> Unit,
    private val onDoubleClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val spacing = LocalSpacing.current
        val sizing = LocalSizing.current
        Surface(
            shape = RoundedCornerShape(sizing.dialogCornerRadius.sdp),
            // Taps on the card are consumed here, so they never reach the dismissing overlay.
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .clickable(interactionSource, null) {},
        ) {
            Column(
                Modifier.padding(spacing.huge.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (isPressed) InfoAlertImage(icon, title, Modifier.size(sizing.emptyStateIconSize.sdp))
                Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Text(
                    subtitle,
                    modifier = if (isExpanded) Modifier.heightIn(max = sizing.maxSheetHeight.sdp).verticalScroll(rememberScrollState()) else Modifier,
                    style = if (styleIndex == 0) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center,
                    maxLines = maxLines,
                    minLines = minLines,
                )
                if (isVisible) {
                    Text(suffix, Modifier.clickable { onValueChange(suffix) }, style = MaterialTheme.typography.labelSmall)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
                    if (isSelected) BaseInfoAlertDialogItem(contentDescription, true, 1, 1, onLongClick, Modifier.weight(1f))
                    if (isChecked) BaseInfoAlertDialogItem(tag, !isSelected, 1, 1, onDoubleClick, Modifier.weight(1f))
                }
            }
        }
    }
}

/** One of the dialog's buttons: filled when [isPrimary], outlined otherwise. */
@Composable
fun BaseInfoAlertDialogItem(text: String, isPrimary: Boolean, maxLines: Int, minLines: Int, onClick: () -> Unit, modifier: Modifier) {
    val label: @Composable () -> Unit = { Text(text, maxLines = maxLines, minLines = minLines, textAlign = TextAlign.Center) }
    if (isPrimary) Button(onClick, modifier) { label() } else OutlinedButton(onClick, modifier) { label() }
}

/** The dialog's picture; [text] describes it for accessibility. */
@Composable
fun InfoAlertImage(painter: Painter, text: String, modifier: Modifier) {
    Image(painter, contentDescription = text, modifier = modifier)
}

/** A label/value row of the dialog's info: the text of [labelRes] and [value] at the row's ends. */
@Composable
fun InfoValueRow(labelRes: Int, value: Int, modifier: Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(labelRes), style = MaterialTheme.typography.bodyMedium)
        Text(value.toString(), style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
    }
}

/** A tappable line of a dialog's text: [onClick] gets [text]; it is laid right to left when [isRtl]. */
@Composable
fun BaseInfoAlertDialog(modifier: Modifier, text: String, onClick: (String) -> Unit, isRtl: Boolean) {
    Text(text, modifier.clickable { onClick(text) }, textAlign = if (isRtl) TextAlign.Right else TextAlign.Left)
}
