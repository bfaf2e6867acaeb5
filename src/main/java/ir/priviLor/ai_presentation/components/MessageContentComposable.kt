/*
 * Builds the inside of a chat message bubble: markdown text, an expandable item section, an action
 * button shown only while expandedState is true, and a dropdown menu driven by menuExpandedState.
 * Both states belong to the caller; this code reads them to decide what is shown and writes them
 * on expand and dismiss. invoke runs the body unless Compose reports unchanged inputs while
 * skipping.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import dev.jeziellago.compose.markdowntext.MarkdownText
import kotlinx.coroutines.CoroutineScope

/**
 * 消息内容（Markdown 渲染 + 操作按钮 + 下拉菜单）。
 */
class MessageContentComposable(
    private val isUser: Boolean,
    private val textColor: Long,
    private val messageText: String,
    private val onActionClick: (Any?) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val menuExpandedState: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val clipboard: ClipboardManager,
) : Function2<Composer, Int, Unit> {

    private val body: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) {
            // User messages allow up to 100 lines and other messages 6, so long replies are cut
            // off after six lines.
            val textMaxLines = if (isUser) 100 else 6
            // The text keeps bodyMedium's style but takes textColor and bodyLarge's font size.
            val responseStyle = MaterialTheme.typography.bodyMedium.copy(color = Color(textColor.toULong()),
                fontSize = MaterialTheme.typography.bodyLarge.fontSize)
            MarkdownText(markdown = messageText, style = responseStyle, maxLines = textMaxLines)
            val itemFontSize = MaterialTheme.typography.bodyLarge.fontSize
            // remember without keys keeps the lambda made on first composition, which writes the
            // expandedState it captured then.
            val onExpandedChange = remember { { nv: Boolean -> expandedState.value = nv } }
            messageItemContent(messageText, itemFontSize, 280f, onExpandedChange)
            if (expandedState.value) {
                // The lambda is keyed on onActionClick and isUser, so a new handler or role
                // rebuilds it; a click passes isUser to the handler.
                val onClick = remember(onActionClick, isUser) { { onActionClick(isUser) } }
                Button(onClick = onClick, modifier = Modifier.align(Alignment.End)) {
                    // Passing changed=0 means the label never skips and is redrawn on each
                    // recomposition of the button content.
                    CopyButtonLabel(textColor, isUser)(this, currentComposer, 0)
                }
            }

            val menuState = menuExpandedState
            // Dismissing writes false to the same state that expanded reads, which closes the
            // menu.
            val dismissAction = remember { { menuState.value = false } }
            DropdownMenu(
                expanded = menuState.value,
                onDismissRequest = dismissAction,
                properties = PopupProperties(focusable = true),
            ) {
                // Like the button label, the menu content is invoked with changed=0, so it never
                // skips.
                MessageMenuContent(coroutineScope, messageText, clipboard, menuState)(this, currentComposer, 0)
            }
        }
    }

    override operator fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when changed masked by 3 equals 2 and the composer is skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
