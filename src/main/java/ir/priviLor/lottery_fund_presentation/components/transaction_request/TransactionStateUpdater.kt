package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Writes the two given values into the two states: [kind] 0 takes a zoom and an offset,
 * any other kind an id and a status.
 */
class TransactionStateUpdater(
    val primaryState: MutableState<Any?>,
    val secondaryState: MutableState<Any?>,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // The casts throw if the arguments don't fit the kind. Kind 0 needs a Float and an
                // Offset.
                val zoom = first as Float
                val offset = second as Offset
                primaryState.value = zoom
                secondaryState.value = offset
            }

            else -> {
                // Other kinds need two non-null Strings, or the cast throws.
                val id = first as String
                val status = second as String
                primaryState.value = id
                secondaryState.value = status
            }
        }
    }
}
