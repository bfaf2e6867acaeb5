package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.FundCashBalance

/**
 * The fund details' header (HeaderAnimatedContent draws it): the fund's name and, while expanded, its
 * cash balance and member count. A vertical drag over it ends in [onDragStopped].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LotteryFundDetailsScreenHeader(
    modifier: Modifier?,
    response: GetLotteryFundDetailsResponse,
    spacing: Spacing,
    sizing: Sizing,
    verticalDraggableState: DraggableState,
    onDragStopped: () -> Unit,
    headerExpanded: Boolean,
) {
    Column((modifier ?: Modifier).fillMaxWidth().draggable(verticalDraggableState, Orientation.Vertical, onDragStopped = { onDragStopped() })) {
        Text(response.lottery.fundName, style = MaterialTheme.typography.titleLarge)
        if (headerExpanded) {
            FundCashBalance(response.safeFundCashBalance)
            Text(stringResource(R.string.members) + ": " + response.safeMembersTotal)
        }
    }
}

/** A section's label in the header (ItemHeaderLambda 0). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HeaderSectionLabel(title: String, spacing: Spacing, sizing: Sizing, modifier: Modifier) {
    Text(title, modifier.padding(vertical = spacing.tiny.sdp), style = MaterialTheme.typography.titleSmall)
}

/** The header's row of the fund's members (ScreenHeaderListLambda 1): LazyBorrowersListLambda's row. */
@Composable
fun HeaderMembersList(members: List<*>, spacing: Spacing, sizing: Sizing) {
    LazyBorrowersListLambda(spacing, rememberLazyListState(), members, sizing, 1)(currentComposer, 0)
}

/** The header's row of the fund's borrowers (ScreenHeaderListLambda 0). */
@Composable
fun HeaderBorrowersList(borrowers: List<*>, spacing: Spacing, sizing: Sizing) {
    LazyBorrowersListLambda(spacing, rememberLazyListState(), borrowers, sizing, 0)(currentComposer, 0)
}

/** A header's title over its subtitle (shown when [showSubtitle]), the title in [color] (ScreenHeaderTextLambda). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HeaderTitle(modifier: Modifier, sizing: Sizing, spacing: Spacing, title: String, subtitle: String, showSubtitle: Boolean, color: Color) {
    Column(modifier.padding(vertical = spacing.tiny.sdp)) {
        Text(title, color = color, style = MaterialTheme.typography.titleMedium)
        if (showSubtitle) Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}

/** [HeaderTitle] under a plain JVM signature (the colour as a Long), for the Java restart lambda. */
@Composable
@JvmName("HeaderTitle")
fun HeaderTitleBits(modifier: Modifier, sizing: Sizing, spacing: Spacing, title: String, subtitle: String, showSubtitle: Boolean, color: Long) =
    HeaderTitle(modifier, sizing, spacing, title, subtitle, showSubtitle, Color(color.toULong()))
