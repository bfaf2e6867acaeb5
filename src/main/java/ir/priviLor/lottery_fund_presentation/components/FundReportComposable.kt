/*
 * Draws the rows and top bar of a fund report screen. FundReportComposable lays out one
 * transaction as a thin coloured strip, a text column with the amount, number and date, and a
 * PairTitleBadge, with the caller's single color shared by the strip and the badge.
 * FundReportIconTitleRow and FundReportTopBar are separate pieces that also take their colour and
 * pair title from the caller. The top bar passes its back callback to FundReportBackButton and its
 * view model to FundReportActions. None of these functions holds state, so everything they show
 * comes in through parameters.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.toFormattedDate
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.core_ui.mapper.normalizeNumber
import ir.privilor.lottery_fund_domain.model.response.Transaction
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportActions
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportBackButton
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportViewModel

/**
 * Renders one transaction row. The spacing and sizing tokens are turned into sdp units here, and
 * sizing is used only by the badge.
 */
@Composable
fun FundReportComposable(
    transaction: Transaction,
    spacing: Spacing,
    sizing: Sizing,
    color: Color,
    pairTitle: String,
) {
    Row(
        modifier = Modifier
            .padding(spacing.medium.sdp),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // Narrow accent strip, 4 by 42 sdp. The 100 sdp corner radius is more than half its width,
        // so both ends come out fully rounded.
        Box(
            modifier = Modifier
                .width(4.sdp)
                .height(42.sdp)
                .clip(RoundedCornerShape(100.sdp))
                .background(color)
        )
        // This is the only weighted child of the Row, so it takes all the width left after the
        // strip and the badge are measured, whatever the 0.5 value is. Long text is cut with an
        // ellipsis instead of pushing the badge off.
        Column(

            modifier =
            Modifier
                .weight(weight = 0.5f),
            verticalArrangement = Arrangement.spacedBy(spacing.bigger.sdp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = formatFundMoneyText(transaction.transactionPrice),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
            // The label and the number are joined by one space, and the number goes through
            // normalizeNumber before it is shown.
            Text(
                text = "${stringResource(R.string.transactionNumber)} ${transaction.transactionNumber.normalizeNumber()}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                text = "${stringResource(R.string.transactionRange)} ${transaction.date.toFormattedDate()}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )
        }
        PairTitleBadge(pairTitle, color, spacing, sizing)
    }
}

/**
 * Shows an icon followed by the pair title, both in the given colour. The icon lambda is called
 * with that colour and the fixed value 18 as its Int argument.
 */
@Composable
fun FundReportIconTitleRow(
    icon: @Composable (Color, Int) -> Unit,
    color: Color,
    sizing: Sizing,
    spacing: Spacing,
    pairTitle: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        icon(color, 18)
        Spacer(modifier = Modifier.width(spacing.medium.sdp))
        Text(
            text = pairTitle,
            color = color,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Top app bar whose background is the caller's colour. The navigation icon and the actions are
 * delegated, and only the actions receive the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FundReportTopBar(
    color: Color,
    pairTitle: String,
    spacing: Spacing,
    onBack: () -> Unit,
    model: FundReportViewModel,
) {
    TopAppBar(
        title = {
            Text(
                text = pairTitle
            )
        },
        navigationIcon = { FundReportBackButton(spacing, onBack) },
        actions = { FundReportActions(spacing, model) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = color)
    )
}

/** The row's pair title as a small badge in the row's colour. */
@Composable
fun PairTitleBadge(pairTitle: String, color: Color, spacing: Spacing, sizing: Sizing) {
    // Modifier order matters here. Clipping first makes the 12% tinted background follow the
    // rounded shape, and padding last puts the space inside the tint, between its edge and the
    // text.
    Text(
        text = pairTitle,
        color = color,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier
            .clip(RoundedCornerShape(sizing.cornerRadiusSmall.sdp))
            .background(color.copy(alpha = 0.12f))
            .padding(horizontal = spacing.small.sdp, vertical = spacing.extraTiny.sdp)
    )
}
