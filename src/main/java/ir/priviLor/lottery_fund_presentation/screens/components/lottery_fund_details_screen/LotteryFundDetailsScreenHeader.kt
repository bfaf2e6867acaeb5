package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
