/*
 * Shows one string as a Material 3 Text with the given color, alignment and style, and adds no
 * behavior of its own.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun StyledTextContent(
    targetText: String,
    textColor: Color,
    textAlignment: TextAlign,
    textStyle: TextStyle
) {
    Text(
        text = targetText,
        color = textColor,
        textAlign = textAlignment,
        style = textStyle
    )
}
