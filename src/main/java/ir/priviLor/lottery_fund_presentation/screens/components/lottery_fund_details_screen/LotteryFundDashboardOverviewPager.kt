/*
 * Renders a swipeable card of four pages that show amounts as a two-segment bar, a title and two
 * legend chips, with a sliding dot indicator below and a timer that advances the page on its own.
 * LotteryFundDashboardOverviewPager receives every amount and color, and each page composable
 * takes only the subset it needs. Each page is built from SectionTitle, a bar and two AmountItem
 * chips whose text comes from formatAmount. The pager's page count is fixed at 4 and is repeated
 * in the page `when`, the wrap-around modulo and PageIndicator, so all four places must change
 * together. A LaunchedEffect watches scroll state and starts a 5-second timer each time scrolling
 * stops, wrapping from the last page back to the first.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.FundMoneyUi
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * First page: unlike the other pages, its bar is FundBar, fed with the unit count and a maximum,
 * while the two chips show paid and remaining amounts in the same colors used by the bar.
 */
@Composable
internal fun OverviewContent(
    spacing: Spacing,
    sizing: Sizing,
    paidAmount: Long,
    totalAmount: Long,
    remainingAmount: Long,
    paidUnitsCount: Int,
    progressMaxAmount: Long,
    progressColor: Color,
    paidColor: Color,
    remainingColor: Color
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        SectionTitle(
            sizing = sizing,
            spacing = spacing,
            title = stringResource(R.string.title_current_cycle_status)
        )

        Spacer(modifier = Modifier.height(spacing.large.sdp))

        // Arguments are passed by position, so their order must match FundBar's parameter list.
        // The maximum is converted to Float and floored at 1f, so 0 or -50 arrive as 1f and 1200
        // arrives as 1200f.
        FundBar(
            paidUnitsCount,
            paidAmount,
            progressMaxAmount.toFloat().coerceAtLeast(1f),
            Modifier.fillMaxWidth().height(14.sdp),
            progressColor,
            paidColor,
            remainingColor,
            totalAmount,
        )

        Spacer(modifier = Modifier.height(spacing.large.sdp))

        // Each chip gets weight(1f), so the two split the row width equally after the large gap
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.large.sdp),
        ) {
            AmountItem(
                iconTint = paidColor,
                title = stringResource(R.string.backdrop_paid),
                subtitle = formatAmount(paidAmount),
                spacing = spacing,
                sizing = sizing,
                modifier = Modifier.weight(1f),
            )
            AmountItem(
                iconTint = remainingColor,
                title = stringResource(R.string.backdrop_remaining),
                subtitle = formatAmount(remainingAmount),
                spacing = spacing,
                sizing = sizing,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Generic two-amount page: title and labels are string resource ids resolved here. Each amount and
 * color drives both a bar segment and its chip, so every legend dot matches the segment it
 * describes.
 */
@Composable
internal fun SummaryContent(
    spacing: Spacing,
    sizing: Sizing,
    title: Int,
    firstLabel: Int,
    firstAmount: Long,
    firstColor: Color,
    secondLabel: Int,
    secondAmount: Long,
    secondColor: Color
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        SectionTitle(
            sizing = sizing,
            spacing = spacing,
            title = stringResource(title)
        )

        Spacer(modifier = Modifier.height(spacing.large.sdp))

        ProgressBar(
            primaryAmount = firstAmount,
            primaryFill = firstColor,
            secondaryAmount = secondAmount,
            secondaryFill = secondColor,
            sizing = sizing,
            modifier = Modifier.fillMaxWidth().height(14.sdp),
        )

        Spacer(modifier = Modifier.height(spacing.large.sdp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.large.sdp),
        ) {
            AmountItem(
                iconTint = firstColor,
                title = stringResource(firstLabel),
                subtitle = formatAmount(firstAmount),
                spacing = spacing,
                sizing = sizing,
                modifier = Modifier.weight(1f),
            )
            AmountItem(
                iconTint = secondColor,
                title = stringResource(secondLabel),
                subtitle = formatAmount(secondAmount),
                spacing = spacing,
                sizing = sizing,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * A legend chip with a colored dot, a one-line label and a one-line formatted amount. The caller's
 * modifier comes first in the chain, so the weight set in the parent Row applies.
 */
@Composable
private fun AmountItem(
    iconTint: Color,
    title: String,
    subtitle: String,
    spacing: Spacing,
    sizing: Sizing,
    modifier: Modifier
) {
    val colors = MaterialTheme.colorScheme

    // Clipping comes before background so the translucent fill gets rounded corners, and padding
    // comes after background so the fill also covers the padded area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.sdp))
            .background(colors.surface.copy(alpha = 0.6f))
            .padding(horizontal = spacing.large.sdp, vertical = spacing.small.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Canvas(modifier = Modifier.size(sizing.legendDotSize.sdp)) {
            // Using half the smaller side as the radius keeps the circle inside the canvas even if
            // it is not square.
            drawCircle(
                color = iconTint,
                radius = size.minDimension / 2f,
            )
        }

        Spacer(modifier = Modifier.width(spacing.medium.sdp))

        // The weight gives the text column only the width left after the dot and spacer, so long
        // labels are cut with an ellipsis instead of pushing out of the chip.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = title,
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Text(
                text = subtitle,
                color = colors.onSurface,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Balance page: the bar compares the size of the balance with the bank amount, while the chip
 * shows the signed balance.
 */
@Composable
private fun BalanceOverview(
    spacing: Spacing,
    sizing: Sizing,
    amount: Long,
    bankAmount: Long
) {

    val colors = MaterialTheme.colorScheme
    // Zero counts as non-negative, so 0 gets the secondary color and -500 gets the error color.
    val tint = if (amount >= 0) colors.secondary else colors.error
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        SectionTitle(
            sizing = sizing,
            spacing = spacing,
            title = stringResource(R.string.title_balance)
        )

        Spacer(modifier = Modifier.height(spacing.large.sdp))

        // The absolute value is used because ProgressBar floors negatives at 0. With amount -300
        // and bankAmount 700, the segments are 0.3 and 0.7 instead of the balance segment
        // disappearing.
        ProgressBar(
            primaryAmount = abs(amount),
            primaryFill = tint,
            secondaryAmount = bankAmount,
            secondaryFill = colors.tertiary,
            sizing = sizing,
            modifier = Modifier.fillMaxWidth().height(14.sdp),
        )

        Spacer(modifier = Modifier.height(spacing.large.sdp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.large.sdp),
        ) {
            AmountItem(
                iconTint = tint,
                title = stringResource(R.string.balance),
                subtitle = formatAmount(amount),
                spacing = spacing,
                sizing = sizing,
                modifier = Modifier.weight(1f),
            )

            AmountItem(
                iconTint = colors.tertiary,
                title = stringResource(R.string.account_amount),
                subtitle = formatAmount(bankAmount),
                spacing = spacing,
                sizing = sizing,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Hosts the four pages, the auto-advance timer and the indicator inside one rounded, bordered
 * surface.
 */
@Composable
internal fun LotteryFundDashboardOverviewPager(
    modifier: Modifier,
    spacing: Spacing,
    sizing: Sizing,
    paidAmount: Long,
    totalAmount: Long,
    remainingAmount: Long,
    paidUnitsCount: Int,
    progressMaxAmount: Long,
    progressColor: Color,
    paidColor: Color,
    remainingColor: Color,
    totalPaidAmount: Long,
    carryOverToThisCycle: Long,
    carryOverToNextCycle: Long,
    bankAmount: Long,
    userBalance: Long,
    remainingCycleAmount: Long,
) {
    val colors = MaterialTheme.colorScheme
    val pagerState = rememberPagerState(pageCount = { 4 })

    // Keyed on pagerState, so the effect, its local job and its flag live as long as this pager
    // state and restart only if the state object changes.
    LaunchedEffect(pagerState) {
        var autoScrollJob: Job? = null
        // Both a user drag and the programmatic animation set isScrollInProgress, so this flag is
        // the only way the collector can tell them apart.
        var isAutoScrolling = false
        // The first value emitted is false, so a timer starts as soon as the card appears.
        // distinctUntilChanged limits reactions to real true/false transitions.
        snapshotFlow { pagerState.isScrollInProgress }
            .distinctUntilChanged()
            .collect { inProgress ->
                if (inProgress) {
                    // A user scroll cancels the pending auto-scroll; the auto-scroll animation itself does not
                    if (!isAutoScrolling) {
                        autoScrollJob?.cancel()
                    }
                } else {
                    // Canceling before launching leaves at most one pending timer. Jobs launched
                    // here belong to the effect's scope, so they are canceled when the pager
                    // leaves composition.
                    autoScrollJob?.cancel()
                    // Start auto-scroll timer after user stops interacting
                    autoScrollJob = launch {
                        delay(5_000L)
                        // Guards the moment between the end of the delay and the animation, in
                        // case a scroll started then without canceling this job.
                        if (pagerState.isScrollInProgress) return@launch
                        isAutoScrolling = true
                        // The finally clears the flag even when a user drag interrupts the
                        // animation, so later user scrolls still cancel timers. When the animation
                        // ends, scrolling stops and a new timer starts, so the pages keep cycling.
                        try {
                            // From page 3, (3 + 1) % 4 gives 0, which wraps back to the first
                            // page. From page 1, it gives 2.
                            val nextPage = (pagerState.currentPage + 1) % 4
                            pagerState.animateScrollToPage(nextPage)
                        } finally {
                            isAutoScrolling = false
                        }
                    }
                }
            }
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = colors.surfaceVariant.copy(alpha = 0.48f),
        border = BorderStroke(1.sdp, colors.outline.copy(alpha = 0.14f)),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
            ) { page ->
                when (page) {
                    0 -> {
                        OverviewContent(
                            spacing = spacing,
                            sizing = sizing,
                            paidAmount = paidAmount,
                            totalAmount = totalAmount,
                            remainingAmount = remainingAmount,
                            paidUnitsCount = paidUnitsCount,
                            progressMaxAmount = progressMaxAmount,
                            progressColor = progressColor,
                            paidColor = paidColor,
                            remainingColor = remainingColor
                        )
                    }

                    1 -> {
                        SummaryContent(
                            spacing = spacing,
                            sizing = sizing,
                            title = R.string.title_group_summary,
                            firstLabel = R.string.all_amount,
                            firstAmount = totalPaidAmount,
                            firstColor = colors.primary,
                            secondLabel = R.string.carry_over_to_this_cycle,
                            secondAmount = carryOverToThisCycle,
                            secondColor = colors.secondary
                        )
                    }

                    2 -> {
                        SummaryContent(
                            spacing = spacing,
                            sizing = sizing,
                            title = R.string.title_cycle_summary,
                            firstLabel = R.string.remaining_amount,
                            firstAmount = remainingCycleAmount,
                            firstColor = colors.primary,
                            secondLabel = R.string.carry_over_to_next_cycle,
                            secondAmount = carryOverToNextCycle,
                            secondColor = colors.tertiary
                        )
                    }

                    3 -> {
                        BalanceOverview(
                            spacing = spacing,
                            sizing = sizing,
                            amount = userBalance,
                            bankAmount = bankAmount
                        )
                    }
                }
            }

            // Reading currentPage here recomposes the indicator whenever the pager's current page
            // changes, whether a user swipes or the timer advances it.
            PageIndicator(
                currentPage = pagerState.currentPage,
                spacing = spacing,
                sizing = sizing,
                modifier = Modifier,
            )
        }
    }
}

/**
 * Draws one gray dot centered in each equal-width slot and overlays a primary-colored pill that
 * slides between slots. Because each slot is exactly activeWidth wide, the pill at offset (slot +
 * gap) × page covers the chosen slot.
 */
@Composable
internal fun PageIndicator(
    currentPage: Int,
    spacing: Spacing,
    sizing: Sizing,
    modifier: Modifier
) {
    val colors = MaterialTheme.colorScheme
    val pageCount = 4
    val dotSize = 6.sdp
    val activeWidth = 16.sdp
    val spacingValue = spacing.extraSmall.sdp
    // The total width is four slots plus three gaps, matching the Row below, so the pill's last
    // position ends flush with the track.
    val indicatorWidth = (activeWidth * pageCount) + (spacingValue * (pageCount - 1))
    val activeSpan = activeWidth + spacingValue
    // Clamping keeps the pill inside the track, so a page of 7 is drawn at slot 3 and -1 at slot
    // 0.
    val safePage = currentPage.coerceIn(0, pageCount - 1)
    // Page 2 gives an offset of two slot-plus-gap spans, which is the left edge of the third slot.
    val targetOffset = activeSpan * safePage
    // Changing the target page restarts a 220 ms tween from the current offset, so rapid page
    // changes still slide smoothly.
    val animatedOffset by animateDpAsState(
        targetValue = targetOffset,
        animationSpec = tween(durationMillis = 220),
        label = "lottery_fund_dashboard_page_indicator_offset",
    )

    // Children of a Box are drawn in order, so the pill declared after the Row is painted on top
    // of the gray dots.
    Box(
        modifier = modifier.width(indicatorWidth).height(dotSize),
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(spacingValue),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            repeat(pageCount) {
                Box(
                    modifier = Modifier
                        .width(activeWidth)
                        .height(dotSize),
                    contentAlignment = Alignment.Center,
                ) {
                    Box(
                        modifier = Modifier
                            .size(dotSize)
                            .clip(RoundedCornerShape(100.sdp))
                            .background(colors.outline.copy(alpha = 0.3f)),
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .offset(x = animatedOffset)
                .width(activeWidth)
                .height(dotSize)
                .clip(RoundedCornerShape(100.sdp))
                .background(colors.primary),
        )
    }
}

/**
 * Splits the bar width between two amounts in proportion to their values, over a gray rounded
 * track.
 */
@Composable
private fun ProgressBar(
    primaryAmount: Long,
    primaryFill: Color,
    secondaryAmount: Long,
    secondaryFill: Color,
    sizing: Sizing,
    modifier: Modifier
) {
    val colors = MaterialTheme.colorScheme
    // Negative amounts are treated as 0, so a negative value never produces a negative segment.
    val safePrimaryAmount = primaryAmount.coerceAtLeast(0)
    val safeSecondaryAmount = secondaryAmount.coerceAtLeast(0)
    val totalValue = safePrimaryAmount + safeSecondaryAmount
    // With 300 and 700 the fractions are 0.3 and 0.7. If both amounts are zero or negative the
    // total is 0, both fractions are 0 and only the gray track shows.
    val secondFraction = if (totalValue > 0) {
        safeSecondaryAmount.toFloat() / totalValue.toFloat()
    } else {
        0f
    }.coerceIn(0f, 1f)

    val firstFraction = if (totalValue > 0) {
        safePrimaryAmount.toFloat() / totalValue.toFloat()
    } else {
        0f
    }.coerceIn(0f, 1f)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(100.sdp))
            .background(colors.outline.copy(alpha = 0.3f)),
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Compose rejects a Row weight that is not greater than zero, so a segment is added
            // only when its fraction is positive. When one amount is 0, the other segment's weight
            // fills the whole bar.
            if (firstFraction > 0f) {
                Box(
                    modifier = Modifier
                        .weight(firstFraction)
                        .fillMaxHeight()
                        .background(primaryFill),
                )
            }

            if (secondFraction > 0f) {
                Box(
                    modifier = Modifier
                        .weight(secondFraction)
                        .fillMaxHeight()
                        .background(secondaryFill),
                )
            }
        }
    }
}

/**
 * One-line bold title. End padding keeps the text clear of a strip on the end side, which is the
 * left edge in right-to-left layouts.
 */
@Composable
private fun SectionTitle(sizing: Sizing, spacing: Spacing, title: String) {
    val iconSize = 16.sdp
    val dotSize = 6.sdp
    val dotSpacing = spacing.medium.sdp
    // The strip is a 16-unit icon, three 6-unit dots and three medium gaps; the Row adds the large
    // spacing to it.
    val endPadding = iconSize + dotSize * 3 + dotSpacing * 3
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                end = endPadding + spacing.large.sdp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun formatAmount(amount: Long): String {
    return FundMoneyUi(amount, withCurrency = true)
}
