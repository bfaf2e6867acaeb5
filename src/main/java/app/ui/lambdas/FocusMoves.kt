package app.ui.lambdas

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * [FocusManager.moveFocus] for Java callers such as [MoveFocusAction] (FocusDirection is a value
 * class, which Java can't name): down when [down], else to the next field.
 */
fun moveFocus(focusManager: FocusManager, down: Boolean): Boolean =
    focusManager.moveFocus(if (down) FocusDirection.Down else FocusDirection.Next)
