/*
 * Draws the parts of one borrower entry on a lottery fund's details screen as Jetpack Compose
 * composables: a paid/unpaid chip, an avatar with a status badge, money legends under a payment
 * progress bar, a loan status bar, an add-action card, and the borrower card that puts the chip
 * and badge together. Only the borrower card holds state, a remembered Boolean that a tap flips to
 * show or hide a row of action buttons. Every button and tap reports back through lambdas the
 * caller supplies. Sizes come from the caller's Sizing and Spacing values, converted with sdp, and
 * colours come from the Material theme or from surface constants picked by the caller's
 * isDarkTheme flag.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.DimmedSurfaceDark
import ir.privilor.core_ui.DimmedSurfaceLight
import ir.privilor.core_ui.NormalSurfaceDark
import ir.privilor.core_ui.NormalSurfaceLight
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.toLocalizedAmount
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_presentation.R

/** The chip under a plain JVM signature (the two colours as Longs), for the Java restart lambda `BorrowersItemLambda`. */
@Composable
@JvmName("BorrowerStatusChip")
fun BorrowerStatusChipBits(isSelected: Boolean, selectedLabelAndBg: Long, unselectedLabelAndBg: Long, enabled: Boolean, sizing: Sizing, spacing: Spacing, modifier: Modifier) =
    BorrowerStatusChip(isSelected, Color(selectedLabelAndBg.toULong()), Color(unselectedLabelAndBg.toULong()), enabled, sizing, spacing, modifier)

/**
 * Renders a one-line label in a rounded surface. The label text comes from one of two string
 * resources chosen by isSelected. The enabled flag sets both the fill alpha and whether the text
 * is white or black.
 */
@Composable
fun BorrowerStatusChip(
    isSelected: Boolean,
    selectedLabelAndBg: Color,
    unselectedLabelAndBg: Color,
    enabled: Boolean,
    sizing: Sizing,
    spacing: Spacing,
    modifier: Modifier = Modifier,
) {
    // The chosen colour is used for both the fill and the border, so each colour parameter covers
    // the whole chip in its state.
    val bg = if (isSelected) selectedLabelAndBg else unselectedLabelAndBg
    val text = if (isSelected) stringResource(R.string.inc_paid) else stringResource(R.string.incomplete_payment)

    // The fill alpha depends on enabled (0.5 or 0.3), but the border is always 0.5. With enabled
    // false, the outline therefore reads stronger than the fill.
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = bg.copy(alpha = if (enabled) 0.5f else 0.3f),
        border = BorderStroke(1.sdp, bg.copy(alpha = 0.5f)),
    ) {
        // The vertical padding is half of spacing.small and the horizontal padding is all of it.
        // For example, a small of 8 gives 8 sdp at the sides and 4 sdp at the top and bottom.
        Box(
            modifier = Modifier.padding(
                horizontal = spacing.small.sdp,
                vertical = (spacing.small / 2).sdp,
            ),
            contentAlignment = Alignment.Center,
        ) {
            // A single line with ellipsis keeps the chip from growing taller than the header row
            // it sits in.
            Text(
                text = text,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Black,
                color = if (enabled) Color.White else Color.Black,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** The badge box under a plain JVM signature (the label colour as a Long), for the Java restart lambda `LotteryFundSectionLambda`. */
@Composable
@JvmName("BorrowerCardBadgeBox")
fun BorrowerCardBadgeBoxBits(sizing: Sizing, spacing: Spacing, isSelected: Boolean, labelColor: Long, enabled: Boolean, modifier: Modifier) =
    BorrowerCardBadgeBox(sizing, spacing, isSelected, Color(labelColor.toULong()), enabled, modifier)

/**
 * Stacks two circles in a square of sizing.avatarSize: a tinted avatar with a person icon that
 * fills the square, then a smaller badge in the top-end corner showing a check when isSelected and
 * a cross otherwise.
 */
@Composable
fun BorrowerCardBadgeBox(
    sizing: Sizing,
    spacing: Spacing,
    isSelected: Boolean,
    labelColor: Color,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // This outer size is the only size the avatar surface measures against, through fillMaxSize,
    // so avatarSize alone sets the footprint.
    Box(modifier = modifier.size(sizing.avatarSize.sdp), contentAlignment = Alignment.Center) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
            border = BorderStroke(1.sdp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)),
        ) {
            // The padding insets the person icon from the circle's edge.
            Box(modifier = Modifier.padding(spacing.small.sdp), contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
        // Read once, so the badge and its icon share the same base. The icon is drawn at half the
        // badge, for example a 16 sdp badge with an 8 sdp icon.
        val badgeSize = sizing.badgeSize
        // Composed after the avatar, so it is drawn on top of it. The border in the surface colour
        // separates the badge from the avatar beneath it.
        Surface(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(badgeSize.sdp),
            shape = CircleShape,
            color = labelColor,
            border = BorderStroke(1.sdp, MaterialTheme.colorScheme.surface),
        ) {
            Box(contentAlignment = Alignment.Center) {
                // The tint follows enabled (white or black), as in the chip, so the icon stays
                // visible against the labelColor fill the caller picks per theme.
                Icon(
                    imageVector = if (isSelected) Icons.Default.Check else Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.size((badgeSize / 2).sdp),
                    tint = if (enabled) Color.White else Color.Black,
                )
            }
        }
    }
}

/**
 * Shows a 7 sdp coloured dot followed by "label: amount", with the amount formatted by
 * toLocalizedAmount. isEnabled only moves the packed content to the end instead of the start.
 */
@Composable
fun LabeledMoneyRow(
    label: String,
    amount: String,
    labelDotColor: Color,
    sizing: Sizing,
    spacing: Spacing,
    modifier: Modifier,
    isEnabled: Boolean = false,
) {
    // spacedBy with an alignment packs the dot and text together at one edge when the row is wider
    // than they are. The alignment is Alignment.End when isEnabled is true and Alignment.Start
    // otherwise.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            spacing.small.sdp,
            if (isEnabled) Alignment.End else Alignment.Start,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The empty content makes this a plain filled circle that serves as a legend swatch.
        Surface(
            modifier = Modifier.size(7.sdp),
            shape = CircleShape,
            color = labelDotColor,
            content = {},
        )
        // Only the amount is localized. The label is joined to it with ": ", and a long result is
        // cut to one line with an ellipsis.
        Text(
            text = "$label: ${amount.toLocalizedAmount()}",
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Black,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Parses the three amount strings into Longs and turns them into a fill fraction for a 7 sdp bar.
 * Under the bar, two legends show the caller's original strings.
 */
@Composable
fun FundProgressSection(
    totalPaid: String,
    remainingAmount: String,
    totalAmount: String,
    spacing: Spacing,
    sizing: Sizing,
    modifier: Modifier = Modifier,
) {
    val scheme = MaterialTheme.colorScheme
    // An empty, non-numeric or negative value becomes 0 for both paid and remaining. Total stays
    // null unless it parses to a positive number, which lets the fallback below apply.
    val safePaid = totalPaid.toLongOrNull()?.takeIf { it >= 0 } ?: 0L
    val remaining = remainingAmount.toLongOrNull()?.takeIf { it >= 0 } ?: 0L
    val total = totalAmount.toLongOrNull()?.takeIf { it > 0 }
    // The sum of the cleaned paid and remaining values, used as the bar's full length when no
    // positive total is given.
    val calculated = remaining + safePaid
    // A positive total wins; otherwise the sum of both amounts, never below 1.
    val totalTarget = total?.takeIf { it > 0 } ?: if (calculated > 0) calculated else 1L
    // Clamping paid to totalTarget keeps the fraction within 0..1, so the filled bar never
    // outgrows its track. For example, paid "300", remaining "700" and an empty total gives 300 /
    // 1000 = 0.3. With total "500", the same payment gives 300 / 500 = 0.6, and paid "900"
    // gives 1.0.
    val progress = (
        (if (safePaid > totalTarget) totalTarget else safePaid).toDouble() / totalTarget
        ).toFloat()
    // The paid colour is used for both the bar fill and the first legend dot, and the track colour
    // for the second dot. Each legend therefore matches its part of the bar.
    val incompleteLabelColor = scheme.primary
    val completedPaymentLabel = scheme.outline.copy(alpha = 0.24f)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The track and the fill are stacked in this box. Both start at TopStart, so the fill
        // grows from the start edge, which follows the layout direction.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(7.sdp),
            contentAlignment = Alignment.TopStart,
        ) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(8.sdp),
                color = completedPaymentLabel,
                content = {},
            )
            // At zero progress the fill is not composed at all, and only the track shows.
            if (progress > 0f) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(progress)
                        .height(7.sdp),
                    shape = RoundedCornerShape(8.sdp),
                    color = incompleteLabelColor,
                    content = {},
                )
            }
        }
        // Each legend takes weight 1f, so each gets half the width. The second passes isEnabled =
        // true so its content packs to the end, and the two legends sit at opposite sides.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The legends receive the raw strings, not the cleaned Longs. An input the bar treated
            // as 0, such as "-5", still appears here as given.
            LabeledMoneyRow(
                label = stringResource(R.string.paid_amount),
                amount = totalPaid,
                labelDotColor = incompleteLabelColor,
                sizing = sizing,
                spacing = spacing,
                modifier = Modifier.weight(1f),
            )
            LabeledMoneyRow(
                label = stringResource(R.string.completed_payment),
                amount = remainingAmount,
                labelDotColor = completedPaymentLabel,
                sizing = sizing,
                spacing = spacing,
                modifier = Modifier.weight(1f),
                isEnabled = true,
            )
        }
    }
}

/**
 * A full-width tappable tile with a centred add icon that forwards taps to onClick.
 */
@Composable
fun BorrowersActionCard(
    spacing: Spacing,
    sizing: Sizing,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before clickable, so the touch ripple is bounded by the same rounded shape the
    // surface draws.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.small.sdp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * Draws a row of two texts above a 7 sdp bar. The bar's colour and the right-hand text both depend
 * on the status string.
 */
@Composable
fun LoanStatusSection(
    progress: Int,
    status: String,
    noPaymentDueDate: Int?,
    daysOverdue: Int?,
    dueDateProgress: Int,
    spacing: Spacing,
    sizing: Sizing,
    modifier: Modifier = Modifier,
) {
    val scheme = MaterialTheme.colorScheme
    // progress is a percentage clamped to 0..100 and then scaled to a fraction. For example, 45
    // gives 0.45, 150 gives 1.0 and -20 gives 0.
    val clamped = progress.coerceIn(0, 100) / 100f

    // Only the three listed status strings get their own colour. Any other string, including
    // "ON_TRACK", uses the secondary colour.
    val statusColor = when (status) {
        "DUE_SOON" -> scheme.tertiary
        "OVERDUE" -> scheme.error
        "COMPLETED" -> scheme.primary
        else -> scheme.secondary
    }
    // OVERDUE shows a day count of at least 1, so a dueDateProgress of 0 or less still displays 1.
    // For DUE_SOON and ON_TRACK, a null noPaymentDueDate shows no_due_date and 0 or less shows
    // due_date. A positive value is formatted into days_until_due, for example 3 days. Unknown
    // statuses show no_due_date.
    val overdueDailyLabel = when (status) {
        "OVERDUE" -> stringResource(R.string.overdue_days, dueDateProgress.coerceAtLeast(1))
        "COMPLETED" -> stringResource(R.string.repayment_completed)
        "DUE_SOON", "ON_TRACK" -> when {
            noPaymentDueDate == null -> stringResource(R.string.no_due_date)
            noPaymentDueDate <= 0 -> stringResource(R.string.due_date)
            else -> stringResource(R.string.days_until_due, noPaymentDueDate)
        }
        else -> stringResource(R.string.no_due_date)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the due-date text to the start and the status text to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // daysOverdue is formatted into days_to_due only when the status is neither COMPLETED
            // nor OVERDUE and the count is positive. For example, ON_TRACK with 4 shows the 4-day
            // text, while OVERDUE with 4 shows no_date_set.
            val dueDateLabel =
                if (status.equals("COMPLETED") || status.equals("OVERDUE") || daysOverdue == null || daysOverdue <= 0) {
                    stringResource(R.string.no_date_set)
                } else {
                    stringResource(R.string.days_to_due, daysOverdue)
                }

            Text(
                text = dueDateLabel,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Black,
                color = scheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A smaller style in the status colour ties this text to the bar below it.
            Text(
                text = overdueDailyLabel,
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Black,
                color = statusColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Built like the fund bar: a track at 0.3 outline alpha, with the fill drawn over it from
        // the start edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(7.sdp),
            contentAlignment = Alignment.TopStart,
        ) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(8.sdp),
                color = scheme.outline.copy(alpha = 0.3f),
                content = {},
            )
            // The fill takes its height from the 7 sdp box through fillMaxHeight, and it is
            // skipped at 0 progress.
            if (clamped > 0f) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(fraction = clamped)
                        .fillMaxHeight(),
                    shape = RoundedCornerShape(8.sdp),
                    color = statusColor,
                    content = {},
                )
            }
        }
    }
}

/**
 * Renders a bordered card with a header row: a badge avatar, the borrower's name or the
 * representative's name, and a paid chip. When the caller allows it, tapping the card toggles a
 * row of action buttons. Each button is shown only under its own flag and reports back through its
 * lambda.
 */
@Composable
fun LotteryFundBorrowerCard(
    currentUserPhone: String?,
    isPaid: Boolean,
    isDarkTheme: Boolean,
    borrower: Borrower,
    spacing: Spacing,
    representativeName: String?,
    sizing: Sizing,
    onItemClicked: () -> Unit,
    onTransactionRequestClicked: (Borrower, Boolean) -> Unit,
    onRepaymentClicked: () -> Unit,
    onSendMessageClicked: () -> Unit,
    canRepay: Boolean,
    onDeleteClicked: () -> Unit,
    isAdmin: Boolean,
    canRequestTransaction: Boolean,
) {
    // isPaid chooses the dimmed surface and an unpaid borrower gets the normal one. The badge and
    // the chip receive the same pair, so they always agree.
    val normalSurfaceBackground = if (isDarkTheme) NormalSurfaceDark else NormalSurfaceLight
    val dimmedSurfaceBackground = if (isDarkTheme) DimmedSurfaceDark else DimmedSurfaceLight
    // True when the borrower's phone equals the current user's phone. A null currentUserPhone can
    // only match a null phone.
    val isIncompleteLabelReasoning = borrower.phone == currentUserPhone
    // Taps are enabled only for admins or when canRepay is true. Without either, the action row
    // cannot be opened, so none of its buttons appear.
    val incompleteLabelModifier = isAdmin || canRepay
    // True only for an exact match of this status string. The result is passed as the second
    // argument to onTransactionRequestClicked.
    val borderColor = borrower.status == "loan_l"
    // If a representative name is given and the card is not the current user's own, the title is
    // the resource text, a space, and that name. Otherwise it is the borrower's first and last
    // names joined by a space.
    val formattedUnpaidLabel =
        if (representativeName != null && !isIncompleteLabelReasoning) {
            stringResource(R.string.dalali_due_date) + " " + representativeName
        } else {
            "${borrower.firstName} ${borrower.lastName}"
        }
    // Held with remember alone, so the expanded flag starts false, resets whenever this card
    // leaves composition, and is not kept across configuration changes.
    var incompleteLabelText by remember { mutableStateOf(false) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLowest),
        border = BorderStroke(
            1.sdp,
            MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = sizing.cardElevation.sdp,
        ),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = incompleteLabelModifier) {
                        // The clickable comes before the padding, so the padded area is also
                        // tappable. Each tap first flips the expanded flag and then notifies
                        // onItemClicked.
                        incompleteLabelText = !incompleteLabelText
                        onItemClicked()
                    }
                    .padding(spacing.small.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                ) {
                    // isDarkTheme is passed as enabled, so the badge icon is white in dark theme
                    // and black in light theme.
                    BorrowerCardBadgeBox(
                        sizing = sizing,
                        spacing = spacing,
                        isSelected = isPaid,
                        labelColor = if (isPaid) dimmedSurfaceBackground else normalSurfaceBackground,
                        enabled = isDarkTheme,
                    )
                    // Weight 1f gives the name all the width the badge and chip leave free. This
                    // keeps the chip at the end and cuts a long name with an ellipsis.
                    Text(
                        text = formattedUnpaidLabel,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.labelLarge,
                        fontWeight = FontWeight.Black,
                        color = MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Gets the same colours and enabled flag as the badge, so the chip and the
                    // badge look the same way in both themes.
                    BorrowerStatusChip(
                        isSelected = isPaid,
                        selectedLabelAndBg = dimmedSurfaceBackground,
                        unselectedLabelAndBg = normalSurfaceBackground,
                        enabled = isDarkTheme,
                        sizing = sizing,
                        spacing = spacing,
                    )
                }

                // The action row exists only while the card is expanded. Collapsing the card
                // removes it from composition.
                if (incompleteLabelText) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The edit button hands the borrower and the status-match flag to the
                        // caller instead of acting on them here.
                        if (canRequestTransaction) {
                            IconButton(
                                onClick = { onTransactionRequestClicked(borrower, borderColor) },
                                content = {
                                    Icon(
                                        imageVector = Icons.Default.Edit,
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.primary,
                                    )
                                },
                            )
                        }
                        if (canRepay) {
                            IconButton(
                                onClick = onRepaymentClicked,
                                content = {
                                    Icon(
                                        imageVector = Icons.Default.Check,
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.primary,
                                    )
                                },
                            )
                        }
                        // The send button is hidden on the current user's own card.
                        if (!isIncompleteLabelReasoning) {
                            IconButton(
                                onClick = onSendMessageClicked,
                                content = {
                                    Icon(
                                        imageVector = Icons.Default.Send,
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.tertiary,
                                    )
                                },
                            )
                        }
                        // The delete button is shown only to admins.
                        if (isAdmin) {
                            IconButton(
                                onClick = onDeleteClicked,
                                content = {
                                    Icon(
                                        imageVector = Icons.Default.Delete,
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.error,
                                    )
                                },
                            )
                        }
                    }
                }
            }
        },
    )
}

/** The borrower card's dropdown-expanded setter, as DropdownToggleAction (kinds 6 and 7) calls it from Java. */
@JvmName("setDropdownExpanded")
fun setBorrowerDropdownExpanded(state: androidx.compose.runtime.MutableState<Boolean>, expanded: Boolean) {
    // Writes straight into the given MutableState. Composables that read that state are recomposed
    // with the new value.
    state.value = expanded
}
