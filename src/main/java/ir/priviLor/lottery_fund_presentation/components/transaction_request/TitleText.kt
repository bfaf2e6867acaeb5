package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// TitleTextContent's centred title, with a plain JVM signature for its Java bodies (Text's own JVM name is mangled).
@Composable
fun TitleText(text: String, padding: Float, colorScheme: ColorScheme) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = padding.dp, vertical = padding.dp),
        color = colorScheme.onSurface,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}
