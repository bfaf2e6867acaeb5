package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundBorrowerCard
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundMemberCardContent
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LocalMemberActionDialog

/** The tabs' names for the details' member and borrower rows. */
typealias LotteryFundMember = Member
typealias FundBorrower = Borrower

/** Arrangement.spacedBy for the Java list bodies (FundListContent, LoanListContent), which can't pass a Dp. */
fun listSpacing(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/**
 * One member row of the members list (FundMembersLazyContent): the member's card, its alias when
 * [showHeader], its menu for an editable list; the card's footer opens the admin's action dialog on
 * the member (the tabs' onMemberActionDialog).
 */
@Composable
internal fun FundMemberItem(
    member: LotteryFundMember,
    expanded: Boolean,
    title: String,
    showHeader: Boolean,
    showFooter: Boolean,
    showActions: Boolean,
    subtitle: String,
    spacing: Spacing,
    sizing: Sizing,
    onMemberClick: (String) -> Unit,
    itemContent: @Composable () -> Unit,
    onRemove: (String) -> Unit,
    onEdit: (LotteryFundMember) -> Unit,
    isEditable: Boolean,
    dialogState: MutableState<Boolean>,
    selectedState: MutableState<LotteryFundMember?>,
    loadingState: MutableState<Boolean>,
) {
    val menuExpanded = remember(member.id) { mutableStateOf(false) }
    val onMemberActionDialog = LocalMemberActionDialog.current
    Column {
        LotteryFundMemberCardContent(
            member = member,
            memberName = if (showHeader && member.alias.isNotBlank()) member.alias else "${member.firstName} ${member.lastName}",
            canManage = isEditable,
            isSelf = member.phone == title,
            isReadOnly = loadingState.value,
            isDeletable = showFooter,
            isCompact = expanded,
            hasPhone = subtitle.isNotEmpty(),
            canSendMail = showActions,
            menuExpanded = menuExpanded,
            onProfileClick = { onMemberClick(member.phone) },
            onMessageClick = { onMemberClick(member.phone) },
            onMailClick = { onMemberClick(member.email) },
            onEditClick = { onEdit(member) },
            onDeleteClick = { onRemove(member.id) },
            onCardClick = { onMemberClick(member.phone) },
            onMemberAction = { selected, menu ->
                menu.value = false
                selectedState.value = selected
                onMemberActionDialog(selected)
            },
            sizing = sizing,
            spacing = spacing,
        )
        if (expanded) itemContent()
    }
}

/**
 * One borrower row of the borrowers list (fundBorrowersLazyList): LotteryFundBorrowerCard, its
 * values in the list's order (the user's phone, the paid flag, the representative's name, the
 * repay, admin and request flags, then the click, request, repayment and message callbacks).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun FundBorrowerCard(
    borrower: FundBorrower,
    showTitle: Boolean,
    showSubtitle: Boolean,
    members: List<*>,
    isCompact: Boolean,
    title: String,
    isMember: Boolean,
    subtitle: String,
    isVisible: Boolean,
    isLoading: Boolean,
    spacing: Spacing,
    sizing: Sizing,
    onBorrowerClick: (Any?) -> Unit,
    onBorrowerAction: (Any?, Any?) -> Unit,
    onLoadMore: (Any?) -> Unit,
    onMemberClick: (Any?) -> Unit,
    sheetState: MutableState<*>,
    searchQueryState: MutableState<*>,
) {
    LotteryFundBorrowerCard(
        currentUserPhone = title,
        isPaid = showTitle,
        isDarkTheme = isSystemInDarkTheme(),
        borrower = borrower,
        spacing = spacing,
        representativeName = subtitle.ifEmpty { null },
        sizing = sizing,
        onItemClicked = { onBorrowerClick(borrower) },
        onTransactionRequestClicked = { selected, receive -> onBorrowerAction(selected, receive) },
        onRepaymentClicked = { onLoadMore(borrower) },
        onSendMessageClicked = { onMemberClick(borrower.phone) },
        canRepay = isCompact && isVisible,
        onDeleteClicked = { onBorrowerAction(borrower, null) },
        isAdmin = isCompact,
        canRequestTransaction = isVisible && !isLoading,
    )
}
