/*
 * Holds the parameters for requesting a lottery fund's details, choosing which sections to include
 * and paging each by limit, offset, search or cursor.
 */
package ir.privilor.lottery_fund_domain.model.request.get_lottery_fund_details

import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing or renaming this class; every optional field defaults to null
 * except includeBorrowers, which defaults to true.
 */
@Keep
data class GetLotteryFundDetailsRequest(
    val id: String,
    val token: String,
    val includeTransactions: Boolean? = null,
    val includeMessages: Boolean? = null,
    val includeMembers: Boolean? = null,
    val includeBorrowers: Boolean? = true,
    val includeSummary: Boolean? = null,
    val transactionsLimit: Int? = null,
    val transactionsOffset: Int? = null,
    val messagesLimit: Int? = null,
    val messagesOffset: Int? = null,
    val membersLimit: Int? = null,
    val membersOffset: Int? = null,
    val borrowersLimit: Int? = null,
    val borrowersOffset: Int? = null,
    val membersSearch: String? = null,
    val borrowersSearch: String? = null,
    val paginationMode: String? = null,
    val membersCursor: String? = null,
    val borrowersCursor: String? = null,
    val transactionsCursor: String? = null,
    val messagesCursor: String? = null,
)
