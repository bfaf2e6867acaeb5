/*
 * Provides a reusable length-limited text handler that stores accepted input in one state and
 * forwards it to the model.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

import androidx.compose.runtime.MutableState

class LimitedTextChangeListener(
    private val model: ProfileAlertDialogModel,
    private val inputText1: MutableState<String>,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (mode == 0) {
            // Mode 0 accepts at most 14 characters and other modes accept 19. Longer input is
            // dropped whole, leaving the state unchanged.
            if (input.length < 15) {
                inputText1.value = input
                model.onFirstChange(input)
            }
        } else {
            if (input.length < 20) {
                inputText1.value = input
                model.onSecondChange(input)
            }
        }
    }
}
