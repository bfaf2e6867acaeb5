/*
 * These composables draw the fund report's column chart, with compact amount labels beside it.
 * FundReportColumnChart turns the values into magnitudes and derives the top and middle label
 * values from their maximum. It animates a progress fraction between 0 and 1 and hands everything
 * to drawColumnChart inside a Canvas. formatCompactAmount shortens the label numbers through
 * thousand, million and billion string resources. FundReportLoadState stacks four report pieces in
 * a column.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import ir.privilor.core_ui.Sizing
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.lottery_fund_presentation.R
import kotlin.math.abs

/**
 * Columns grow from zero to full height over 500 ms when animateIn becomes true and shrink back
 * when it becomes false. Negative amounts are charted by their magnitude.
 */
@Composable
internal fun FundReportColumnChart(
    values: List<Long>,
    colors: List<Color>,
    animateIn: Boolean,
) {
    // The target starts at 0f, so the first frame shows empty columns; the LaunchedEffect then
    // moves the target and the animation runs from there.
    val progressTarget = remember { mutableStateOf(0f) }
    val sizing = localSizing.current
    LaunchedEffect(animateIn) {
        progressTarget.value = if (animateIn) 1f else 0f
    }
    val progress by animateFloatAsState(
        targetValue = progressTarget.value,
        animationSpec = tween(durationMillis = 500),
        label = "fund-report-column-chart-progress",
    )
    // abs(Long.MIN_VALUE) is still negative in two's complement, so that one value is mapped to
    // Long.MAX_VALUE instead. Example: [-300, 1200, 0] becomes [300, 1200, 0].
    val positiveValues = values.map { if (it == Long.MIN_VALUE) Long.MAX_VALUE else abs(it) }
    // This is at least 1, so drawColumnChart never divides by zero; an empty list or all zeros
    // give 1. For the example above maxValue is 1200.
    val maxValue = positiveValues.maxOrNull()?.coerceAtLeast(1L) ?: 1L
    // Integer division truncates: 1200 gives 600 and 1201 also gives 600. The result labels the
    // middle axis line.
    val midValue = maxValue / 2L
    val axisColor = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.42f)
    val gridColor = MaterialTheme.colorScheme.primary
    val axisLabelSdp = 30.sdp
    val axisStrokeSdp = 1.sdp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(76.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        androidx.compose.foundation.Canvas(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
        ) { drawColumnChart(
        sizing = sizing,
        values = positiveValues,
                axisLabelSdp = axisLabelSdp,
                axisColor = axisColor,
                axisStrokeSdp = axisStrokeSdp,
                maxValue = maxValue,
                colors = colors,
                progress = progress,
                gridColor = gridColor,
            ) }
        // The labels run top to bottom as max, mid and 0, the same order as the three axis lines
        // drawn from top to bottom.
        Column(
            modifier = Modifier
                .width(44.sdp)
                .fillMaxHeight()
                .padding(vertical = 12.sdp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.End,
        ) {
            Text(formatCompactAmount(maxValue), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
            Text(formatCompactAmount(midValue), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
            Text("0", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        }
    }
}

/**
 * Divides by the largest threshold reached and truncates, so 1_500_000 passes 1 to the million
 * string and 999 stays "999". As in the chart, the sign is dropped and Long.MIN_VALUE becomes
 * Long.MAX_VALUE.
 */
@Composable
internal fun formatCompactAmount(value: Long): String {
    val amount = if (value == Long.MIN_VALUE) Long.MAX_VALUE else abs(value)
    return when {
        amount >= 1_000_000_000L -> stringResource(R.string.fund_report_compact_billion, amount / 1_000_000_000L)
        amount >= 1_000_000L -> stringResource(R.string.fund_report_compact_million, amount / 1_000_000L)
        amount >= 1_000L -> stringResource(R.string.fund_report_compact_thousand, amount / 1_000L)
        else -> amount.toString()
    }
}

/**
 * The column chart's drawing: three axis lines (top, middle, bottom), then one column a value,
 * each as tall as its share of [maxValue] times [progress], in its colour (colours repeat; none
 * gives [gridColor]). A column is at most [axisLabelSdp] wide.
 */
internal fun DrawScope.drawColumnChart(
    sizing: Sizing,
    values: List<Long>,
    axisLabelSdp: Dp,
    axisColor: Color,
    axisStrokeSdp: Dp,
    maxValue: Long,
    colors: List<Color>,
    progress: Float,
    gridColor: Color,
) {
    // Indices 0, 1 and 2 put the lines at y = 0, height/2 and height.
    repeat(3) { index ->
        val y = size.height * index / 2f
        drawLine(axisColor, Offset(0f, y), Offset(size.width, y), axisStrokeSdp.toPx())
    }
    // With no values only the axis lines are drawn; returning here also avoids dividing the width
    // by zero below.
    if (values.isEmpty()) return
    // Each value gets an equal slot. For example, 300 px over 3 values gives 100 px slots, and
    // each column is min(60 px, axisLabelSdp) wide and centred in its slot.
    val slot = size.width / values.size
    val columnWidth = minOf(slot * 0.6f, axisLabelSdp.toPx())
    values.forEachIndexed { index, value ->
        val height = size.height * (value.toDouble() / maxValue).toFloat().coerceIn(0f, 1f) * progress
        drawRect(
            color = if (colors.isEmpty()) gridColor else colors[index % colors.size],
            topLeft = Offset(slot * index + (slot - columnWidth) / 2f, size.height - height),
            size = Size(columnWidth, height),
        )
    }
}

/** The report's loading placeholder (`LotteryFundDetailsLambdas` kind 17; no job reaches it): its bars in a column. */
@Composable
fun FundReportLoadState() = Column(verticalArrangement = Arrangement.spacedBy(8.sdp)) {
    ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportTitle()
    ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportHeader()
    ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportBody()
    ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportFooter()
}
