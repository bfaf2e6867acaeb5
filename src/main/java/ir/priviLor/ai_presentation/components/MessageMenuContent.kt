/*
 * Fills the message dropdown with one copy entry whose title, content description and icon come
 * from resources. Its click handler is built from the coroutine scope, message text, clipboard and
 * menu state, then passed to moreVertItem. invoke uses the same changed-flag check as the button
 * label to run or skip the body.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.privilor.ai_presentation.R
import kotlinx.coroutines.CoroutineScope

/**
 * 消息菜单内容 Function3：单个菜单项，点击交给 [AlertDialogContent2] 处理。
 */
class MessageMenuContent(
    private val coroutineScope: CoroutineScope,
    private val messageText: String,
    private val clipboard: ClipboardManager,
    private val menuExpandedState: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Title and content description both read the same string resource, so both show identical
     * text.
     */
    private val body: @Composable () -> Unit = {
        val copyText = stringResource(R.string.tiny_ai_chat_message_copy_menu_item_title)
        val copyContentDescription = stringResource(R.string.tiny_ai_chat_message_copy_menu_item_title)
        val copyIcon = painterResource(R.drawable.tiny_ai_chat_icon_more_copy)
        val copyHandler = remember(coroutineScope, messageText, clipboard) {
            AlertDialogContent2(coroutineScope, messageText, clipboard, menuExpandedState)
        }
        moreVertItem(false, copyText, copyContentDescription, copyIcon, copyHandler)
    }

    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when changed masked by 0x11 equals 16 while the composer is
        // skipping; otherwise the menu item is recomposed.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
