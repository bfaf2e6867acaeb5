package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import dev.jeziellago.compose.markdowntext.MarkdownTextKt
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import outline.ComposeOutline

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
    private val clipboard: Clipboard,
) : Function2<Composer, Int, Unit> {

    /**
     * Column with 14/10dp padding holding the markdown text, the item content, an optional copy
     * button and the dropdown menu.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            val columnModifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp)
            val measurePolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.C()
            val materializedModifier = ComposedModifierKt.d(composer, columnModifier)
            val constructor = ComposeUiNode.Constructor
            // The node is emitted by hand. It is opened here, then gets its measure policy,
            // locals, key hash and modifier. endNode at the end closes it, and every child must be
            // emitted before that.
            if (composer.applier == null) {
                ComposablesKt.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.a(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.a(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert, or when the remembered value differs from
            // the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeOutline.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.a(composer, materializedModifier, ComposeUiNode.SetModifier)

            // User messages show up to 100 lines; other messages are cut at 6.
            val textMaxLines = if (isUser) 100 else 6
            val baseStyle = MaterialTheme.c(composer).m
            val fontSize = MaterialTheme.c(composer).l.a.b
            val responseStyle =
                TextStyle.a(baseStyle, textColor, fontSize, null, null, 0L, 4, 0, 0L, null, null, 16744444)
            MarkdownTextKt.a(
                messageText, null, 0L, true, textMaxLines, responseStyle, 0, false, 0L, 0L, 0L, false,
                composer, 3072, 16776934
            )
            val itemFontSize = MaterialTheme.c(composer).l.a.b
            // Remembered with no keys. The lambda keeps the expandedState from first composition,
            // so a different state object passed later is never written by it.
            var onExpandedChange = composer.rememberedValue()
            if (onExpandedChange === Composer.Empty) {
                onExpandedChange = { nv: Boolean ->
                    expandedState.value = nv
                }
                composer.updateRememberedValue(onExpandedChange)
            }
            messageItemContent(messageText, itemFontSize, 280f, onExpandedChange as (Boolean) -> Unit, composer, 28032)
            if (expandedState.value) {
                // Each branch passes its own key to composer.O. The composer.G() call after the if
                // runs for both branches.
                composer.O(-957038610)
                val buttonModifier = ColumnScopeInstance.a.b(Modifier, Alignment.End)
                // Rebuilt when onActionClick or isUser changes. It passes isUser to onActionClick.
                val invalid = composer.changed(onActionClick) or composer.changed(isUser)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { onActionClick(isUser) }
                    composer.updateRememberedValue(onClick)
                }
                ButtonKt.c(
                    onClick as () -> Unit, buttonModifier, false, null, null, null,
                    ComposableLambdaKt.c(1768144704, CopyButtonLabel(textColor, isUser), composer),
                    composer, 805306368, 508
                )
            } else {
                composer.O(-964156582)
            }
            composer.G()

            val menuState = menuExpandedState
            val menuExpanded = menuState.value
            // Remembered with no keys. It only ever clears the menuExpandedState captured at first
            // composition.
            var dismissAction = composer.rememberedValue()
            if (dismissAction === Composer.Empty) {
                dismissAction = { menuState.value = false }
                composer.updateRememberedValue(dismissAction)
            }
            AndroidMenu_androidKt.a(
                menuExpanded,
                dismissAction as () -> Unit,
                null,
                0L,
                null,
                PopupProperties(14, false),
                null,
                0L,
                0.0f,
                0.0f,
                null,
                ComposableLambdaKt.c(
                    817691149,
                    MessageMenuContent(coroutineScope, messageText, clipboard, menuState),
                    composer
                ),
                composer,
                196656,
                48,
                2012,
            )
            // Closes the node opened by startReusableNode. It must stay after the menu and all
            // other children.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
