/*
 * Adapts a no-argument action into a keyboard-action callback: invoke ignores the scope, and every
 * mode branch, including else, calls the same action.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardActionsLambda(
    @JvmField val mode: Int,
    @JvmField val action: () -> Unit
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        when (mode) {
            0 -> action()
            1 -> action()
            2 -> action()
            3 -> action()
            else -> action()
        }
    }
}
