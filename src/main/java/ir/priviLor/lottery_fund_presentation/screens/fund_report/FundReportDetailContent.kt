/*
 * Renders the detail panel for one fund-report item. Variant 0 wraps the content in an outlined,
 * elevated Surface by calling the same function again with variant 1. Any other variant draws a
 * height-capped column: a clickable card showing the resolved title and the note, then one detail
 * body. The body is chosen by isPrimary first, then isCompact, and otherwise falls back to
 * StatusSection. The note feeds only the card subtitle, while detailText is the text handed to
 * each body.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import ir.privilor.core_ui.formatFundMoneyText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.report.FundReportDetailItem
import ir.privilor.lottery_fund_presentation.components.fundVerticalScrollWithFade

@Composable
private fun FundReportDetailContent(
    variant: Int,
    maxHeight: Dp,
    spacing: Spacing,
    title: String,
    item: FundReportDetailItem,
    note: String,
    onClick: () -> Unit,
    isPrimary: Boolean,
    detailText: String,
    isCompact: Boolean,
) {
    // Only 0 takes the Surface path, and the recursive call passes 1, so the wrapping happens at
    // most once.
    if (variant == 0) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = MaterialTheme.shapes.extraLarge,
            color = MaterialTheme.colorScheme.surface,
            border = BorderStroke(
                1.sdp,
                MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
            ),
            shadowElevation = 16.sdp,
            tonalElevation = 5.sdp,
        ) {
            FundReportDetailContent(
                variant = 1,
                maxHeight = maxHeight,
                spacing = spacing,
                title = title,
                item = item,
                note = note,
                onClick = onClick,
                isPrimary = isPrimary,
                detailText = detailText,
                isCompact = isCompact,
            )
        }
    } else {
        // heightIn caps the column at maxHeight but lets it shrink below that, and the same
        // spacing.medium value sets both the padding and the gap between children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight)
                .fundVerticalScrollWithFade(MaterialTheme.colorScheme.surface)
                .padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The card's title goes through resolveTitle with the item's status, while
            // StatusSection below receives the raw title as its type.
            ClickableCard(
                title = resolveTitle(title, item.status),
                subtitle = note,
                onClick = onClick,
            )
            // isPrimary takes precedence, so when both flags are true the primary body is shown
            // and isCompact is ignored.
            if (isPrimary) {
                FundReportPrimaryDetail(
                    detail = item,
                    note = detailText,
                )
            } else if (isCompact) {
                FundReportCompactDetail(
                    detail = item,
                    note = detailText,
                )
            } else {
                StatusSection(
                    item = item,
                    type = title,
                    note = detailText,
                )
            }
        }
    }
}

/** The detail's amount in large type over the note. */
@Composable
private fun FundReportPrimaryDetail(detail: FundReportDetailItem, note: String) {
    // Amount and note sit 4.sdp apart; the amount is formatted with formatFundMoneyText in bold
    // headline type.
    Column(verticalArrangement = Arrangement.spacedBy(4.sdp)) {
        Text(formatFundMoneyText(detail.amount), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        // A blank note such as "  " is skipped, leaving only the amount.
        if (note.isNotBlank()) Text(note, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The detail's amount as the label over the note. */
@Composable
private fun FundReportCompactDetail(detail: FundReportDetailItem, note: String) =
    LabelValueColumn(Modifier.fillMaxWidth(), note, formatFundMoneyText(detail.amount))
