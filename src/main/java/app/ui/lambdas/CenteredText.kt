package app.ui.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// TextContent's padded, centred text on the surface variant's text colour, with a plain JVM signature for its Java
// bodies (Text's own JVM name is mangled).
@Composable
fun CenteredText(text: String, horizontalPadding: Float, verticalPadding: Float, colorScheme: ColorScheme, style: TextStyle) {
    Text(
        text, Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp), colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center, style = style
    )
}
