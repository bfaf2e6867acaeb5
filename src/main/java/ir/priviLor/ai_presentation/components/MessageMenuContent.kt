package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import ir.privilor.ai_presentation.R
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function3

/**
 * 消息菜单内容 Function3：单个菜单项，点击交给 [AlertDialogContent2] 处理。
 */
class MessageMenuContent(
    private val coroutineScope: CoroutineScope,
    private val messageText: String,
    private val clipboard: Clipboard,
    private val menuExpandedState: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * A single copy menu item. The title and the content description come from the same string
     * resource.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.F(changed and 1, (changed and 0x11) != 16)) {
            val copyText = StringResources_androidKt.a(R.string.tiny_ai_chat_message_copy_menu_item_title, composer)
            val copyContentDescription =
                StringResources_androidKt.a(R.string.tiny_ai_chat_message_copy_menu_item_title, composer)
            val copyIcon = PainterResources_androidKt.a(R.drawable.tiny_ai_chat_icon_more_copy, 0, composer)
            // The handler is rebuilt when the scope, the text or the clipboard changes.
            // menuExpandedState is not a key, so a new state object alone keeps the old handler.
            val invalid = composer.changedInstance(coroutineScope) or
                composer.changed(messageText) or
                composer.changedInstance(clipboard)
            var copyHandler = composer.rememberedValue()
            if (invalid || copyHandler === Composer.Empty) {
                copyHandler = AlertDialogContent2(coroutineScope, messageText, clipboard, menuExpandedState)
                composer.updateRememberedValue(copyHandler)
            }
            moreVertItem(false, copyText, copyContentDescription, copyIcon, copyHandler as () -> Unit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
