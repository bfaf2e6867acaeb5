/*
 * Describes, as one value, everything a lottery fund details view shows or tracks. That covers the
 * loaded fund details, two paged searches over members and borrowers, the selected tab, and expand
 * flags for the header and two floating buttons. It also holds text typed into alerts, the request
 * and response of each fund action, and the model for each optional dialog. The type holds no
 * logic. All properties are vals, so a change means building a new instance, for example with the
 * generated copy function. Most dialogs are nullable models, while a few, such as the details
 * alert and the add-member alert, are plain Boolean flags.
 */
package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

import androidx.compose.foundation.gestures.DraggableState
import ir.privilor.core.util.UiText
import ir.privilor.lottery_fund_domain.model.local.Contact
import ir.privilor.lottery_fund_domain.model.request.add_exists_member.AddExistsMemberRequest
import ir.privilor.lottery_fund_domain.model.request.add_member.AddMemberRequest
import ir.privilor.lottery_fund_domain.model.request.delete_lottery_fund.DeleteLotteryFundRequest
import ir.privilor.lottery_fund_domain.model.request.get_loan_details.GetLoanDetailsRequest
import ir.privilor.lottery_fund_domain.model.request.get_lottery_fund_details.GetLotteryFundDetailsRequest
import ir.privilor.lottery_fund_domain.model.request.get_member_details.GetMemberDetailsRequest
import ir.privilor.lottery_fund_domain.model.response.add_exists_member.AddExistsMemberResponse
import ir.privilor.lottery_fund_domain.model.response.add_member.AddMemberResponse
import ir.privilor.lottery_fund_domain.model.response.delete_lottery_fund.DeleteLotteryFundResponse
import ir.privilor.lottery_fund_domain.model.response.delete_member.DeleteMemberResponse
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_domain.model.response.get_member_details.GetMemberDetailsResponse

/**
 * Only four parameters have no default and must be given at construction: userId, both
 * DraggableState values and tabs. Every other field starts empty, false, null, Idle, as a default
 * LotteryDrawState, at tab index 0, or expanded for the header and both floating buttons. The
 * member and borrower searches mirror each other in twelve fields. Their typed and submitted
 * queries are kept apart so they can differ, and a nullable result list keeps null distinct from
 * an empty list. A total, a has-more flag, a next cursor, and separate next-page loading and
 * load-more-error flags support fetching further pages. The generated equals compares every field,
 * including both DraggableState objects.
 */
data class LotteryFundDetailsState(
    val userId: String,
    // Request/Response
    val lotteryFundDetailsRequest: GetLotteryFundDetailsRequest? = null,
    val lotteryFundDetailsResponse: GetLotteryFundDetailsResponse? = null,
    val memberSearchQuery: String = "",
    val memberSearchActive: Boolean = false,
    val memberSearchSubmitted: Boolean = false,
    val memberSearchSubmittedQuery: String = "",
    val memberSearchResults: List<Member>? = null,
    val memberSearchError: UiText? = null,
    val isMemberSearchLoading: Boolean = false,
    val memberSearchTotal: Int = 0,
    val memberSearchHasMore: Boolean = false,
    val memberSearchNextCursor: String? = null,
    val isLoadingNextMemberSearch: Boolean = false,
    val memberSearchLoadMoreError: Boolean = false,

    val borrowerSearchQuery: String = "",
    val borrowerSearchActive: Boolean = false,
    val borrowerSearchSubmitted: Boolean = false,
    val borrowerSearchSubmittedQuery: String = "",
    val borrowerSearchResults: List<Borrower>? = null,
    val borrowerSearchError: UiText? = null,
    val isBorrowerSearchLoading: Boolean = false,
    val borrowerSearchTotal: Int = 0,
    val borrowerSearchHasMore: Boolean = false,
    val borrowerSearchNextCursor: String? = null,
    val isLoadingNextBorrowerSearch: Boolean = false,
    val borrowerSearchLoadMoreError: Boolean = false,
    // User Interface
    val isLoading: Boolean = false,
    val detailsLoadState: LotteryFundDetailsLoadState = LotteryFundDetailsLoadState.Idle,
    val tabIndex: Int = 0,
    val memberSectionFabExpanded: Boolean = true,
    val borrowersSectionFabExpanded: Boolean = true,
    val headerExpended: Boolean = true,
    val horizontalDraggableState: DraggableState,
    val verticalDraggableState: DraggableState,
    val borrowerAlertValue: String = "",
    val memberAlertValue: String = "",
    val loanDonationValue: String = "",
    // General
    val addExistsMemberRequest: AddExistsMemberRequest? = null,
    val addExistsMemberResponse: AddExistsMemberResponse? = null,
    val getLoanDetailsRequest: GetLoanDetailsRequest? = null,
    val getLoanDetailsResponse: GetLoanDetailsResponse? = null,
    val isLoanDetailsFailed: Boolean = false,
    val getMemberDetailsRequest: GetMemberDetailsRequest? = null,
    val getMemberDetailsResponse: GetMemberDetailsResponse? = null,
    val deleteLotteryFundRequest: DeleteLotteryFundRequest? = null,
    val deleteLotteryFundResponse: DeleteLotteryFundResponse? = null,
    val deleteLotteryFundMemberResponse: DeleteMemberResponse? = null,
    val addMemberRequest: AddMemberRequest? = null,
    val addMemberResponse: AddMemberResponse? = null,
    val addMemberShowAlert: Boolean = false,

    val contentVisibility: Boolean = false,

    val lotteryDetailsAlertDialog: Boolean = false,

    val lotteryDrawState: LotteryDrawState = LotteryDrawState(),
    val contactsAlertDialogModel: ContactsAlertDialogModel? = null,
    val selectedContact: Contact? = null,
    val selectedContactPhone: String = "",
    val addMemberPhone: String = "",
    val transactionRequestAlertModel: TransactionRequestAlertModel? = null,
    val fundOperationErrorDialogModel: FundOperationErrorDialogModel? = null,
    val transactionsRequestsListAlertModel: TransactionsRequestsListAlertModel? = null,
    val fundAuditLogAlertModel: FundAuditLogAlertModel? = null,
    val fundNotificationPreferencesDialogModel: FundNotificationPreferencesDialogModel? = null,
    val fundViolationReportDialogModel: FundViolationReportDialogModel? = null,

    val tabs: List<Tab>
)
