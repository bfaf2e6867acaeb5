/*
 * Renders a loan payment details dialog in Compose, together with the cards and buttons it can be
 * built from. LotteryDetailsDialog opens a BasicAlertDialog whose vertical scale follows
 * alphaAnimation(isVisible), and passes the title, response, success flag and both callbacks on to
 * DialogContent. LoanDetailsContent stacks an animation card, an info card, a transaction details
 * card and a confirm ActionButton, all filled from response.loanDetails with fallbacks for missing
 * fields. Each block reads its colors from MaterialTheme and its dimensions from LocalSpacing and
 * LocalSizing, scaled with sdp, rather than taking them as parameters. LoanDetailsContent needs a
 * non-null response, while LotteryDetailsDialog and LoanHeader also accept null.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.LottieComposition
import androidx.compose.runtime.currentComposer
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.toDateString
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.mapper.normalizeNumber
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse
import ir.privilor.lottery_fund_presentation.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LotteryDetailsDialog(
    isSuccess: Boolean,
    isVisible: Boolean,
    response: GetLoanDetailsResponse?,
    title: String,
    onDismissRequest: () -> Unit,
    tryAgainClicked: () -> Unit
) {
    // This call sits before the visibility check, so it runs on every recomposition whatever
    // isVisible is. Its result only feeds scaleY below.
    val alphaValue = alphaAnimation(isVisible)

    // While hidden, nothing else is emitted, so the dialog and its content exist in the
    // composition only while isVisible is true.
    if (!isVisible) return

    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colorScheme = MaterialTheme.colorScheme
    // screenHeightDp is a whole number of dp for the current configuration, so it changes with
    // rotation.
    val screenHeight = LocalConfiguration.current.screenHeightDp

    // Back press and taps outside both go to onDismissRequest. The width is 92% of the allowed
    // width, capped at 420.sdp. Only the Y axis is scaled, so the dialog grows and shrinks
    // vertically while keeping its full width.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .scale(scaleX = 1f, scaleY = alphaValue)
            .fillMaxWidth(0.92f)
            .widthIn(max = 420.sdp),
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
    ) {
        // The height limit is passed as 94% of the screen height as a Float, for example 800 dp
        // becomes 752f.
        DialogContent(
            screenHeight = screenHeight * 0.94f,
            sizing = sizing,
            colorScheme = colorScheme,
            spacing = spacing,
            title = title,
            response = response,
            onDismissRequest = onDismissRequest,
            isSuccess = isSuccess,
            tryAgainClicked = tryAgainClicked
        )
    }
}

/**
 * onTryAgain is handed unchanged to the full-width ActionButton under the error-tinted card.
 */
@Composable
fun TryAgainCard(
    onTryAgain: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // spacing.large.sdp sets the gap between the card and the retry button.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.large.sdp),
        horizontalAlignment = Alignment.Start
    ) {
        // errorContainer is applied at 14% alpha with a 16% error border, which gives a faint
        // error tint instead of a solid fill.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.sdp),
            color = colorScheme.errorContainer.copy(alpha = 0.14f),
            border = BorderStroke(1.sdp, colorScheme.error.copy(alpha = 0.16f))
        ) {
            TryAgainContent(spacing, colorScheme)
        }

        ActionButton(
            text = stringResource(R.string.try_again),
            onClick = onTryAgain
        )
    }

}

/**
 * The header row holds a check badge, the title with an optional status pill and a name subtitle,
 * then a close button that calls onClose.
 */
@Composable
fun LoanHeader(
    title: String,
    response: GetLoanDetailsResponse?,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    val loanDetails = response?.loanDetails
    // fullName stays null whenever response or its loanDetails is null, and that selects the
    // no-name subtitle below.
    val fullName = if (response != null && loanDetails != null) {
        "${loanDetails.firstName} ${loanDetails.lastName}"
    } else null

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A fixed 42.sdp circle. It is clipped before the background so the fill is round, and the
        // border is drawn with the same CircleShape.
        Box(
            modifier = Modifier
                .size(42.sdp)
                .clip(CircleShape)
                .background(colorScheme.primary.copy(alpha = 0.14f))
                .border(1.sdp, colorScheme.primary.copy(alpha = 0.22f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "✓",
                color = colorScheme.primary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        Spacer(Modifier.width(spacing.medium.sdp))

        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, fill = false) lets the title take only the width it needs. When space
                // is short it shrinks and ellipsizes, so the pill after it stays visible.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f, fill = false),
                    color = colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )

                // The success pill depends only on response being non-null, even when loanDetails
                // inside it is null.
                if (response != null) {
                    Spacer(Modifier.width(spacing.medium.sdp))

                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(100.sdp))
                            .background(colorScheme.primary.copy(alpha = 0.12f))
                            .padding(horizontal = spacing.medium.sdp, vertical = spacing.extraSmall.sdp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.successful_payment),
                            color = colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }

            Spacer(Modifier.height(spacing.extraSmall.sdp))
            // isNullOrBlank also catches a name built from empty parts: empty first and last names
            // give " ", which falls back to the no-name subtitle.
            Text(
                text = if (fullName.isNullOrBlank()) stringResource(R.string.lottery_payment_completed_subtitle_no_name)
                else stringResource(R.string.lottery_payment_completed_subtitle, fullName),
                color = colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        Spacer(Modifier.width(spacing.medium.sdp))

        // Close button
        IconButton(onClick = onClose, modifier = Modifier.size(36.sdp)) {
            // A plain multiplication glyph serves as the close icon inside the 36.sdp IconButton.
            Text("×")
        }
    }
}

@Composable
fun PlaceholderCard(modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // The minimum height of 220.sdp keeps the card at a fixed footprint before any content takes
    // its place.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 220.sdp),
        shape = RoundedCornerShape(16.sdp),
        color = colorScheme.surfaceVariant.copy(alpha = 0.34f),
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.14f))
    ) {
        PlaceholderContent(spacing, sizing, colorScheme)
    }
}

/**
 * The whole 39.sdp box is the touch target. It is clipped before clickable, so the press
 * indication is drawn inside the rounded 12.sdp shape.
 */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val cs = MaterialTheme.colorScheme
    val sizing = LocalSizing.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(39.sdp)
            .clip(RoundedCornerShape(12.sdp))
            .background(cs.primary)
            .border(1.sdp, cs.primary.copy(alpha = 0.32f), RoundedCornerShape(12.sdp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center

        ) {
        Text(
            text = text,
            color = cs.onPrimary,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * The caller must supply a non-null response. loanDetails is read without a null check here.
 */
@Composable
fun LoanDetailsContent(
    response: GetLoanDetailsResponse, onConfirm: () -> Unit, modifier: Modifier = Modifier
) {
    val spacing = LocalSpacing.current
    val loan = response.loanDetails
    // composition.value is null until the raw animation has loaded, so the animation card first
    // receives a null composition.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.credit_successful_animation))
    // The progress loops forever at four times normal speed. reverseOnRepeat makes it run back and
    // forth, from 0 to 1 and back to 0.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = true,
        restartOnPlay = false,
        reverseOnRepeat = true,
        speed = 4f,
        iterations = LottieConstants.IterateForever,
    )

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.large.sdp),
        horizontalAlignment = Alignment.Start
    ) {
        LottieAnimationCard(
            composition = composition.value,
            progress = progress,
        )

        // The same first and last name string is shown here and as the subtitle below. A missing
        // transactionPrice shows as an empty string.
        InfoCard(
            "${loan.firstName} ${loan.lastName}",
            loan.transactionPrice.orEmpty()
        )

        // amount prefers principalAmount and total prefers totalRepayableAmount, and both fall
        // back to transactionPrice. For example, with principalAmount null and transactionPrice
        // "500000", both show "500000". A missing fee becomes "0", a missing rate 0 and a missing
        // applied flag false.
        TransactionDetailsCard(
            title = loan.fundName.orEmpty(),
            subtitle = "${loan.firstName} ${loan.lastName}",
            amount = loan.principalAmount ?: loan.transactionPrice.orEmpty(),
            feeBps = loan.feeRateBps ?: 0,
            feeApplied = loan.feeApplied ?: false,
            fee = loan.feeAmount ?: "0",
            total = loan.totalRepayableAmount ?: loan.transactionPrice.orEmpty(),
            number = loan.transactionNumber?.normalizeNumber().orEmpty(),
            date = loan.date?.toDateString().orEmpty()
        )

        ActionButton(stringResource(R.string.confirm), onConfirm)
    }
}

/**
 * Unlike InfoItemWithModifier, this form makes the caller pass a modifier explicitly, then
 * forwards all three arguments unchanged.
 */
@Composable
fun InfoItem(
    label: String,
    value: String,
    modifier: Modifier
) {
    InfoItemWithModifier(label, value, modifier)
}

@Composable
fun InfoItemWithModifier(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    val cs = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    // The caller's modifier comes first in the chain, so its size or padding applies outside the
    // fill, clip, background and inner padding added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.sdp))
            .background(cs.surface.copy(alpha = 0.64f))
            .padding(horizontal = spacing.medium.sdp, vertical = spacing.medium.sdp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both the label and the value are limited to one line and ellipsized, so long values
        // never change the item's height.
        Text(
            text = label,
            color = cs.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(spacing.extraSmall.sdp))
        Text(
            text = value,
            color = cs.onSurface,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

@Composable
fun TransactionDetailsCard(
    title: String,
    subtitle: String,
    amount: String,
    feeBps: Int,
    feeApplied: Boolean,
    fee: String,
    total: String,
    number: String,
    date: String,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = colorScheme.surfaceVariant.copy(alpha = 0.3f),
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.14f))
    ) {
        // The arguments are passed by position, not by name, so any change to this call must keep
        // the order that DialogTextContent expects.
        DialogTextContent(spacing, colorScheme, title, feeBps, subtitle, amount, feeApplied, fee, total, number, date)
    }
}

@Composable
fun LottieAnimationCard(composition: LottieComposition?, progress: Float, modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    val sizing = LocalSizing.current
    val shape = RoundedCornerShape(16.sdp)

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        color = colorScheme.primaryContainer.copy(alpha = 0.2f),
        border = BorderStroke(1.sdp, colorScheme.primary.copy(alpha = 0.16f))
    ) {
        LottieAnimationComposable(sizing, composition, progress, 0)(currentComposer, 0)
    }
}

@Composable
fun InfoCard(title: String, amount: String, modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // The same 16.sdp shape and 1.sdp border as the other cards, but tinted with primaryContainer,
    // so the name and amount stand out from the neutral details card.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = colorScheme.primaryContainer.copy(alpha = 0.16f),
        border = BorderStroke(1.sdp, colorScheme.primary.copy(alpha = 0.18f))
    ) {
        InfoContent(spacing, colorScheme, title, amount)
    }
}
