/*
 * Shows a titled, scrollable list of service statuses inside a box, with optional gradient strips
 * over its top and bottom edges. The caller owns the scroll state and decides when each gradient
 * shows, so this code only draws what those flags say. Rows are drawn by ServiceStatusRow, each
 * receiving the same active and delivered-alarm flags.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

@Composable
private fun PlanServiceStatusColumn(
    spacing: Spacing,
    sizing: Sizing,
    scrollState: ScrollState,
    colors: ColorScheme,
    services: List<ServiceStatus>,
    showTopGradient: Boolean,
    showBottomGradient: Boolean,
    isActive: Boolean,
    highlightedDeliveredAlarm: Boolean,
) {
    // The box stacks its children, so the gradients declared after the column are drawn over it.
    Box {
        // Padding comes before heightIn and verticalScroll, so the padding stays fixed while the
        // content scrolls, and the capped height applies to the area inside the padding. The full
        // height is at most scrollableMaxHeight plus twice the large spacing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacing.large.sdp, horizontal = spacing.large.sdp)
                .heightIn(max = sizing.scrollableMaxHeight.sdp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.service_status_title),
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(spacing.medium.sdp))
            HorizontalDivider()
            // Each row gets small spacing above and below, so adjacent rows are separated by two
            // small gaps around a divider.
            services.forEachIndexed { index, service ->
                Spacer(modifier = Modifier.height(spacing.small.sdp))
                ServiceStatusRow(service, isActive, highlightedDeliveredAlarm)
                Spacer(modifier = Modifier.height(spacing.small.sdp))
                // Dividers go only between rows: three services give two row dividers plus the one
                // under the title, and an empty list shows just the title and that divider.
                if (index != services.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
        // Both gradients use the surfaceVariant colour and span the box's full width at
        // gradientHeight, aligned to the box's edges, which include the column's padding.
        if (showTopGradient) {
            GradientOverlay(
                isLight = true,
                color = colors.surfaceVariant,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(sizing.gradientHeight.sdp)
            )
        }
        // The bottom strip differs from the top one only in its alignment and in passing isLight
        // as false.
        if (showBottomGradient) {
            GradientOverlay(
                isLight = false,
                color = colors.surfaceVariant,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(sizing.gradientHeight.sdp)
            )
        }
    }
}
