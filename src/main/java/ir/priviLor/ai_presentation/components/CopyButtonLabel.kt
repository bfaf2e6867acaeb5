/*
 * Supplies the content lambda of a Button row, showing one of two localized labels in the given
 * color. invoke checks the Compose changed flags and either runs the body or skips the whole
 * group.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ir.privilor.ai_presentation.R

/**
 * 按钮文字 Function3：根据 isUser 选择字符串并渲染 Text。
 */
class CopyButtonLabel(
    private val textColor: Long,
    private val isUser: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * User messages get the sendedText label and others get sendingText. The label is drawn in
     * textColor over the theme style.
     */
    private val body: @Composable () -> Unit = {
        val labelStringId = if (isUser) {
            R.string.tiny_ai_chat_message_copy_button_label_sendedText
        } else {
            R.string.tiny_ai_chat_message_copy_button_label_sendingText
        }
        Text(stringResource(labelStringId), color = Color(textColor.toULong()), style = MaterialTheme.typography.bodyMedium)
    }

    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The body is skipped only when the composer is skipping and changed masked by 0x11 equals
        // 16. Example: changed=16 while skipping skips the body; changed=0 always draws it.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            // Skipping jumps past the group, so the label last composed stays on screen unchanged.
            composer.skipToGroupEnd()
        }
    }
}
