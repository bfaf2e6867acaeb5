/*
 * Holds the decoded fund-details reply: pages of borrowers, members, transactions and messages
 * with optional paging fields, plus money figures carried as strings. The computed safe properties
 * fill each missing value from the nearest available source. Callers can then read totals,
 * offsets, amounts and permissions without null checks. Amount fallbacks chain into each other,
 * ending at "0" or at the non-null loans field. Permission fallbacks come from roleInLottery and
 * from lottery.status through FundStatus.
 */
package ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details

import ir.privilor.lottery_fund_domain.model.FundStatus
import ir.privilor.lottery_fund_domain.model.response.Transaction
import ir.privilor.lottery_fund_domain.model.response.get_transaction_requests.Request

/**
 * Nullable amounts default to "0" only when omitted at construction; an explicitly passed null
 * still arrives as null, which is why every safe getter repeats its own fallback.
 */
data class GetLotteryFundDetailsResponse(
    val borrowers: List<Borrower>,
    val lottery: Lottery,
    val members: List<Member>,
    val membersCount: Int? = null,
    val membersTotal: Int? = null,
    val membersLimit: Int? = null,
    val membersOffset: Int? = null,
    val membersHasMore: Boolean? = null,
    val membersNextCursor: String? = null,
    val message: String,
    val status: Boolean,
    val canManageFund: Boolean? = null,
    val isFundReadOnly: Boolean? = null,
    val canReportViolation: Boolean? = null,
    val errorCode: String? = null,
    val transactions: List<Transaction>,
    val borrowersTotal: Int? = null,
    val borrowersLimit: Int? = null,
    val borrowersOffset: Int? = null,
    val borrowersHasMore: Boolean? = null,
    val borrowersNextCursor: String? = null,
    val roleInLottery: String,
    val messages: List<LotteryMessages>,
    val fundShares: String,
    val userShares: String,
    val debt: String,
    val demand: String,
    val loans: String,
    val repayments: String,
    val fundCashBalance: String? = "0",
    val lastManualLoanAmount: String? = "0",
    val lastLotteryLoanAmount: String? = "0",
    val outstandingLoans: String? = "0",
    val totalSharesPaid: String? = "0",
    val totalSharesWithdrawn: String? = "0",
    val totalLoans: String? = "0",
    val totalRepayments: String? = "0",
    val userOutstandingLoans: String? = "0",
    val userNetBalance: String? = "0",
    val totalLoanPrincipal: String? = "0",
    val totalLoanFeesAssessed: String? = "0",
    val totalLoanRepayable: String? = "0",
    val outstandingLoanReceivable: String? = "0",
    val collectedLoanFees: String? = "0",
    val outstandingLoanFees: String? = "0",
    val userLoanPrincipal: String? = "0",
    val userLoanFeesAssessed: String? = "0",
    val userLoanRepayable: String? = "0",
    val userOutstandingLoanReceivable: String? = "0",
    val transactionsTotal: Int? = null,
    val transactionsLimit: Int? = null,
    val transactionsOffset: Int? = null,
    val transactionsHasMore: Boolean? = null,
    val transactionsNextCursor: String? = null,
    val messagesTotal: Int? = null,
    val messagesLimit: Int? = null,
    val messagesOffset: Int? = null,
    val messagesHasMore: Boolean? = null,
    val messagesNextCursor: String? = null,
    val transactionRequests: List<Request>? = null
) {
    // Prefers membersTotal, then membersCount, then the size of the loaded page; for example null,
    // null and 20 loaded members give 20. Each getter recomputes on every read.
    val safeMembersTotal: Int get() = membersTotal ?: membersCount ?: members.size
    // A missing offset is read as 0, so the loaded page is treated as starting at the first item.
    val safeMembersOffset: Int get() = membersOffset ?: 0
    val safeTransactionsTotal: Int get() = transactionsTotal ?: transactions.size
    val safeTransactionsOffset: Int get() = transactionsOffset ?: 0
    val safeBorrowersTotal: Int get() = borrowersTotal ?: borrowers.size
    val safeBorrowersOffset: Int get() = borrowersOffset ?: 0
    val safeMessagesTotal: Int get() = messagesTotal ?: messages.size
    val safeMessagesOffset: Int get() = messagesOffset ?: 0
    val safeFundCashBalance: String get() = fundCashBalance ?: "0"
    val safeLastManualLoanAmount: String get() = lastManualLoanAmount ?: "0"
    val safeLastLotteryLoanAmount: String get() = lastLotteryLoanAmount ?: "0"
    val safeOutstandingLoans: String get() = outstandingLoans ?: "0"
    val safeTotalSharesPaid: String get() = totalSharesPaid ?: "0"
    val safeTotalSharesWithdrawn: String get() = totalSharesWithdrawn ?: "0"
    val safeTotalLoans: String get() = totalLoans ?: "0"
    val safeTotalRepayments: String get() = totalRepayments ?: "0"
    val safeUserOutstandingLoans: String get() = userOutstandingLoans ?: "0"
    val safeUserNetBalance: String get() = userNetBalance ?: "0"
    // Falls back to safeTotalLoans rather than "0". With only totalLoans = "500" present,
    // principal and repayable both read "500", while fees read "0".
    val safeTotalLoanPrincipal: String get() = totalLoanPrincipal ?: safeTotalLoans
    val safeTotalLoanFeesAssessed: String get() = totalLoanFeesAssessed ?: "0"
    val safeTotalLoanRepayable: String get() = totalLoanRepayable ?: safeTotalLoans
    val safeOutstandingLoanReceivable: String get() = outstandingLoanReceivable ?: safeOutstandingLoans
    val safeCollectedLoanFees: String get() = collectedLoanFees ?: "0"
    val safeOutstandingLoanFees: String get() = outstandingLoanFees ?: "0"
    // User principal and repayable fall back to the non-null per-user loans string instead of "0".
    val safeUserLoanPrincipal: String get() = userLoanPrincipal ?: loans
    val safeUserLoanFeesAssessed: String get() = userLoanFeesAssessed ?: "0"
    val safeUserLoanRepayable: String get() = userLoanRepayable ?: loans
    // Chains through safeUserOutstandingLoans, so when both fields are null the result is "0".
    val safeUserOutstandingLoanReceivable: String get() = userOutstandingLoanReceivable ?: safeUserOutstandingLoans
    // When the server sends no read-only flag, it is derived from the lottery's status through
    // FundStatus.
    val safeIsFundReadOnly: Boolean get() = isFundReadOnly ?: FundStatus.from(lottery.status).isReadOnly
    // Without an explicit flag, managing requires the exact role string "admin" and a fund that is
    // not read-only. For example, an admin on a read-only fund gets false.
    val safeCanManageFund: Boolean get() = canManageFund ?: (roleInLottery == "admin" && !safeIsFundReadOnly)
    // Null counts as false, so only an explicit true permits reporting.
    val safeCanReportViolation: Boolean get() = canReportViolation == true
    // A missing request list is read as an empty list.
    val safeTransactionRequests: List<Request> get() = transactionRequests.orEmpty()
}
