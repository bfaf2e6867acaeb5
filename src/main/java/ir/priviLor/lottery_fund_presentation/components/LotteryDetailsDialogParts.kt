/*
 * Composes the loan details dialog's card and what goes inside it. DialogContent builds the card
 * through LotteryDetailsSurfaceLambda and composes it in place, while LotteryDetailsSurface turns
 * plain Float dp values into a bordered surface capped in height. Inside it the code shows an
 * error text, a loading text, the loan's fields, or a title with a formatted amount. Colours come
 * from the passed ColorScheme and gaps from Spacing.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse
import ir.privilor.lottery_fund_presentation.R

// The bodies LotteryDetailsDialog's pieces call (written from their calls): the dialog's card, the
// load error's and the loading placeholder's contents, the loan's rows and its name-and-amount card.

/** The card: the first commit's LotteryDetailsSurfaceLambda, a bordered surface round app's ScreenContentLambda case 5. */
@Composable
internal fun DialogContent(
    screenHeight: Float,
    sizing: Sizing,
    colorScheme: ColorScheme,
    spacing: Spacing,
    title: String,
    response: GetLoanDetailsResponse?,
    onDismissRequest: () -> Unit,
    isSuccess: Boolean,
    tryAgainClicked: () -> Unit,
) {
    // The lambda is built from every argument and invoked at once with the current composer, so
    // its content composes as this function's own body instead of being handed to another
    // composable.
    LotteryDetailsSurfaceLambda(screenHeight, sizing, colorScheme, spacing, title, response, onDismissRequest, isSuccess,
        tryAgainClicked).invoke(currentComposer, 0)
}

/**
 * LotteryDetailsSurfaceLambda's surface (Java can't name Surface's Dp and Color parameters): full width, at most
 * [maxHeight] high, its corners [cornerRadius], in the scheme's surface colour with its outline at [borderAlpha].
 */
@Composable
fun LotteryDetailsSurface(
    maxHeight: Float, cornerRadius: Float, colorScheme: ColorScheme, tonalElevation: Float, shadowElevation: Float,
    borderWidth: Float, borderAlpha: Float, content: @Composable () -> Unit,
) {
    // Each Float is read as dp, and heightIn only caps the height, so shorter content keeps its
    // own height. The outline is drawn at alpha borderAlpha, so 0.5 is half transparent.
    Surface(Modifier.fillMaxWidth().heightIn(max = maxHeight.dp), RoundedCornerShape(cornerRadius.dp), colorScheme.surface,
        tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp,
        border = BorderStroke(borderWidth.dp, colorScheme.outline.copy(alpha = borderAlpha)), content = content)
}

/**
 * Error state: the generic error message in the error colour, with no retry callback of its own.
 */
@Composable
internal fun TryAgainContent(spacing: Spacing, colorScheme: ColorScheme) {
    Text(stringResource(R.string.generic_error_message), Modifier.padding(spacing.medium.sdp), color = colorScheme.error)
}

@Composable
internal fun PlaceholderContent(spacing: Spacing, sizing: Sizing, colorScheme: ColorScheme) {
    // Loading state: the loading message centred across the full width, inside large padding.
    Box(Modifier.fillMaxWidth().padding(spacing.large.sdp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.loading_message), color = colorScheme.onSurfaceVariant)
    }
}

/** The loan's fund and borrower, its amount, fee (at [feeBps] when applied), total, number and date. */
@Composable
internal fun DialogTextContent(
    spacing: Spacing, colorScheme: ColorScheme, title: String, feeBps: Int, subtitle: String, amount: String,
    feeApplied: Boolean, fee: String, total: String, number: String, date: String,
) {
    Column(Modifier.padding(spacing.medium.sdp), verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
        Text(title, color = colorScheme.onSurface, fontWeight = FontWeight.Bold)
        Text(subtitle, color = colorScheme.onSurfaceVariant)
        Row(horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
            // Amount and fee share a row, each weighted 1f so the row is split evenly.
            InfoItem(stringResource(R.string.loan_details_first_amount), formatFundMoneyText(amount), Modifier.weight(1f))
            // feeBps goes into the title only when feeApplied is true, and otherwise the title
            // reads 0. For example, feeBps 150 that is not applied shows 0, while the fee value
            // beside it is shown either way.
            InfoItem(stringResource(R.string.lottery_detail_fund_fee_row_title, if (feeApplied) "$feeBps" else "0"),
                formatFundMoneyText(fee), Modifier.weight(1f))
        }
        // The total stands alone between the two rows. Like amount and fee, it goes through
        // formatFundMoneyText, while number and date below are shown as given.
        InfoItemWithModifier(stringResource(R.string.loan_details_second_amount), formatFundMoneyText(total))
        Row(horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
            InfoItem(stringResource(R.string.loan_details_unit), number, Modifier.weight(1f))
            InfoItem(stringResource(R.string.draw_date), date, Modifier.weight(1f))
        }
    }
}

@Composable
internal fun InfoContent(spacing: Spacing, colorScheme: ColorScheme, title: String, amount: String) {
    // Name and amount: the title in body style over the formatted amount, bold in the primary
    // colour.
    Column(Modifier.padding(spacing.medium.sdp)) {
        Text(title, color = colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
        Text(formatFundMoneyText(amount), color = colorScheme.primary, fontWeight = FontWeight.Bold)
    }
}
