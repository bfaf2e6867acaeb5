/*
 * Two-state sealed type telling whether the on-screen keyboard is opened or closed.
 */
package ir.privilor.core_ui.utils

sealed class KeyboardState {
    data object Opened : KeyboardState()
    data object Closed : KeyboardState()
}
