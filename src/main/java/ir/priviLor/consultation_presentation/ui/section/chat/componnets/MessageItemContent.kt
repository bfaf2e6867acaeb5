/*
 * Renders one chat message as a rounded bubble and gives it a long-press menu with a copy item.
 * MessageItemContent uses isFromMe to choose the colors, border and corner shape. It draws an
 * outline behind the bubble with BubbleOutlineDrawer and shows the text through MessageMarkdown
 * inside a Surface. One remembered MutableState controls whether the menu is open: a long press
 * sets it, dismissing the menu clears it, and the copy block clears it before it writes the
 * message text to the clipboard.
 */
package ir.privilor.consultation_presentation.ui.section.chat.componnets

import android.content.ClipData
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.privilor.ai_presentation.components.BubbleOutlineDrawer
import ir.privilor.consultation_domain.model.response.messages.Message
import ir.privilor.consultation_presentation.R
import ir.privilor.core_ui.components.MoreVertPainterItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller's modifier goes on the outer Box, not on the Surface, so any size or padding it adds
 * wraps the bubble and the outline drawn behind it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageItemContent(
    isFromMe: Boolean,
    othersBubbleColor: Color,
    myBubbleColor: Color,
    message: Message,
    onDeleteMessageClicked: () -> Unit,
    modifier: Modifier
) {
    // Holds whether the menu is open, and remember keeps it across recompositions.
    val isDropdownExpanded = remember { mutableStateOf(false) }
    // The clipboard is read here because composition locals can only be read during composition,
    // while the copy runs later from a click callback.
    val clipboard: ClipboardManager = LocalClipboardManager.current
    // Because the scope comes from rememberCoroutineScope, it is cancelled when this item leaves
    // the composition, which also ends any copy launched in it.
    val scope = rememberCoroutineScope()
    val materialColors = MaterialTheme.colorScheme
    val bubbleColor = if (isFromMe) myBubbleColor else othersBubbleColor
    val textColor = if (isFromMe) materialColors.onSurface else materialColors.onPrimaryContainer
    // Own bubbles get a 72% outline-variant border and others get a faint 16% primary tint, so the
    // two sides still differ when the bubble colors match.
    val borderColor = if (isFromMe) materialColors.outlineVariant.copy(alpha = 0.72f)
    else materialColors.primary.copy(alpha = 0.16f)
    // The tail corner is the bottom-start one for own messages and the bottom-end one for others
    val bubbleShape = if (isFromMe)
        // The small 7 dp corner marks where the bubble points; the other three corners are 22 dp.
        RoundedCornerShape(
            topStart = 22.dp,
            topEnd = 22.dp,
            bottomEnd = 22.dp,
            bottomStart = 7.dp
        ) else RoundedCornerShape(
        topStart = 22.dp,
        topEnd = 22.dp,
        bottomEnd = 7.dp,
        bottomStart = 22.dp
    )

    Box(
        modifier = modifier
            .wrapContentSize()
            .drawBehind(
                remember(isFromMe, bubbleColor, borderColor) {
                    // The remember keys are isFromMe and the two colors, so the drawer is rebuilt
                    // only when one of them changes. Its invoke is passed as the draw-behind
                    // lambda, and mirrored follows isFromMe.
                    BubbleOutlineDrawer(
                        shape = 0,
                        fillColor = bubbleColor.value.toLong(),
                        borderColor = borderColor.value.toLong(),
                        mirrored = isFromMe
                    )
                }::invoke
            )
    ) {
        // Width stays between 48 and 308 dp, so a one-character message still forms a bubble and
        // long text wraps. With indication null a long press shows no ripple, and the empty
        // onClick makes a tap do nothing.
        Surface(
            modifier = Modifier
                .widthIn(min = 48.dp, max = 308.dp)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onLongClick = { isDropdownExpanded.value = true },
                    onClick = {}
                ),
            shape = bubbleShape,
            color = bubbleColor,
            contentColor = textColor,
            tonalElevation = if (isFromMe) 1.dp else 0.dp,
            shadowElevation = 1.dp,
            border = BorderStroke(1.dp, borderColor)
        ) {
            // The same textColor set as the Surface content color is also passed here directly.
            MessageMarkdown(textColor, message)
        }
        // The menu sits in the same Box as the bubble, so it opens anchored to it; dismissing it
        // only resets the shared flag.
        DropdownMenu(
            expanded = isDropdownExpanded.value,
            onDismissRequest = { isDropdownExpanded.value = false },
        ) {
            // The title and the content description use the same string resource.
            MoreVertPainterItem(
                false,
                title = stringResource(2131756690),
                iconContentDescription = stringResource(2131756690),
                icon = painterResource(R.drawable.ic_content),
                onClick = CopyMessageAction(scope, message, clipboard, isDropdownExpanded) as () -> Unit
            )
        }
    }
}

/** The copy item's launched block (CopyMessageAction's): the menu closes, then the message's text goes onto the clipboard. */
class `MessageItemContentKt$MessageItemContent$2$6$1$1$1`(
    private val message: Message,
    private val clipboard: ClipboardManager,
    private val copied: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * This body never suspends, so it returns Unit directly. It closes the menu before copying, so
     * the menu is gone even if setClip throws.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        copied.value = false
        // The label is fixed, and the copied text is the raw message.message string rather than
        // the rendered markdown.
        val clipData = ClipData.newPlainText("personal_message_copy", message.message)
        val clipEntry = ClipEntry(clipData)
        clipboard.setClip(clipEntry)
        return Unit
    }
}
