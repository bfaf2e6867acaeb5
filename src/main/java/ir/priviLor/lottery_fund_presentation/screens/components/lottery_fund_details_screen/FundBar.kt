package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The overview's cycle bar (LotteryFundDashboardOverviewPager's first page): the paid amount in
 * paidColor over the cycle's total in remainingColor, on a progressColor fill, each a share of
 * maxAmount, drawn by FundProgressBarDrawer; the bars grow again when the paid shares change
 * (FundStatsContent's static bar sets them at once).
 */
@Composable
fun FundBar(
    paidUnitsCount: Int,
    paidAmount: Long,
    maxAmount: Float,
    modifier: Modifier,
    progressColor: Color,
    paidColor: Color,
    remainingColor: Color,
    totalAmount: Long,
    animated: Boolean = true,
) {
    val fill = remember { Animatable(0f) }
    val paid = remember { Animatable(0f) }
    val total = remember { Animatable(0f) }
    LaunchedEffect(paidUnitsCount, paidAmount, totalAmount, maxAmount) {
        listOf(fill to totalAmount, paid to paidAmount, total to totalAmount).forEach { (bar, amount) ->
            val target = (amount / maxAmount).coerceIn(0f, 1f)
            launch { if (animated) bar.animateTo(target, tween(600)) else bar.snapTo(target) }
        }
    }
    Canvas(
        modifier,
        FundProgressBarDrawer(
            progressColor.copy(alpha = 0.15f),
            CornerRadius(100f, 100f),
            progressColor,
            fill,
            paid,
            total,
            paidColor,
            remainingColor,
            1.dp,
        ),
    )
}

/** One bar of FundProgressBarDrawer: progressWidth of the track in progressColor, ended by a trackColor line. */
fun drawFundBar(
    progressWidth: Float,
    height: Float,
    progressColor: Color,
    trackColor: Color,
    cornerRadius: CornerRadius,
    drawScope: DrawScope,
) {
    if (progressWidth <= 0f) return
    drawScope.drawRoundRect(
        color = progressColor,
        topLeft = Offset.Zero,
        size = Size(progressWidth, height),
        cornerRadius = cornerRadius,
    )
    if (progressWidth < drawScope.size.width) {
        drawScope.drawLine(trackColor, Offset(progressWidth, 0f), Offset(progressWidth, height))
    }
}
