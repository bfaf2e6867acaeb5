/*
 * Defines a closed set of event types for lottery fund details, each subclass carrying only the
 * values that one request or action needs. Because the parent is sealed, every subclass is
 * declared here, so a `when` over an event can cover all cases without an else branch. Events
 * without data are data objects: single instances that print by name. The rest are data classes,
 * which are compared field by field.
 */
package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

import ir.privilor.core.util.UiText
import ir.privilor.lottery_fund_domain.model.response.Transaction

sealed class LotteryFundDetailsEvent {
    /**
     * All three fields are required strings with no defaults, so empty or blank values are not
     * rejected at this level.
     */
    data class OnGetDetails(val token: String, val id: String, val userPhone: String) : LotteryFundDetailsEvent()
    /**
     * Only email has a default (the empty string), so callers may omit it. Every other field,
     * including the token, must be passed.
     */
    data class OnAddMember(
        val email: String = "",
        val firstName: String,
        val lastName: String,
        val lotteryId: String,
        val phone: String,
        val roleInLottery: String,
        val token: String
    ) : LotteryFundDetailsEvent()

    /**
     * Unlike OnAddMember, this carries no names or email, only the phone, role, fund id and token.
     */
    data class OnAddExistsMember(
        val phone: String,
        val token: String,
        val roleInLottery: String,
        val lotteryId: String,
    ) : LotteryFundDetailsEvent()

    data class OnDeleteLotteryFundMember(val memberId: String, val lotteryId: String, val token: String) : LotteryFundDetailsEvent()
    /**
     * The member is identified by phone and lotteryId rather than by a member id, unlike
     * OnDeleteLotteryFundMember, which takes a memberId.
     */
    data class UpdateMember(
        val phone: String,
        val lotteryId: String,
        val token: String,
        val firstName: String,
        val lastName: String,
        val roleInLottery: String
    ) : LotteryFundDetailsEvent()

    /**
     * isShow defaults to false, so OnAddMemberShowAlertChange() built with no argument carries
     * false.
     */
    data class OnAddMemberShowAlertChange(val isShow: Boolean = false) : LotteryFundDetailsEvent()
    data object ResetAddMemberValues : LotteryFundDetailsEvent()
    data class OnDeleteLotteryFundClicked(val token: String) : LotteryFundDetailsEvent()
    data class ChangeLotteryDetailsAlertDialog(val isOpen: Boolean) : LotteryFundDetailsEvent()
    data class OnAddTransaction(val transaction: Transaction) : LotteryFundDetailsEvent()
    data class SetAddMemberPhone(val phone: String) : LotteryFundDetailsEvent()
    data class OnMemberSearchQueryChanged(val query: String) : LotteryFundDetailsEvent()
    data object OnCloseMembersSearch : LotteryFundDetailsEvent()
    data class OnSearchMembers(val query: String) : LotteryFundDetailsEvent()
    data object OnRetryMembersSearch : LotteryFundDetailsEvent()
    data class OnBorrowerSearchQueryChanged(val query: String) : LotteryFundDetailsEvent()
    data object OnCloseBorrowersSearch : LotteryFundDetailsEvent()
    data class OnSearchBorrowers(val query: String) : LotteryFundDetailsEvent()
    data object OnRetryBorrowersSearch : LotteryFundDetailsEvent()
    data class OnMemberAlertValueChange(val value: String) : LotteryFundDetailsEvent()
    data class OnBorrowerAlertValueChange(val value: String) : LotteryFundDetailsEvent()
    data class OnLoanDonationAlertValueChange(val value: String) : LotteryFundDetailsEvent()
    data class SetContentVisibility(val visible: Boolean) : LotteryFundDetailsEvent()
    data object OpenContactsAlertDialog : LotteryFundDetailsEvent()
    data object OnReload : LotteryFundDetailsEvent()
    /**
     * chatsIntervalSec is nullable, so a caller may pass null instead of a number of seconds; how
     * null is treated is left to whoever handles the event.
     */
    data class GetFundMessages(val lotteryId: String, val chatsIntervalSec: Int?) : LotteryFundDetailsEvent()
    data class OnAddMessage(
        val id: String,
        val description: String,
        val phone: String,
        val title: String,
        val status: String
    ) : LotteryFundDetailsEvent()

    data class DeleteMessage(val messageId: String) : LotteryFundDetailsEvent()
    data class OnNavigate(val route: String) : LotteryFundDetailsEvent()
    data class OnSaveUserId(val userId: String) : LotteryFundDetailsEvent()
    data class DeleteTransaction(val transactionId: String) : LotteryFundDetailsEvent()
    data class OnGetMemberDetails(val token: String, val lotteryId: String, val userId: String) : LotteryFundDetailsEvent()
    data object OnResetMemberDetailsResponse : LotteryFundDetailsEvent()
    /**
     * id defaults to 0, so OnTabClicked() and OnTabClicked(0) are equal under data-class equality.
     */
    data class OnTabClicked(val id: Int = 0) : LotteryFundDetailsEvent()
    data object PresentLoanLotteryResult : LotteryFundDetailsEvent()
    /**
     * The field type is UiText.StringResource rather than UiText, so only resource-backed text can
     * be sent with this event.
     */
    data class ShowSnackBar(val uiText: UiText.StringResource) : LotteryFundDetailsEvent()
    data object OnBackClicked : LotteryFundDetailsEvent()
    /**
     * price is carried as a String, so any numeric parsing or validation happens outside this
     * class. The three Boolean flags travel with it unchanged.
     */
    data class StartLoanLottery(
        val token: String,
        val price: String,
        val lotteryId: String,
        val fierFilter: Boolean,
        val creditFilter: Boolean,
        val applyFundFee: Boolean
    ) : LotteryFundDetailsEvent()

    /**
     * Carries the same applyFundFee flag as StartLoanLottery but no price or token.
     */
    data class SetNextLoanFeeSelection(
        val lotteryId: String,
        val applyFundFee: Boolean
    ) : LotteryFundDetailsEvent()
    data object ResetLoanLottery : LotteryFundDetailsEvent()
    data object RetryLoanLottery : LotteryFundDetailsEvent()
    data object DismissFundOperationErrorDialog : LotteryFundDetailsEvent()
    data class OnGetLoanDetails(val token: String, val id: String) : LotteryFundDetailsEvent()
    data class OnDeleteLoanClicked(val transactionId: String, val token: String) : LotteryFundDetailsEvent()
    data object OnResetLoanDetailsResponse : LotteryFundDetailsEvent()
    /**
     * parentId and type are plain strings, so nothing here restricts which request types may be
     * passed.
     */
    data class OpenTransactionRequestAlert(
        val parentId: String,
        val type: String,
        val token: String
    ) : LotteryFundDetailsEvent()

    /**
     * This and the three events that follow each carry only a token.
     */
    data class OpenTransactionRequestsListAlert(val token: String) : LotteryFundDetailsEvent()
    data class OpenFundAuditLog(val token: String) : LotteryFundDetailsEvent()
    data class OpenFundViolationReport(val token: String) : LotteryFundDetailsEvent()
    data class OpenFundNotificationPreferences(val token: String) : LotteryFundDetailsEvent()
}
