/*
 * Draws a padded block of dashboard metrics laid side by side above a fund progress bar. The
 * metrics split the row width equally. The bar receives the target amount as a float, with the
 * fill and label values passed straight through from the caller. Its animation is turned off.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

@Composable
internal fun FundStatsContent(
    spacing: Spacing,
    targetAmount: Long,
    sizing: Sizing,
    themeIndex: Int,
    fillColor: Long,
    trackColor: Color,
    startColor: Color,
    endColor: Color,
    labelColor: Long,
    metrics: List<DashboardMetric>,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = spacing.medium.sdp,
            vertical = spacing.medium.sdp,
        ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            // Each item gets weight 1, so with three metrics each takes a third of the width left
            // after the two medium gaps. An empty list leaves the row empty but still followed by
            // the spacer and bar.
            metrics.forEach { metric ->
                DashboardMetricItem(metric, spacing, sizing, Modifier.weight(1f))
            }
        }
        Spacer(Modifier.height(spacing.medium.sdp))
        // The bar never gets a target below 1
        FundBar(
            themeIndex,
            fillColor,
            targetAmount.toFloat().coerceAtLeast(1f),
            Modifier
                .fillMaxWidth()
                .height(10.sdp),
            trackColor,
            startColor,
            endColor,
            labelColor,
            animated = false,
        )
    }
}
