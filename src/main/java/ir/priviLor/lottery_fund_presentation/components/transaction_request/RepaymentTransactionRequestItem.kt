/*
 * Renders a transaction request as a tappable card in Jetpack Compose. The header is colored by
 * request type and shows the user's avatar, name and phone, with either a status label or a delete
 * button. Below it are an expandable details section, the formatted installment price and optional
 * approve and reject buttons. TransactionRequestItem keeps one piece of local state, showDialog.
 * Tapping the card or the avatar toggles it, ImageDialog's close callback clears it, and it
 * controls whether ImageDialog is visible. The private helpers LabeledValue, StatusChip and
 * DeleteTransactionButton are reused across the cards, and all dimensions are scaled with sdp from
 * the localSpacing and localSizing values.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.dp

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.inactiveImageBackground
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.shareActiveColor
import ir.privilor.core_ui.shareInactiveColor
import ir.privilor.lottery_fund_presentation.R

/**
 * Lays out loan figures in a flat tinted card: loan number and end date each take a full row, then
 * two rows split the paid, remaining, total and status values into equal halves. Values are shown
 * exactly as passed in, with no formatting here, apart from the status pair.
 */
@Composable
fun LoanInfoCard(info: LoanInfo, modifier: Modifier = Modifier) {

    val colors = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current

    // The translucent surfaceVariant fill, faint outline and zero tonal and shadow elevation make
    // the card sit flat inside the TransactionRequestItem details section.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.sdp),
        color = colors.surfaceVariant.copy(alpha = 0.42f),
        border = BorderStroke(1.sdp, colors.outline.copy(alpha = 0.1f)),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,

        ) {
        Column(
            modifier = Modifier.padding(spacing.small.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp)
        ) {
            LabeledValue(label = stringResource(R.string.loan_number), value = info.loanNumber)
            LabeledValue(label = stringResource(R.string.loan_end_date), value = info.endDate)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp)

            ) {
                LabeledValue(
                    label = stringResource(R.string.loan_total_amount),
                    value = info.totalNetPrice,
                    modifier = Modifier.weight(1f)
                )
                // The status cell joins two counts with a slash, so reqTypeCount 3 and
                // totalSharedCount 10 display as "3/10".
                LabeledValue(
                    label = stringResource(R.string.loan_total_status),
                    value = "${info.reqTypeCount}/${info.totalSharedCount}",
                    modifier = Modifier.weight(1f)
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp)
            ) {
                // Both cells use weight(1f), so they split the row evenly whatever their text
                // length, and LabeledValue ellipsizes anything that does not fit.
                LabeledValue(
                    label = stringResource(R.string.loan_paid_amount),
                    value = info.paymentAmount,
                    modifier = Modifier.weight(1f)
                )
                LabeledValue(
                    label = stringResource(R.string.loan_remaining_amount),
                    value = info.remainingAmount,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * The caller controls showDetails and showStatusSection, so expanding details or entering review
 * mode is driven from outside. Only the image dialog's visibility is held here.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TransactionRequestItem(
    isActive: Boolean,
    showDetails: Boolean,
    showStatusSection: Boolean,
    showImage: Boolean,
    fundName: String,
    imageUrl: String,
    price: String,
    type: String,
    status: String,
    createdAt: String,
    loanInfo: LoanInfo,
    userInfo: UserInfo,
    onApproveClick: () -> Unit,
    onRejectClick: () -> Unit,
    deleteTransactionRequest: () -> Unit
) {
    // The flag is remembered across recompositions of this item. The card click and the avatar
    // click both flip it, and only ImageDialog's onClose forces it back to false.
    var showDialog by remember { mutableStateOf(false) }
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val colors = MaterialTheme.colorScheme
    // statusColor is computed once and shared by the header status text and the StatusChip, so
    // both always use the same tint.
    val statusColor = statusTint(status, isActive)
    // Type matching is an exact, case-sensitive string comparison. "share" switches between the
    // active and inactive share colors, "repayment" uses secondary, and any other value falls back
    // to primary.
    val headerBackground = when (type) {
        "share" -> if (isActive) shareActiveColor else shareInactiveColor
        "repayment" -> MaterialTheme.colorScheme.secondary
        else -> MaterialTheme.colorScheme.primary
    }

    // clip comes before clickable, so the ripple stays inside the rounded corners. The click
    // target is the whole card, so a tap anywhere on it toggles the image dialog.
    Surface(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.sdp))
            .clickable { showDialog = !showDialog },
        shape = RoundedCornerShape(16.sdp),
        color = colors.surface,
        tonalElevation = 1.sdp,
        border = BorderStroke(1.sdp, colors.outline.copy(alpha = 0.14f))
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                // This inner row carries the type color. It is clipped to the same 16.sdp radius
                // so its corners match the card's top edge.
                Row(
                    modifier = Modifier.clip(RoundedCornerShape(16.sdp)).background(headerBackground)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    // weight(1f) gives the avatar and name block all width left over after the
                    // right-hand status or delete row takes its natural size.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The avatar background is white for active requests and
                        // inactiveImageBackground otherwise. Its own click toggles the same
                        // showDialog flag as the card.
                        ImageWithRoundedCorners(
                            imageUrl = imageUrl,
                            size = sizing.medium,
                            shape = RoundedCornerShape(sizing.small.sdp),
                            showImage = imageUrl == "",
                            backgroundColor = if (isActive) Color.White else inactiveImageBackground,
                            clickToShowImage = { showDialog = !showDialog }
                        )

                        Spacer(Modifier.width(spacing.medium.sdp))

                        Column {
                            Text(userInfo.firstName + " " + userInfo.lastName)
                            Text(userInfo.phone)
                        }
                    }

                    Row(
                        modifier = Modifier.padding(horizontal = spacing.small.sdp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The plain status text appears in the header only while both the details
                        // and the review section are hidden. When details are open, the status is
                        // shown in the StatusChip instead.
                        AnimatedVisibility(!showDetails && !showStatusSection) {
                            Text(
                                text = status,
                                color = statusColor
                            )
                        }

                        // The delete button appears only for active requests that are not in
                        // review mode, so it never sits beside the approve and reject buttons.
                        if (!showStatusSection && isActive) {

                            Spacer(modifier = Modifier.weight(1F))

                            DeleteTransactionButton(
                                onClick = { deleteTransactionRequest() }
                            )
                        }
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
            ) {

                // Details expand with a low-bounce spring and collapse with the default shrink, so
                // opening feels springy while closing is plain.
                AnimatedVisibility(
                    visible = showDetails,
                    enter = expandVertically(spring(dampingRatio = Spring.DampingRatioLowBouncy)),
                    exit = shrinkVertically()
                ) {
                    Column(
                        modifier = Modifier.padding(spacing.small.sdp),
                        verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)
                    ) {
                        LabeledValue(stringResource(R.string.title_req_kind), type)

                        Row(verticalAlignment = Alignment.CenterVertically) {

                            Text(
                                stringResource(R.string.title_request_status),
                                fontWeight = FontWeight.Medium,
                            )

                            Spacer(Modifier.width(sizing.tiny.sdp))

                            StatusChip(status, statusColor)
                        }

                        // The date is converted with toShamsiDate only for this row. ImageDialog
                        // below receives the raw createdAt string.
                        LabeledValue(
                            stringResource(R.string.title_transaction_date),
                            createdAt.toShamsiDate()
                        )

                        // The loan card is shown only when loanInfo is not equal (via equals) to
                        // the LoanInfo.Empty value, so requests without loan data show no empty
                        // card.
                        if (loanInfo != LoanInfo.Empty) {
                            LoanInfoCard(loanInfo)
                        }
                    }
                }

                // The price row is always visible, whether or not details are expanded. The value
                // is toPriceFormat output followed by the toman label and a trailing space.
                FlowRow(
                    modifier = Modifier
                        .padding(horizontal = spacing.small.sdp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
                ) {

                    LabeledValue(
                        modifier = Modifier.weight(0.4F),
                        label = stringResource(R.string.title_installment_price),
                        value = "${price.toPriceFormat()} ${stringResource(R.string.common_toman)} "
                    )
                }

                // Approve and reject buttons slide in horizontally while showStatusSection is
                // true. The callbacks are passed straight through without wrapping.
                AnimatedVisibility(
                    visible = showStatusSection,
                    enter = expandHorizontally(spring(dampingRatio = Spring.DampingRatioLowBouncy)),
                    exit = shrinkHorizontally()
                ) {
                    ReviewRequestActionButtons(
                        modifier = Modifier.padding(spacing.small.sdp),
                        onApprove = onApproveClick,
                        onReject = onRejectClick
                    )
                }
            }

        }
    }

    // The dialog is composed after the Surface rather than inside it, so the card's clip and click
    // handling do not apply to it. Its name line has the form "First Last (phone)", e.g. first
    // name A, last name B and phone 0912 give "A B (0912)".
    ImageDialog(
        modifier = Modifier,
        isVisible = showDialog,
        fundName = fundName,
        fullName = userInfo.firstName + " " + userInfo.lastName + " (${userInfo.phone})",
        createdAt = createdAt,
        imageUrl = imageUrl,
        onClose = { showDialog = false }
    )
}

/**
 * Builds a 34.sdp circular tap target. clip runs before background and clickable, so both the tint
 * and the ripple are round.
 */
@Composable
private fun DeleteTransactionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    val sizing = localSizing.current

    Box(
        modifier = modifier
            .size(34.sdp)
            .clip(CircleShape)
            .background(
                color = colors.secondary.copy(alpha = 0.12f),
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon uses the full secondary color over a 12% alpha circle of the same color,
        // keeping the glyph and its background in one hue.
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = null,
            modifier = Modifier.Companion.size(18.sdp),
            tint = colors.secondary
        )
    }
}

/**
 * Label above a value; each is a single line and is ellipsized when it does not fit.
 */
@Composable
private fun LabeledValue(label: String, value: String, modifier: Modifier = Modifier) {

    val colors = MaterialTheme.colorScheme

    Column(modifier = modifier) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = colors.onSurfaceVariant,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.Medium,
            color = colors.onSurface,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Builds a pill-shaped label. The corner radius is 100.sdp, larger than half the chip's height at
 * these paddings, so the ends render fully rounded.
 */
@Composable
private fun StatusChip(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current

    // The fill is the given color at 16% alpha behind text in the full color. padding comes after
    // background, so the padded area is tinted too.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(100.sdp))
            .background(color.copy(alpha = 0.16f))
            .padding(
                horizontal = spacing.medium.sdp,
                vertical = spacing.tiny.sdp
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = color,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Shows a compact user row in the same flat tinted style as LoanInfoCard: avatar first, then name
 * and phone in a column.
 */
@Composable
fun UserInfoCard(userInfo: UserInfo, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    // The full name is built once and used both as the avatar's initial source and as the
    // displayed name.
    val fullName = userInfo.firstName + " " + userInfo.lastName

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.sdp),
        color = colors.surfaceVariant.copy(alpha = 0.42f),
        border = BorderStroke(1.sdp, colors.outline.copy(alpha = 0.1f)),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.small.sdp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp)
        ) {
            // selected follows userInfo.isFolderType, and the avatar background is primary at 14%
            // alpha, unlike the white or inactive color used in TransactionRequestItem.
            ImageWithRoundedCorners(
                imageUrl = userInfo.imageUrl,
                size = sizing.medium,
                selected = userInfo.isFolderType,
                showImage = userInfo.imageUrl.isBlank(),
                backgroundColor = colors.primary.copy(alpha = 0.14f),
                initial = fullName
            )

            // weight(1f) lets the text column take the remaining width, so long names and phones
            // ellipsize instead of pushing the avatar.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.sdp)
            ) {
                Text(
                    text = fullName,
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.onSurface,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = userInfo.phone,
                    style = MaterialTheme.typography.labelSmall,
                    color = colors.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
