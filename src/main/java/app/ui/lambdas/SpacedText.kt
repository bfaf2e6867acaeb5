package app.ui.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// SpacedTextContent's padded number text, with a plain JVM signature for its Java bodies (Text's own JVM name is
// mangled). Variant 0 is bold on the primary container's text colour; any other is one medium-weight primary line.
@Composable
fun SpacedText(text: String, horizontalPadding: Float, verticalPadding: Float, colorScheme: ColorScheme, variant: Int) {
    val modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
    if (variant == 0) {
        Text(text, modifier, colorScheme.onPrimaryContainer, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
    } else {
        Text(
            text, modifier, colorScheme.primary, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
