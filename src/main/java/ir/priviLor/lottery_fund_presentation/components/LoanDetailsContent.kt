/*
 * Lays out a loan's details as a titled column of label-and-value cells. Most cells are paired two
 * per row with equal weights, followed by optional amount cells and an installments section. The
 * amount cells format their numbers through formatAmount. The installments section shows a
 * paid-count text, a progress bar and one row per LoanRepayment item. LoanDetailsContent clamps
 * the count and index it passes down, so the section never gets an index outside the items list or
 * a count smaller than that list.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.LoanRepayment

/**
 * Every value is shown as given except the two amounts, which get digit grouping and the unit
 * suffix. The unit also appears on its own as the fourth cell.
 */
@Composable
internal fun LoanDetailsContent(
    spacing: Spacing,
    fullWidthValue: String,
    sizing: Sizing,
    firstAmount: String?,
    secondAmount: String?,
    items: List<Any?>,
    isActive: Boolean,
    totalCount: Int,
    currentIndex: Int,
    unit: String,
    topStartValue: String,
    topEndValue: String,
    middleStartValue: String,
) {
    Column(
        modifier = Modifier.padding(spacing.large.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
    ) {
        Text(
            text = stringResource(2131755920),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall,
        )
        // Giving both cells in a row weight(0.5f, true) splits the width left after the spacing
        // evenly and makes each cell fill its share.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            LoanDetailItem(
                modifier = Modifier.weight(0.5f, true),
                label = stringResource(2131756786),
                value = topStartValue,
                spacing = spacing,
                sizing = sizing,
            )
            LoanDetailItem(
                modifier = Modifier.weight(0.5f, true),
                label = stringResource(2131756779),
                value = topEndValue,
                spacing = spacing,
                sizing = sizing,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            LoanDetailItem(
                modifier = Modifier.weight(0.5f, true),
                label = stringResource(2131756761),
                value = middleStartValue,
                spacing = spacing,
                sizing = sizing,
            )
            LoanDetailItem(
                modifier = Modifier.weight(0.5f, true),
                label = stringResource(2131756789),
                value = unit,
                spacing = spacing,
                sizing = sizing,
            )
        }
        // This cell has no weight and stands alone on its line of the column instead of sharing a
        // row.
        LoanDetailItem(
            label = stringResource(2131756785),
            value = fullWidthValue,
            spacing = spacing,
            sizing = sizing,
        )
        // Both amounts share a row; a single one takes the full width
        if (firstAmount != null && secondAmount != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            ) {
                LoanDetailItem(
                    modifier = Modifier.weight(0.5f, true),
                    label = stringResource(2131756780),
                    value = formatAmount(firstAmount, unit),
                    spacing = spacing,
                    sizing = sizing,
                )
                LoanDetailItem(
                    modifier = Modifier.weight(0.5f, true),
                    label = stringResource(2131756767),
                    value = formatAmount(secondAmount, unit),
                    spacing = spacing,
                    sizing = sizing,
                )
            }
        } else {
            // When neither amount is present, both checks fail and no amount cell is drawn.
            if (firstAmount != null) {
                LoanDetailItem(
                    label = stringResource(2131756780),
                    value = formatAmount(firstAmount, unit),
                    spacing = spacing,
                    sizing = sizing,
                )
            }
            if (secondAmount != null) {
                LoanDetailItem(
                    label = stringResource(2131756767),
                    value = formatAmount(secondAmount, unit),
                    spacing = spacing,
                    sizing = sizing,
                )
            }
        }
        // An empty list hides the whole section, including the count text and the progress bar.
        if (items.isNotEmpty()) {
            // The count is at least the list size, so totalCount 0 with 3 items gives 3. The index
            // is clamped to 0..items.size, not to the count: currentIndex 7 with 3 items and
            // totalCount 12 shows 3 / 12, and -1 shows 0 / 12.
            LoanInstallmentsSection(
                isActive,
                spacing,
                sizing,
                maxOf(totalCount, items.size),
                currentIndex.coerceIn(0, items.size),
                items,
                unit,
            )
        }
    }
}

/** A label over its value, as a cell of the loan's rows (the loan details' field cell). */
@Composable
internal fun LoanDetailItem(label: String, value: String, spacing: Spacing, sizing: Sizing, modifier: Modifier = Modifier) =
    LoanDetailsAlertDialog(label, value, spacing, sizing, modifier)

/** The amount with its digits grouped, then the unit. */
internal fun formatAmount(amount: String, unit: String): String =
    "${amount.toLongOrNull()?.let { "%,d".format(it) } ?: amount} $unit".trim()

/** The installments: [index] of [count] paid as a bar, then each repayment's row. */
@Composable
internal fun LoanInstallmentsSection(
    isActive: Boolean, spacing: Spacing, sizing: Sizing, count: Int, index: Int, items: List<Any?>, unit: String,
) {
    // Active loans use primary and inactive ones the muted onSurfaceVariant, for the text, the bar
    // and every repayment row alike.
    val color = if (isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    Column(verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
        Text("$index / $count", color = color, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Bold)
        // A zero count gives an empty bar instead of the NaN of 0 divided by 0f. Index 3 of 12
        // fills a quarter of the bar.
        LinearProgressIndicator(progress = { if (count > 0) index / count.toFloat() else 0f }, modifier = Modifier.fillMaxWidth(), color = color)
        // Null elements and elements that are not LoanRepayment are dropped here, although they
        // still counted toward the count and the index clamp. repaymentItemContent returns a
        // composable that is invoked at once for each row.
        items.filterIsInstance<LoanRepayment>().forEach { repaymentItemContent(spacing, sizing, color, it)() }
    }
}
