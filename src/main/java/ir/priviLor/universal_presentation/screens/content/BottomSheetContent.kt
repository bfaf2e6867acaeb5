package ir.privilor.universal_presentation.screens.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Bottom sheet content dispatcher.
 */
class BottomSheetContent(
    private val discriminator: Int,
    private val content: @Composable (() -> Unit) -> Unit,
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Variant 0 hands over the callback itself, the others a remembered wrapper around it
        when (discriminator) {
            // Any discriminator other than 0, negatives included, takes the wrapper branch; both
            // branches end in calling onDismiss.
            0 -> content(onDismiss)
            else -> content { onDismiss() }
        }
    }
}
