/*
 * Handles reply text edits by forwarding each new string to onTextChanged and then launching
 * bringReplyInputAboveKeyboard in the given scope, on every change whether or not the input has
 * focus.
 */
package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class ReplyTextChangeHandler(
    val onTextChanged: (String) -> Unit,
    val scope: CoroutineScope,
    val density: Density,
    val requester: BringIntoViewRequester,
    val keyboardState: MutableState<Boolean>,
    val offset: Float
) : (String) -> Unit {

    override fun invoke(it: String) {

        // The callback runs synchronously before the launch, so the text update never waits on the
        // scrolling. keyboardState is handed on as keyboardVisible.
        onTextChanged(it)

        scope.launch {
            bringReplyInputAboveKeyboard(
                density = density,
                requester = requester,
                keyboardVisible = keyboardState,
                offset = offset
            )
        }
    }
}
