/*
 * Draws a comment or reply input bar: a status line with a character counter, a text field with a
 * placeholder laid over it, and a submit button. The caller owns the text, count and status, gets
 * edits through onTextChange and submits through onAddCommentClick, and status decides whether the
 * field and button are enabled. When the field gains focus or its text changes, the whole section
 * is scrolled into view with extra bottom padding, using its last measured size, so it sits above
 * the keyboard. A separate suspend helper does a single lift for a requester and offset that the
 * caller passes in, and marks the keyboard as shown.
 */
package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.CommentLoadingColor
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.ReplyLoadingColor
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Editing is allowed only while status is null or CONNECTION_ERROR, so IS_LOADING and SUCCESS lock
 * both the field and the button until the caller resets status.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReplyInputSection(
    isReply: Boolean,
    text: String,
    showHint: Boolean,
    maxLength: Int,
    count: Int,
    status: AddCommentStatus?,
    onTextChange: (String) -> Unit,
    onAddCommentClick: () -> Unit
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    // The sending label takes a different loading color for replies than for top-level comments.
    val addReplyIsLoadingColor = if (isReply) ReplyLoadingColor else CommentLoadingColor
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    val inputBringIntoViewRequester = remember { BringIntoViewRequester() }
    val inputKeyboardPadding = spacing.medium.sdp
    // Starts at Zero and is replaced on the first layout pass, so any lift requested before the
    // section is measured does nothing.
    var inputSectionSize by remember { mutableStateOf(IntSize.Zero) }
    // This modifier is applied to the outer Row, so both the requester and the measured size cover
    // the whole bar, including the status line and button.
    val inputSectionModifier = Modifier
        .bringIntoViewRequester(inputBringIntoViewRequester)
        .onGloballyPositioned { inputSectionSize = it.size }

    // Brings the measured input section, extended by the keyboard padding, into view several times
    fun bringReplyInputAboveKeyboard() {
        coroutineScope.launch {
            // The size is read once when the coroutine starts, so a section that has not been
            // measured yet is skipped instead of bringing an empty rectangle into view.
            if (inputSectionSize == IntSize.Zero) return@launch
            val bottomPaddingPx = with(density) { inputKeyboardPadding.toPx() }
            // The rectangle is in the section's own coordinates and reaches past its bottom edge
            // by the padding. For example, a 1080x200 px section with 16 dp padding at density 2.5
            // gives a bottom of 200 + 40 = 240 px.
            val safeRect = Rect(
                left = 0f,
                top = 0f,
                right = inputSectionSize.width.toFloat(),
                bottom = inputSectionSize.height.toFloat() + bottomPaddingPx,
            )
            // Three requests 180 ms apart, about 540 ms in total, ask again after the layout may
            // have changed, so the section is still lifted if the visible area keeps shrinking
            // after the first request.
            delay(180)
            inputBringIntoViewRequester.bringIntoView(safeRect)
            delay(180)
            inputBringIntoViewRequester.bringIntoView(safeRect)
            delay(180)
            inputBringIntoViewRequester.bringIntoView(safeRect)
        }
    }

    // Bottom alignment keeps the button level with the bottom of the text field as the field grows
    // to three lines.
    Row(
        modifier = inputSectionModifier
            .background(MaterialTheme.colorScheme.surfaceContainerLow)
            .fillMaxWidth()
            .padding(spacing.small.sdp),
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f) gives this column all the width left after the button and the spacers.
        Column(
            modifier = Modifier
                .padding(spacing.tiny.sdp)
                .weight(1f)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // SUCCESS shows the same label as the no-hint case. The else branch covers null
                // and any other status, and chooses between the hint and the prompt based on
                // showHint.
                when (status) {
                    AddCommentStatus.IS_LOADING -> {
                        Text(
                            text = stringResource(R.string.comment_sending),
                            color = addReplyIsLoadingColor,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    AddCommentStatus.SUCCESS -> {
                        Text(
                            text = stringResource(R.string.enter_comment),
                            color = MaterialTheme.colorScheme.error.copy(alpha = 0.5f),
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    AddCommentStatus.CONNECTION_ERROR -> {
                        Text(
                            text = stringResource(R.string.comment_error),
                            color = MaterialTheme.colorScheme.error.copy(alpha = 0.5f),
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    else -> {
                        if (showHint) {
                            Text(
                                text = stringResource(R.string.back_and_receive_reaction),
                                style = MaterialTheme.typography.labelMedium
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.enter_comment),
                                color = MaterialTheme.colorScheme.error.copy(alpha = 0.5f),
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
                // count comes from the caller and is not derived from text here. It turns the
                // error color at or above the limit, so 500/500 is already shown in red.
                Text(
                    text = "$count/${maxLength}",
                    color = if (count >= maxLength) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Black,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Spacer(modifier = Modifier.height(spacing.medium.sdp))
            Box(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .padding(spacing.medium.sdp),
                contentAlignment = Alignment.CenterStart
            ) {
                // Box stacks its children, so the placeholder is drawn under the text field and is
                // shown only while the text is empty or whitespace.
                if (text.isBlank()) {
                    Text(
                        text = stringResource(R.string.comment_hint),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // Each focus gain and each edit launches its own lift coroutine with three delayed
                // requests, so fast typing can leave several of them running at once.
                BasicTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                            if (it.isFocused) {
                                bringReplyInputAboveKeyboard()
                            }
                        },
                    value = text,
                    onValueChange = {
                        onTextChange(it)
                        bringReplyInputAboveKeyboard()
                    },
                    enabled = (status == null || status == AddCommentStatus.CONNECTION_ERROR),
                    textStyle = MaterialTheme.typography.labelLarge.copy(
                        color = MaterialTheme.colorScheme.onSurface
                    ),
                    maxLines = 3,
                )
            }
        }
        Spacer(modifier = Modifier.width(spacing.small.sdp))
        // onClick checks for blank text again, and enabled also requires showHint, so the button
        // stays disabled while the prompt label is shown.
        Button(
            onClick = { if (text.isNotBlank()) onAddCommentClick() },
            modifier = Modifier
                .sizeIn(minWidth = sizing.buttonMinWidth.sdp),
            enabled = (status == null || status == AddCommentStatus.CONNECTION_ERROR) && text.isNotBlank() && showHint,
            shape = MaterialTheme.shapes.medium
        ) {
            CommentSubmitButtonContent(1, status, sizing)
        }
        Spacer(modifier = Modifier.width(spacing.tiny.sdp))
    }
}

/**
 * The reply field's keyboard lift for [ReplyFocusHandler] and [ReplyTextChangeHandler]: marks the
 * keyboard shown, waits for it as [ReplyInputSection] does, then brings the input's first [offset] dp
 * into view.
 */
@OptIn(ExperimentalFoundationApi::class)
suspend fun bringReplyInputAboveKeyboard(
    density: Density,
    requester: BringIntoViewRequester,
    keyboardVisible: MutableState<Boolean>,
    offset: Float
) {
    // The flag is set before the delay, so anything observing it sees the keyboard as visible
    // straight away. This runs in the caller's coroutine, so the delay suspends the caller.
    keyboardVisible.value = true
    delay(180)
    // The rectangle has zero width and a height of offset converted from dp, so offset 48 at
    // density 2.0 brings the top 96 px of the input into view.
    requester.bringIntoView(Rect(0f, 0f, 0f, with(density) { offset.dp.toPx() }))
}
