/*
 * Shows one member's details and transactions in a dialog, built from a GetMemberDetailsResponse.
 * MemberDetailsAlertDialog turns the response into display strings: name, grouped phone number,
 * status label and join date. It passes them to MemberDetailsHeader, MemberInfoCard and
 * TransactionsCard, or shows the two placeholder composables while isLoading is true.
 * TransactionItem maps each transaction's origin, destination and status strings to a label and an
 * accent colour, and a tap sends that transaction back through onItemClicked. ShareProgressCard
 * turns a share and a total into a clamped fraction, which ShareProgressBar draws.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.toFormattedDate
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.IncomeColorDark
import ir.privilor.core_ui.IncomeColorLight
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.mapper.normalizeNumber
import ir.privilor.lottery_fund_domain.model.response.Transaction
import ir.privilor.lottery_fund_domain.model.response.get_member_details.GetMemberDetailsResponse
import ir.privilor.lottery_fund_presentation.R

/**
 * Builds the member dialog and returns without emitting anything while isDialogVisible is false.
 * The header is always shown. The body swaps between placeholders and real cards on isLoading, so
 * callers can open the dialog before memberInfoDate arrives. A null memberInfoDate gives empty
 * strings and an empty transaction list rather than a crash.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberDetailsAlertDialog(
    isDialogVisible: Boolean,
    isLoading: Boolean,
    currentPhoneNumber: String?,
    clickedUserName: String?,
    memberInfoDate: GetMemberDetailsResponse?,
    onItemClicked: (Transaction?) -> Unit,
    title: String,
    isAdmin: Boolean,
    onDismissRequest: () -> Unit,
    totalShare: Long,
) {
    // Read before the early return, so alertAnimation runs on every recomposition whether or not
    // the dialog is visible. Its value is used below as the vertical scale of the dialog.
    val dialogAlpha = alertAnimation(isDialogVisible)

    // Any remember or animation calls placed below this line are composed only while the dialog is
    // visible.
    if (!isDialogVisible) return

    val spacing = localSpacing.current
    val sizing = localSizing.current
    val context = LocalContext.current

    val layoutDirection = LocalLayoutDirection.current
    // Any direction other than Ltr counts as right-to-left and picks the reversed phone format.
    val isRtl = layoutDirection != LayoutDirection.Ltr

    val memberDetails = memberInfoDate?.memberDetails
    // orEmpty keeps TransactionsCard working on a missing response; it then renders an empty card.
    val transactions: List<Transaction> = memberInfoDate?.memberTransactions.orEmpty()

    // With no clicked name and no member details, this yields a single space, which still occupies
    // the header's name slot.
    val displayName = if (clickedUserName == null)
        "${memberDetails?.firstName.orEmpty()} ${memberDetails?.lastName.orEmpty()}"
    else
        stringResource(R.string.xx_s_member_xx_short) + " " + clickedUserName

    // Splits a ten digit number into 3-3-4 groups; the group order follows the layout direction.
    val displayPhone = memberDetails?.phone?.let { phone ->
        "%d".format(phone.toLong())
            .replace(
                MEMBER_PHONE_REGEX,
                if (isRtl) PHONE_FORMAT_RTL else PHONE_FORMAT_LTR
            )
    }.orEmpty()
    val displayEmail = memberDetails?.email.orEmpty()
    // A null date gives an empty string, and MemberInfoCard then renders an empty Text line.
    val memberSince = memberDetails?.date?.toFormattedDate().orEmpty()
    // Matching is exact and case-sensitive, so "Active" falls to the unknown label. A null status
    // gives an empty string, which MemberDetailsHeader treats as blank and uses to hide its badge.
    val statusText = memberDetails?.status?.let { status ->
        when (status) {
            "active" -> UiText.StringResource(R.string.x_status_active).asString(context)
            "deleted" -> UiText.StringResource(R.string.x_status_deleted).asString(context)
            "fake" -> UiText.StringResource(R.string.x_status_fake).asString(context)
            else -> UiText.StringResource(R.string.x_status_unknown).asString(context)
        }
    }.orEmpty()

    // Plain string equality. If member details are absent, the left side is null, so this is true
    // only when currentPhoneNumber is also null or isAdmin is set.
    val canEdit = isAdmin || memberDetails?.phone == currentPhoneNumber

    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    // Caps the dialog at 94% of the screen height. For example, 800 dp gives 752 dp, and the same
    // cap is repeated on the inner Surface below.
    val height = screenHeight * 0.94f

    // usePlatformDefaultWidth = false lets the width modifiers here set the dialog width instead
    // of the platform default width.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .scale(scaleX = 1f, scaleY = dialogAlpha)
            .fillMaxWidth(0.92f)
            .widthIn(max = 420.sdp)
            .heightIn(max = height.dp),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.heightIn(max = height.dp),
            shape = MaterialTheme.shapes.extraLarge,
            color = MaterialTheme.colorScheme.surface,
        ) {
            // The whole content scrolls as one column, so the header and cards scroll away
            // together when the transactions overflow the height cap.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(spacing.large.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            ) {
                MemberDetailsHeader(
                    name = displayName,
                    subtitle = title,
                    badge = statusText,
                    spacing = spacing,
                    sizing = sizing,
                    onCloseClick = onDismissRequest,
                )
                // While loading, both placeholders replace both cards. Nothing from memberInfoDate
                // is shown even if an older response is still present.
                if (isLoading) {
                    MemberInfoPlaceholder(spacing = spacing, sizing = sizing)
                    TransactionsPlaceholder(spacing = spacing, sizing = sizing)
                } else {
                    MemberInfoCard(
                        spacing = spacing,
                        sizing = sizing,
                        name = displayName,
                        phone = displayPhone,
                        email = displayEmail,
                        memberSince = memberSince,
                        statusText = statusText,
                        showContactInfo = canEdit,
                    )
                    // The theme flag is read here and passed down, so TransactionItem can choose
                    // the income colour without reading the system setting itself.
                    TransactionsCard(
                        isDarkTheme = isSystemInDarkTheme(),
                        spacing = spacing,
                        sizing = sizing,
                        transactions = transactions,
                        onItemClicked = onItemClicked,
                    )
                }
            }
        }
    }
}

/**
 * Small pill label. The very large corner radius is clamped by the shape to half the height, so
 * the ends are fully round at any text size. The border reuses contentColor at 30% alpha.
 */
@Composable
fun MemberBadge(
    text: String,
    containerColor: Color,
    contentColor: Color,
    sizing: Sizing,
    spacing: Spacing,
) {
    Surface(
        shape = RoundedCornerShape(100.sdp),
        color = containerColor,
        border = BorderStroke(1.sdp, contentColor.copy(alpha = 0.3f)),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = spacing.small.sdp),
            color = contentColor,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

@Composable
fun MemberInfoPlaceholder(spacing: Spacing, sizing: Sizing) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            contentAlignment = Alignment.Center,
        ) {
            // Created without a progress value, so the bar animates indefinitely until isLoading
            // turns false.
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Header row with an avatar circle, the name with an optional badge, an optional subtitle, and a
 * close button that calls onCloseClick. The gradient background is clipped to the large shape
 * before padding, so the padding sits inside the coloured area.
 */
@Composable
fun MemberDetailsHeader(
    name: String,
    subtitle: String,
    badge: String,
    spacing: Spacing,
    sizing: Sizing,
    onCloseClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f),
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
                    )
                )
            )
            .padding(spacing.large.sdp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Surface(
                modifier = Modifier.size(42.sdp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primary,
                border = BorderStroke(1.sdp, MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.3f)),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }
            }
            // This column is the only weighted child, so it takes all the width left between the
            // avatar and the close button whatever the weight value. That width is what lets the
            // one-line name ellipsize.
            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = name,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // A blank badge hides both the badge and its spacer, so an unknown-free empty
                    // status leaves no gap after the name.
                    if (badge.isNotBlank()) {
                        Spacer(modifier = Modifier.width(spacing.medium.sdp))
                        MemberBadge(
                            text = badge,
                            containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                            contentColor = MaterialTheme.colorScheme.primary,
                            sizing = sizing,
                            spacing = spacing,
                        )
                    }
                }
                // A blank title skips the subtitle line entirely rather than reserving its height.
                if (subtitle.isNotBlank()) {
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            IconButton(onClick = onCloseClick) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Card with the name and status in a highlighted item, then phone and email when showContactInfo
 * is true, then the join date. All values arrive already formatted, and empty strings render as
 * empty lines.
 */
@Composable
fun MemberInfoCard(
    spacing: Spacing,
    sizing: Sizing,
    name: String,
    phone: String,
    email: String,
    memberSince: String,
    statusText: String,
    showContactInfo: Boolean,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
        ) {
            // The name is used as the small caption and the status text as the main value of this
            // item.
            MemberInfoItem(
                title = name,
                value = statusText,
                spacing = spacing,
                sizing = sizing,
                highlighted = true,
            )
            // Contact details are shown only to admins or to the member themself.
            if (showContactInfo) {
                MemberInfoItem(title = phone, value = email, spacing = spacing, sizing = sizing)
            }
            Text(
                text = memberSince,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Two-line tile: title in the small label style above the value. highlighted switches the
 * background from the variant surface tint to the primary container tint. The caller's modifier is
 * applied before fillMaxWidth, so it cannot make the tile narrower than full width.
 */
@Composable
fun MemberInfoItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    spacing: Spacing,
    sizing: Sizing,
    highlighted: Boolean = false,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = if (highlighted)
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
        else
            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)),
    ) {
        Column(modifier = Modifier.padding(spacing.small.sdp)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(text = value, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
fun TransactionsPlaceholder(spacing: Spacing, sizing: Sizing) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 150.sdp),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Same two-line layout as MemberInfoItem but with a primary-coloured border. The modifier is
 * required and applied unchanged, so the caller alone decides its size.
 */
@Composable
fun MemberStatItem(
    modifier: Modifier,
    title: String,
    value: String,
    spacing: Spacing,
    sizing: Sizing,
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)),
    ) {
        Column(modifier = Modifier.padding(spacing.small.sdp)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(text = value, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Shows share out of totalShare as text, a whole-number percentage and an animated bar. The bar
 * receives the animated value, while the percentage text jumps straight to the new target.
 */
@Composable
fun ShareProgressCard(
    spacing: Spacing,
    sizing: Sizing,
    share: Long,
    totalShare: Long,
) {
    // Stays 0 when totalShare is zero or negative, which avoids dividing by zero. Otherwise the
    // ratio is clamped, so a share above the total reads 100%.
    var progress = 0f
    if (totalShare > 0L) {
        progress = (share.toFloat() / totalShare).coerceIn(0f, 1f)
    }
    // Animates from the previous progress to the new target whenever progress changes. The label
    // only names the animation for tooling.
    val animatedProgress: State<Float> = animateFloatAsState(
        targetValue = progress,
        label = "member_details_share_progress",
    )
    // Truncates rather than rounds. For share 1 and total 3, progress is about 0.333, which shows
    // as 33 followed by the percent string resource.
    val percentText = (progress * 100).toInt().toString().normalizeNumber() +
            stringResource(R.string.percent)

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "${share.toString().normalizeNumber()} / ${totalShare.toString().normalizeNumber()}",
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = percentText,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            ShareProgressBar(progress = animatedProgress.value, sizing = sizing)
        }
    }
}

/**
 * Full-width button of fixed height. The click handler sits on the outer Box, which is clipped
 * first so the touch ripple stays inside the rounded shape.
 */
@Composable
fun MemberDetailsButton(text: String, sizing: Sizing, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(39.sdp)
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.primary,
            border = BorderStroke(1.sdp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * Two stacked bars: a faint full-width track and a gradient fill whose width is the given fraction
 * of the track.
 */
@Composable
fun ShareProgressBar(progress: Float, sizing: Sizing) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.sdp)
            .clip(RoundedCornerShape(100.sdp))
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.5f))
    ) {
        // Clamped again here because this composable is public and may receive values outside 0 to
        // 1. Without the clamp, fillMaxWidth would get an out-of-range fraction.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .height(8.sdp)
                .clip(RoundedCornerShape(100.sdp))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            MaterialTheme.colorScheme.primary,
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.72f),
                        )
                    )
                )
        )
    }
}

/**
 * One clickable transaction row that shows only a type chip. The label and the colour are chosen
 * from the same origin and destination checks, so they always agree.
 */
@Composable
fun TransactionItem(
    isDarkTheme: Boolean,
    spacing: Spacing,
    sizing: Sizing,
    transaction: Transaction,
    onClick: () -> Unit,
) {
    // "-1" on either side of a transaction stands for the fund itself.
    val label = if (transaction.originOfMoney == "-1") {
        // The origin test comes first. A transaction with "-1" on both sides is therefore labelled
        // from this branch. "loan" is matched as a substring, while "receive" must match exactly.
        if (transaction.status.contains("loan"))
            stringResource(R.string.transaction_loan)
        else if (transaction.status == "receive")
            stringResource(R.string.transaction_receive)
        else
            stringResource(R.string.transaction_other)
    } else if (transaction.destinationOfMoney == "-1") {
        // A transaction into the fund is a share only for the exact status "share"; any other
        // status is labelled as a payment.
        if (transaction.status == "share")
            stringResource(R.string.transaction_share)
        else
            stringResource(R.string.transaction_payment)
    } else {
        stringResource(R.string.transaction_other)
    }
    // Money leaving the fund uses the error colour, money entering it uses the theme-dependent
    // income colour, and anything else uses primary. For example, origin "7", destination "-1" and
    // status "share" gives the share label in the income colour.
    val accentColor = if (transaction.originOfMoney == "-1") {
        MaterialTheme.colorScheme.error
    } else if (transaction.destinationOfMoney == "-1") {
        if (isDarkTheme) IncomeColorDark else IncomeColorLight
    } else {
        MaterialTheme.colorScheme.primary
    }

    // Clipped before clickable so the ripple follows the rounded corners. The border repeats the
    // accent colour at 30% alpha.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceContainerHigh.copy(alpha = 0.5f),
        border = BorderStroke(1.sdp, accentColor.copy(alpha = 0.3f)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.small.sdp),
            horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TransactionTypeChip(text = label, color = accentColor, spacing = spacing, sizing = sizing)
        }
    }
}

/**
 * Pill-shaped chip on the plain surface colour, with the text and a half-transparent border in the
 * given colour.
 */
@Composable
fun TransactionTypeChip(text: String, color: Color, spacing: Spacing, sizing: Sizing) {
    Surface(
        shape = RoundedCornerShape(100.sdp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.sdp, color.copy(alpha = 0.5f)),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = spacing.small.sdp),
            color = color,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Lists every transaction in the order given, wrapping each click so the callback receives that
 * row's transaction.
 */
@Composable
fun TransactionsCard(
    isDarkTheme: Boolean,
    spacing: Spacing,
    sizing: Sizing,
    transactions: List<Transaction>,
    onItemClicked: (Transaction?) -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
        ) {
            // All rows are composed at once inside the dialog's scrolling column. An empty list
            // leaves only the card's padding visible.
            transactions.forEach { transaction ->
                TransactionItem(
                    isDarkTheme = isDarkTheme,
                    spacing = spacing,
                    sizing = sizing,
                    transaction = transaction,
                    onClick = { onItemClicked(transaction) },
                )
            }
        }
    }
}

/**
 * Used when the layout direction is right-to-left. It places the groups in reverse order, adds a
 * space between them and puts a fixed character before the first group.
 */
private const val PHONE_FORMAT_RTL = "$3 $2 \u06F0$1"
/**
 * Used for left-to-right layout. It restores the leading 0 that toLong drops. For example,
 * "09123456789" becomes 9123456789, which is shown as "0912 345 6789".
 */
private const val PHONE_FORMAT_LTR = "0$1 $2 $3"

/**
 * Unanchored pattern with three captured groups of 3, 3 and 4 digits. replace rewrites each
 * ten-digit run it finds, leaves a number with fewer than ten digits unchanged, and leaves any
 * digits after the first ten as they are.
 */
private val MEMBER_PHONE_REGEX = Regex("(\\d{3})(\\d{3})(\\d{4})")
