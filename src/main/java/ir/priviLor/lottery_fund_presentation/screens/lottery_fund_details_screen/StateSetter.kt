/*
 * Lets one class serve both text setters and flag setters: variants 0 and 1 cast the argument to
 * String, and any other variant casts it to Boolean before storing it.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState

/**
 * Writes the received value into the target state.
 */
class StateSetter(
    val targetState: MutableState<Any>,
    val variant: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (variant) {
            // An argument of the wrong type throws ClassCastException before the write, leaving
            // the state unchanged.
            0, 1 -> {
                val it = p1 as String
                targetState.value = it
            }
            else -> {
                targetState.value = p1 as Boolean
            }
        }
    }
}
