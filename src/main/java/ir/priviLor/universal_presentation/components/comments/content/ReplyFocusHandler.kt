/*
 * Reacts to focus changes of the reply input. When the input gains focus, a coroutine in the given
 * scope calls bringReplyInputAboveKeyboard with the stored density, requester, keyboard-visibility
 * state and offset.
 */
package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class ReplyFocusHandler(
    val scope: CoroutineScope,
    val density: Density,
    val requester: BringIntoViewRequester,
    val keyboardVisible: MutableState<Boolean>,
    val offset: Float
) : (FocusState) -> Unit {

    override fun invoke(state: FocusState) {

        // Losing focus does nothing. Each time the input gains focus a new coroutine starts, and
        // earlier ones are not cancelled.
        if(state.isFocused)
        {
            scope.launch {
                bringReplyInputAboveKeyboard(
                    density = density,
                    requester = requester,
                    keyboardVisible = keyboardVisible,
                    offset = offset
                )
            }
        }
    }
}
