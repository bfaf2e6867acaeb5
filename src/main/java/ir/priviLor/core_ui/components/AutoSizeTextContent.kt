/*
 * Draws text that shrinks its font until it fits the available box, and keeps the text hidden
 * until then. Each layout runs TextShrinkCallback. The callback either lowers the size in
 * fontSizeState, which forces another layout, or sets overflowState once no more shrinking
 * applies. drawWithContent paints the text only after that flag is set.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class AutoSizeTextContent(
    private val textStyle: TextStyle,
    private val text: String,
    private val color: Color,
    private val textAlign: TextAlign,
    private val minSize: TextUnit,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val baseStyle = remember(textStyle) {
            // The callback cannot scale an unspecified font size, so such a style starts at 15 sp.
            if (textStyle.fontSize == TextUnit.Unspecified) {
                textStyle.copy(fontSize = 15.sp)
            } else {
                textStyle
            }
        }
        // Both states are keyed on text, style and maxWidth, so a change to any of them starts
        // again from the full size with the text hidden.
        val fontSizeState = remember(text, baseStyle, maxWidth) { mutableStateOf(baseStyle) }
        val overflowState = remember(text, baseStyle, maxWidth) { mutableStateOf(false) }

        // The text is only drawn once its size has settled
        val drawModifier = Modifier.drawWithContent(
            onDraw = {
                if (overflowState.value) {
                    drawContent()
                }
            }
        )

        BasicText(
            text = text,
            modifier = drawModifier,
            style = fontSizeState.value.copy(
                color = color,
                textAlign = textAlign
            ),
            onTextLayout = remember(fontSizeState, minSize, overflowState) {
                // Keyed on the state holders, so a fresh callback is built whenever the states
                // above are recreated.
                TextShrinkCallback(minSize, fontSizeState, overflowState)
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 7,
        )
    }
}
