/*
 * A DisposableEffectResult, the object a DisposableEffect block returns, whose dispose Compose
 * calls when the effect leaves composition.
 */
package ir.privilor.core_ui.utils

import androidx.compose.runtime.DisposableEffectResult

class KeyboardStateOnDispose : DisposableEffectResult {
    override fun dispose() {
        throw NullPointerException()
    }
}
