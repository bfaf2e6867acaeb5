/*
 * Builds the entries of an overflow menu for a fund's details screen and, separately, a
 * pull-to-refresh list of lucky draws. The class captures two visibility flags, three click
 * callbacks and the menu's shared expanded state. DropdownContent reads these when composed and
 * emits zero to three items in a fixed order: edit borrowers, report, delete. Each item's click
 * first runs its callback and then writes false to menuExpanded, which closes a menu driven by
 * that state. LuckyDrawListContent does not use the class; it attaches a caller-owned
 * PullRefreshState to a LazyColumn and delegates the rows to luckyDrawItems.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MailOutline
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lucky_draw_presentation.model.LuckyDrawState
import ir.privilor.lucky_draw_presentation.screens.LuckyDrawViewModel

/**
 * The flags are plain vals, so the menu reflects a change in ownership or read-only status only
 * through a new instance. menuExpanded is shared with whatever shows the menu, and this class only
 * ever sets it to false.
 */
internal class LotteryFundDetailsSectionContent(
    private val isMyLotteryFund: Boolean,
    private val isReadOnly: Boolean,
    private val onEditBorrowersClick: () -> Unit,
    private val onShowReportClick: () -> Unit,
    private val onRequestDeleteFundClick: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
) {
    /**
     * Declared as a ColumnScope extension so it can be placed in a menu's column content while
     * reading this instance's flags; when both flags are false it emits nothing.
     */
    @Composable
    internal fun ColumnScope.DropdownContent() {
        if (isMyLotteryFund) {
            // The edit callback runs before menuExpanded is set to false, so the handler executes
            // while the menu is still marked open.
            MoreVertItemWithPainter(
                text = stringResource(id = R.string.edit_borrowers),
                details = stringResource(id = R.string.edit_borrowers_details),
                painter = painterResource(id = R.drawable.ic_person_add_line),
                onClick = {
                    this@LotteryFundDetailsSectionContent.onEditBorrowersClick()
                    this@LotteryFundDetailsSectionContent.menuExpanded.value = false
                },
            )
        }
        // Report appears only when isReadOnly is true, whatever the ownership; when both flags are
        // true, all three items show.
        if (isReadOnly) {
            MoreVertItem(
                imageVector = Icons.Filled.MailOutline,
                text = stringResource(id = R.string.report),
                details = stringResource(id = R.string.report_details),
                onClick = {
                    this@LotteryFundDetailsSectionContent.onShowReportClick()
                    this@LotteryFundDetailsSectionContent.menuExpanded.value = false
                },
            )
        }
        if (isMyLotteryFund) {
            MoreVertItem(
                imageVector = Icons.Filled.Delete,
                text = stringResource(id = R.string.delete_lottery_fund),
                details = stringResource(id = R.string.delete_lottery_fund_details),
                onClick = {
                    this@LotteryFundDetailsSectionContent.onRequestDeleteFundClick()
                    this@LotteryFundDetailsSectionContent.menuExpanded.value = false
                },
            )
        }
    }
}

// List of lucky draws shown under the pull-to-refresh indicator.
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LuckyDrawListContent(
    spacing: Spacing,
    state: LuckyDrawState,
    isMyLuckyDraw: Boolean,
    isEditable: Boolean,
    viewModel: LuckyDrawViewModel,
    menuExpanded: MutableState<Boolean>,
    pullRefreshState: PullRefreshState,
) {
    // pullRefresh lets a downward pull at the top of the list drive pullRefreshState. Items are
    // separated by the extraLarge step and the list fills the available space.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = spacing.extraLarge.sdp)
            .pullRefresh(pullRefreshState),
        verticalArrangement = Arrangement.spacedBy(spacing.extraLarge.sdp),
    ) {
        // Row content comes from luckyDrawItems, called inside the LazyColumn's content with the
        // state, both flags, the shared menu state, the view model and spacing.
        luckyDrawItems(state, isMyLuckyDraw, isEditable, menuExpanded, viewModel, spacing)
    }
}
