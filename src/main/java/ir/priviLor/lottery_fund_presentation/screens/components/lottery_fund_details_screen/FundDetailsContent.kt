/*
 * Lays out the lottery fund details panel, whose collapsed and expanded forms are both driven by
 * the single expanded flag. The header always shows the fund name and lottery time taken from the
 * response. When expanded, the panel shows the full metrics grid and the dashboard overview pager.
 * When collapsed, it shows a summary of at most the first two metrics. The share list is composed
 * only inside an animated visibility block. Padding, gradient strength and animation timing all
 * read the same flag, so one change to it restyles and resizes the whole column together.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse

@Composable
internal fun FundDetailsContent(
    expanded: Boolean,
    sizing: Sizing,
    colorScheme: ColorScheme,
    spacing: Spacing,
    response: GetLotteryFundDetailsResponse,
    lastAdColor: Color,
    themeIndex: Int,
    metrics: List<DashboardMetric>,
    backgroundColor: Color,
    surfaceColor: Color,
    cardColor: Color,
    borderColor: Color,
    titleColor: Color,
    subtitleColor: Color,
    valueColor: Color,
    labelColor: Color,
    progressColor: Color,
    trackColor: Color,
    highlightColor: Color,
    positiveColor: Color,
    negativeColor: Color,
    shareItems: List<Any>,
) {
    // The background fades from a primary container tint down to the plain surface colour. The
    // tint is 42% alpha when expanded and 30% when collapsed. The bottom padding grows from medium
    // to extra large spacing in the expanded form.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(tween(if (expanded) 180 else 120))
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        colorScheme.primaryContainer.copy(alpha = if (expanded) 0.42f else 0.3f),
                        colorScheme.surface
                    )
                )
            )
            .padding(
                top = spacing.small.sdp,
                bottom = (if (expanded) spacing.extraLarge.sdp else spacing.medium.sdp),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only this child reads the response. It also receives expanded, so the header can adapt
        // its own layout.
        FundTopSection(
            themeIndex,
            lastAdColor,
            modifier = Modifier.padding(horizontal = spacing.large.sdp),
            sizing = sizing,
            spacing = spacing,
            fundName = response.lottery.fundName,
            lotteryTime = response.lottery.lotteryTime,
            expanded = expanded,
        )

        Spacer(
            modifier = Modifier.height(if (expanded) spacing.medium.sdp else spacing.tiny.sdp)
        )

        // Only one of the two metric views is composed at a time, and switching replaces it
        // outright. The column's content-size animation smooths the resulting height change.
        if (expanded) {
            FundMetricsGrid(metrics, spacing, sizing)
            Spacer(Modifier.height(spacing.medium.sdp))
            LotteryFundDashboardOverviewPager(
                Modifier.padding(horizontal = spacing.large.sdp),
                spacing,
                sizing,
                backgroundColor,
                surfaceColor,
                cardColor,
                themeIndex,
                borderColor,
                titleColor,
                subtitleColor,
                valueColor,
                labelColor,
                progressColor,
                trackColor,
                highlightColor,
                positiveColor,
                negativeColor,
            )
        } else {
            // take(2) passes the first two metrics, or the whole list if it has fewer. An empty
            // metrics list reaches the summary as an empty list.
            FundMetricsSummary(
                Modifier.padding(horizontal = spacing.large.sdp),
                metrics.take(2),
                spacing,
                sizing,
                backgroundColor,
                surfaceColor,
                cardColor,
                themeIndex,
                borderColor,
                titleColor,
                subtitleColor,
                valueColor,
            )
        }

        // While exiting, the list stays composed until the 120 ms fade and shrink finish.
        AnimatedVisibility(
            expanded,
            enter = fadeIn(tween(180)) + expandVertically(tween(180)),
            exit = fadeOut(tween(120)) + shrinkVertically(tween(120))
        ) {
            FundShareList(
                sizing = sizing,
                spacing = spacing,
                items = shareItems,
            )
        }
    }
}
