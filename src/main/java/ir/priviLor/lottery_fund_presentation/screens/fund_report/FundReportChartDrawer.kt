/*
 * Draws a two-point trend chart onto a Compose canvas. It first draws three grid lines. It then
 * draws a smooth curve from the previous value on the left to the current value on the right, with
 * a dot at each end. The vertical positions come from chartValueToY, applied to each value
 * multiplied by scale. Whether the current value is at least the previous one picks both the curve
 * colour and the end-dot colour.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import ir.privilor.core_ui.Sizing

class FundReportChartDrawer(
    val sizing: Sizing,
    val previousValue: Long,
    val scale: Float,
    val currentValue: Long,
    val increaseColor: Color,
    val decreaseColor: Color,
    val strokeWidth: Dp,
    val lineColor: Color,
    val dotRadius: Dp,
    val gridColor: Color,
    val gridStrokeWidth: Dp,
    val axisOffset: Long,
    val axisFactor: Double,
) : (DrawScope) -> Unit {
    /**
     * The grid's y positions are height × index / 2, so a 300px-tall canvas gets lines at 0, 150
     * and 300.
     */
    override fun invoke(scope: DrawScope) {
        // Horizontal grid lines at the top, middle and bottom of the canvas
        repeat(3) { index ->
            scope.drawLine(
                color = gridColor,
                start = Offset(0f, scope.size.height * index / 2f),
                end = Offset(scope.size.width, scope.size.height * index / 2f),
                strokeWidth = with(scope) { gridStrokeWidth.toPx() },
            )
        }
        // The curve spans 8% to 92% of the width: on a 1000px canvas it runs from x=80 to x=920.
        val anchorX = scope.size.width * 0.08f
        val finalX = scope.size.width * 0.92f
        // Each value is scaled before it is mapped: a previousValue of 200 with a scale of 0.5
        // reaches chartValueToY as 100.0.
        val anchorY = chartValueToY(
            scope,
            sizing,
            axisOffset,
            axisFactor,
            previousValue * scale.toDouble()
        )
        val finalY = chartValueToY(
            scope,
            sizing,
            axisOffset,
            axisFactor,
            currentValue * scale.toDouble()
        )
        val chartPath = Path().apply {
            moveTo(anchorX, anchorY)
            // The first control point shares anchorY and the second shares finalY, so the curve
            // leaves and arrives flat, forming an S-shape between x=360 and x=640 on a 1000px
            // canvas.
            cubicTo(
                scope.size.width * 0.36f,
                anchorY,
                scope.size.width * 0.64f,
                finalY,
                finalX,
                finalY
            )
        }
        // Equal values count as progress: previous 5 and current 5 use increaseColor.
        val isProgress = currentValue >= previousValue
        scope.drawPath(
            path = chartPath,
            color = if (isProgress) {
                increaseColor
            } else {
                decreaseColor
            },
            style = Stroke(width = with(scope) { strokeWidth.toPx() }, cap = StrokeCap.Round),
        )
        // The start dot always uses lineColor, while only the end dot follows the direction
        // colour.
        scope.drawCircle(
            color = lineColor,
            radius = with(scope) { dotRadius.toPx() },
            center = Offset(anchorX, anchorY)
        )
        scope.drawCircle(
            color = if (isProgress) {
                increaseColor
            } else {
                decreaseColor
            },
            radius = with(scope) { dotRadius.toPx() },
            center = Offset(finalX, finalY),
        )
    }
}
