/*
 * Shrinks the font after each overflowing layout. Writing fontSizeState causes a new layout and
 * another call. The loop ends once the text fits, the size is unspecified or minSize is reached,
 * and overflowState is then set.
 */
package ir.privilor.core_ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class TextShrinkCallback(
    private val minSize: TextUnit,
    private val fontSizeState: MutableState<TextStyle>,
    private val overflowState: MutableState<Boolean>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        val currentSize = fontSizeState.value.fontSize
        val minSizeValue = minSize.value

        if (result.hasVisualOverflow &&
            currentSize != TextUnit.Unspecified &&
            currentSize.value > minSizeValue
        ) {
            // Each step cuts the size by 8%. With a minSize of 12 sp, 15 goes to 13.8, then
            // 12.696, then 11.68 clamped to 12, which ends the loop.
            val newSize = (currentSize.value * 0.92f)
                .coerceAtLeast(minSizeValue)
                .sp

            fontSizeState.value = fontSizeState.value.copy(
                fontSize = newSize,
                lineHeight = (newSize.value * 1.35f)
                    .coerceAtLeast(minSizeValue * 1.25f)
                    .sp
            )
        } else {
            overflowState.value = true
        }
    }
}
