/*
 * Holds one dashboard figure as plain label and value text and draws it as a small rounded tile.
 * The caller formats the value before it gets here.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.roundedShape

/** One figure of the fund dashboard's metrics (FundStatsContent): its label and its shown value. */
data class DashboardMetric(val label: String, val value: String)

/** A metric's tile: the label above its value. */
@Composable
fun DashboardMetricItem(metric: DashboardMetric, spacing: Spacing, sizing: Sizing, modifier: Modifier) =
    Surface(modifier, shape = sizing.roundedShape(12), color = MaterialTheme.colorScheme.surface.copy(alpha = 0.6f)) {
        Column(Modifier.padding(spacing.small.sdp)) {
            // Both lines are limited to one line and end in an ellipsis, so a long label or amount
            // is cut short instead of making the tile taller.
            Text(metric.label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium,
                maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Uses the label's text style but in bold and onSurface, so the figure stands out from
            // its muted label.
            Text(metric.value, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
