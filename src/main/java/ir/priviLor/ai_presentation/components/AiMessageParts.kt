package ir.privilor.ai_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.aicontent.AiContentActionHandler
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_domain.model.response.Content
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The copy menu item's click: puts [messageText] on the clipboard and closes the menu. */
class AlertDialogContent2(
    private val coroutineScope: CoroutineScope,
    private val messageText: String,
    private val clipboard: ClipboardManager,
    private val menuExpandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { clipboard.setText(AnnotatedString(messageText)) }
        menuExpandedState.value = false
    }
}

/** A menu item with an icon; a [selected] one is drawn in the error colour. */
@Composable
fun moreVertItem(selected: Boolean, title: String, iconContentDescription: String, icon: Painter, onClick: () -> Unit) {
    val color = if (selected) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
    DropdownMenuItem(
        text = { Text(title, color = color, style = MaterialTheme.typography.bodyMedium) },
        leadingIcon = { Icon(icon, contentDescription = iconContentDescription, tint = color) },
        onClick = onClick,
    )
}

/**
 * Tells [onExpandedChange] whether the message, set on one line at [fontSize] (half an em a
 * character), is wider than [maxWidth] dp: a long message gets the copy button under it.
 */
@Composable
fun messageItemContent(messageText: String, fontSize: TextUnit, maxWidth: Float, onExpandedChange: (Boolean) -> Unit) {
    LaunchedEffect(messageText, fontSize, maxWidth) { onExpandedChange(messageText.length * fontSize.value / 2 > maxWidth) }
}

/**
 * One content card of a horizontal list: the grid card of [content] under its provider's name
 * ([categoryName]) with its usages as tags; a tap hands the content to [onContentClick] (id,
 * provider name, usage ids, image, title, description, type).
 */
@Composable
fun scrollableContentHorizontalItem(
    modifier: Modifier,
    isSelected: Boolean,
    categoryName: String,
    usages: List<String>,
    content: Content,
    english: Boolean,
    onContentClick: Function7<*, *, *, *, *, *, *, *>,
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val onClick = remember(content, onContentClick, english, categoryName) {
        AiContentActionHandler(content, onContentClick, english, categoryName, 3)
    }
    val iconColor = MaterialTheme.colorScheme.onSurfaceVariant
    val premiumColor = MaterialTheme.colorScheme.tertiary
    Card(
        modifier = modifier.width(220.sdp).clickable { onClick.invoke() },
        border = if (isSelected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        ContentCardLambda(spacing, categoryName, sizing, content, usages, iconColor, premiumColor, english)(this, currentComposer, 0)
    }
}
