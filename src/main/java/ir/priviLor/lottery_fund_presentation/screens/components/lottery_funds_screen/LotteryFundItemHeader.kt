package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.dravivia.sdpcompose.sdp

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

/** A fund item's small label and value chip (FundItemContent kind 1). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun InfoChip(modifier: Modifier, sizing: Sizing, spacing: Spacing, label: String, value: String) {
    Surface(modifier, shape = RoundedCornerShape(8.sdp), color = MaterialTheme.colorScheme.secondaryContainer) {
        Text("$label: $value", Modifier.padding(horizontal = spacing.small.sdp, vertical = spacing.extraSmall.sdp),
            maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
    }
}
