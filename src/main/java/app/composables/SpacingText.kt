package app.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// SpacingTextLambda's padded one-line text, with a plain JVM signature for its Java branches (Text's own JVM name is
// mangled, and so are ColorScheme's colour getters): [colorRole] picks the scheme's colour, 0 onTertiaryContainer,
// 1 primary, 2 onSurfaceVariant, any other onPrimaryContainer.
@Composable
fun SpacingText(text: String, horizontalPadding: Float, verticalPadding: Float, colorScheme: ColorScheme, colorRole: Int, fontWeight: FontWeight?, style: TextStyle) {
    val color = when (colorRole) {
        0 -> colorScheme.onTertiaryContainer
        1 -> colorScheme.primary
        2 -> colorScheme.onSurfaceVariant
        else -> colorScheme.onPrimaryContainer
    }
    Text(text, Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp), color, fontWeight = fontWeight, maxLines = 1, style = style)
}
