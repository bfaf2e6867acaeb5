package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import ir.privilor.ai_presentation.R

/**
 * 按钮文字 Function3：根据 isUser 选择字符串并渲染 Text。
 */
class CopyButtonLabel(
    private val textColor: Long,
    private val isUser: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * User messages get the sendedText label and others get sendingText. Each pairs with its own
     * groupKey. The label is drawn in textColor over the theme style.
     */
    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.F(changed and 1, (changed and 0x11) != 16)) {
            val groupKey: Int
            val labelStringId: Int
            if (isUser) {
                groupKey = 1320046483
                labelStringId = R.string.tiny_ai_chat_message_copy_button_label_sendedText
            } else {
                groupKey = 1320162578
                labelStringId = R.string.tiny_ai_chat_message_copy_button_label_sendingText
            }
            val label = com.google.common.util.concurrent.b.h(composer, groupKey, labelStringId, composer)
            val style = MaterialTheme.c(composer).m
            TextKt.b(
                label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 0, 0, 65530
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
