/*
 * Serves as one callback object for many UI events, each kind casting the incoming value to its
 * expected type and storing it, or a value derived from it, into the shared target state. Focus
 * events store only the focused flag. Layout events store the measured size. Bitmaps are passed
 * through prepareBitmap, and text is stored only under a length limit. The offset kinds read the
 * target instead and return it rounded.
 */
package ir.privilor.core_ui.components

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import ir.privilor.login_presentation.screens.PhoneHintBoxState
import ir.privilor.lottery_fund_presentation.components.transaction_request.prepareBitmap
import ir.privilor.onboarding_presentation.model.splash.StopState
import ir.privilor.onboarding_presentation.model.splash.UpdateState
import kotlin.math.roundToInt

// Shared callback; `kind` selects how the incoming value updates `target`.
// Kinds 11 and 12 instead return the stored offset rounded to an IntOffset.
class StateUpdater(
    private val target: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * A value of the wrong type for the kind throws a ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> target.value = value as IntSize
            1 -> target.value = (value as FocusState).isFocused
            2 -> target.value = (value as FocusState).isFocused
            3 -> target.value = value as PhoneHintBoxState
            4 -> target.value = value as Boolean
            // A null bitmap leaves the target unchanged.
            5 -> (value as Bitmap?)?.let { target.value = prepareBitmap(it) }
            6 -> target.value = value as Bitmap?
            7 -> target.value = value as String
            8 -> target.value = (value as FocusState).isFocused
            9 -> target.value = value as Boolean
            10 -> target.value = value as Boolean
            11 -> {
                // The cast only checks the type; the density does not enter the result. For
                // example, an offset of (2.5, -1.4) returns (3, -1).
                value as Density
                val offset = target.value as Offset
                return IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
            }

            12 -> {
                value as Density
                val offset = target.value as Offset
                return IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
            }

            13 -> target.value = value as StopState
            14 -> target.value = value as UpdateState
            15 -> target.value = value as StopState
            // The LayoutCoordinates size is copied into a new IntSize holding the same width and
            // height.
            16 -> target.value = value as UpdateState
            17 -> target.value = value as Boolean
            18 -> target.value =
                (value as LayoutCoordinates).size.let { IntSize(it.width, it.height) }

            19 -> target.value = (value as FocusState).isFocused
            20 -> target.value =
                (value as LayoutCoordinates).size.let { IntSize(it.width, it.height) }

            21 -> target.value = value as Boolean
            22 -> target.value = value as Boolean
            23 -> {
                val newValue = value as String
                // The limit is 14 characters; a 15-character input is dropped and the old text is
                // kept.
                if (newValue.length < 15) target.value = newValue
            }

            24 -> {
                val newValue = value as String
                // The limit is 19 characters here, under the same rule.
                if (newValue.length < 20) target.value = newValue
            }

            else -> target.value = value as Boolean
        }
        // Every kind except the offset kinds returns Unit.
        return Unit
    }
}
