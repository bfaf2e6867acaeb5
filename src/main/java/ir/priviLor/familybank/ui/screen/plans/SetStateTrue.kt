/*
 * Sets the given boolean Compose state to true, and repeated calls leave it true.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.runtime.MutableState

internal fun setStateTrue(state: MutableState<Boolean>) {
    state.value = true
}
