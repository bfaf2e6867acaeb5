/*
 * Builds the pieces of a loan repayment row for Compose. The two lowercase functions do no drawing
 * themselves. Each returns a composable lambda that has captured its arguments, and the caller
 * must invoke it inside a composition. The item row draws a coloured side bar, then a column with
 * the amount, transaction number and date, then a status chip. The same colour is passed to both
 * the bar and the chip, so the status colour matches across the row. The status content centres a
 * label and an icon, both tinted with one colour.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.millisSecToDate
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.formatFundMoney
import ir.privilor.core_ui.mapper.normalizeNumber
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.LoanRepayment

/**
 * Returns a lambda rather than composing directly. Nothing from the repayment is read until that
 * lambda runs in composition.
 */
internal fun repaymentItemContent(
    spacing: Spacing,
    sizing: Sizing,
    color: Color,
    repayment: LoanRepayment,  // نگهداری داده ورودی
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(spacing.medium.sdp),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // نوار رنگی کنار آیتم
        Box(
            modifier = Modifier
                .width(4.sdp)
                .height(42.sdp)
                .clip(RoundedCornerShape(100.sdp))
                .background(color)
        )
        // This column is the only weighted child of the Row, so it takes all the width left after
        // the bar and the chip, whatever the weight value is.
        Column(
            modifier = Modifier.weight(0.5f),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each text is limited to one line with an ellipsis. A long amount or number therefore
            // cuts off instead of making the row taller.
            Text(
                text = repayment.transactionPrice.formatFundMoney(),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.ExtraBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
            // The resource label and the normalized transaction number are joined with a single
            // space.
            Text(
                text = stringResource(2131755512) + " " + repayment.transactionNumber.normalizeNumber(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            // The repayment date is held in milliseconds and turned into display text by
            // millisSecToDate before it is joined to its label.
            Text(
                text = stringResource(2131755511) + " " + millisSecToDate(repayment.date),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // The chip's text is a fixed resource string, not a value taken from the repayment. Only
        // its colour varies from row to row.
        RepaymentStatusChip(stringResource(2131756367), color, spacing, sizing)
    }
}

/**
 * Like the item builder, this returns a lambda for the caller to invoke. It fills all the space it
 * is given and centres the label and icon in it.
 */
internal fun repaymentStatusContent(
    content: String,  // متن عنوان
    color: Color,     // رنگ متن
    spacing: Spacing, // فاصله
    sizing: Sizing,   // اندازه‌بندی
    vector: ImageVector,  // تصویر
): @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = content,
                color = color,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.width(spacing.medium.sdp))
            // The icon has no content description, so accessibility services read only the text
            // beside it.
            Icon(
                imageVector = vector,
                contentDescription = null,
                modifier = Modifier.size(18.sdp),
                tint = color,
            )
        }
    }
}

/** The repayment's status as a small rounded label in its status colour (the row's chip). */
@Composable
internal fun RepaymentStatusChip(text: String, color: Color, spacing: Spacing, sizing: Sizing) {
    // The modifiers run in order: clip, then the tint at 12% alpha, then padding. Because padding
    // comes last, the tinted pill wraps the padding as well as the text. The 100.sdp corner radius
    // is larger than the chip's height, which gives it fully rounded ends.
    Text(
        text = text,
        color = color,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium,
        modifier = Modifier
            .clip(RoundedCornerShape(100.sdp))
            .background(color.copy(alpha = 0.12f))
            .padding(horizontal = spacing.medium.sdp, vertical = spacing.tiny.sdp),
    )
}
