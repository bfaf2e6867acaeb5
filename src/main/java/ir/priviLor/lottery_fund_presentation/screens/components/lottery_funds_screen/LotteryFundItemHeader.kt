package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

// A fund item's header lines (the details' ItemHeaderLambda kinds 1 and 2): its title and its subtitle.

@Suppress("UNUSED_PARAMETER")
@Composable
fun ItemHeaderTitle(title: String, spacing: Spacing, sizing: Sizing, modifier: Modifier) {
    Text(title, modifier, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.titleMedium)
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun ItemHeaderSubtitle(title: String, spacing: Spacing, sizing: Sizing, modifier: Modifier) {
    Text(title, modifier, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2, overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodySmall)
}
