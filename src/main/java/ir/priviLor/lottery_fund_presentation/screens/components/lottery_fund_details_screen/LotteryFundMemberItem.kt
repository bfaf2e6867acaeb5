package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/** The members list's action card (LotteryFundItemLambda's member kind): the borrowers' card, same shape. */
@Composable
fun MemberActionItem(spacing: Spacing, sizing: Sizing, onClick: () -> Unit, modifier: Modifier) =
    BorrowersActionCard(spacing, sizing, onClick, modifier)


/** The member card's dropdown-expanded setter, as DropdownToggleAction (kinds 8 and 9) calls it from Java. */
@JvmName("setDropdownExpanded")
fun setMemberDropdownExpanded(state: androidx.compose.runtime.MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}
