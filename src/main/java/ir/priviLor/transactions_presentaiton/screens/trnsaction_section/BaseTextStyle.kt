package ir.privilor.transactions_presentaiton.screens.trnsaction_section

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A line of the fund transactions list in the list's base text style (written from its callers, the list's singletons). */
@Composable
fun BaseTextStyle(modifier: Modifier, text: String) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
}
