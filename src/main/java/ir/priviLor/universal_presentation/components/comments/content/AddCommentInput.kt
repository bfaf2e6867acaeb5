/*
 * Shows the comment entry field inside a rounded, elevated Surface and scrolls the whole field
 * into view once it is ready. The Surface writes its measured size into local state. The same
 * MutableState<Boolean> is passed down as textState and read here as isLoaded, so any write to it
 * by CommentInputContent restarts the reveal effect. That effect waits, then asks the
 * BringIntoViewRequester attached to the Surface to show the input plus a medium spacing margin
 * below it.
 */
package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.InvalidBorderColor
import ir.privilor.core_ui.LocalAppSize
import ir.privilor.core_ui.LocalAppSpacing
import ir.privilor.core_ui.ValidBorderColor
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable()
internal fun AddCommentInput(
    isValid: Boolean,
    text: String?,
    isCounterHidden: Boolean,
    isSubmitted: Boolean,
    currentLength: Int,
    maxLength: Int,
    status: AddCommentStatus?,
    onTextChange: (String) -> Unit,
    onAddCommentClick: () -> Unit
) {
    val spacing = LocalAppSpacing.current
    val sizing = LocalAppSize.current

    // Validity only changes the colour passed down as errorColor; the text is forwarded unchanged.
    val borderColor = if (isValid) ValidBorderColor else InvalidBorderColor

    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val density = LocalDensity.current
    // The State object is kept, not only delegated, so the child gets the same state rather than a
    // copy of its value.
    val loadedState = remember { mutableStateOf(false) }
    var isLoaded by loadedState
    // Holds the Surface's measured pixel size, not its position; IntSize.Zero means it has not
    // been measured yet.
    var coordinates by remember { mutableStateOf(IntSize.Zero) }
    val extraSpace = spacing.medium.sdp
    // Once focused and measured, reveal the whole input plus some extra space below it.
    LaunchedEffect(
        isLoaded,
        coordinates
    ) {
        if (!isLoaded || coordinates == IntSize.Zero) return@LaunchedEffect
        // A change to either key cancels this wait and starts the effect again, so only the last
        // settled state scrolls.
        delay(300)
        val topOffsetPx = with(density) { extraSpace.toPx() }
        // For a 600x200 px input with extraSpace of 16 px, the rectangle is (0,0)-(600,216) in the
        // Surface's own coordinates.
        val rectToReveal = Rect(
            left = 0f,
            top = 0f,
            right = coordinates.width.toFloat(),
            bottom = coordinates.height.toFloat() + topOffsetPx
        )
        bringIntoViewRequester.bringIntoView(rectToReveal)
    }
    Surface(
        modifier = Modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .onGloballyPositioned {
                coordinates = it.size
            },
        shape = MaterialTheme.shapes.medium,
        shadowElevation = spacing.extraTiny.sdp
    ) {
        CommentInputContent(
            spacing = spacing,
            sizing = sizing,
            text = text ?: "",
            status = status,
            isSubmitted = isSubmitted,
            onSubmit = onAddCommentClick,
            errorColor = borderColor,
            isCounterHidden = isCounterHidden,
            maxLength = maxLength,
            currentLength = currentLength,
            onTextChange = onTextChange,
            textState = loadedState
        )
    }
}
