/*
 * Bundles one member's details and transaction list with a message and a Boolean status;
 * memberShares is the only optional field and defaults to null when omitted.
 */
package ir.privilor.lottery_fund_domain.model.response.get_member_details

import ir.privilor.lottery_fund_domain.model.response.Transaction

data class GetMemberDetailsResponse(
    val memberDetails: MemberDetails,
    val memberTransactions: List<Transaction>,
    val message: String,
    val status: Boolean,
    val memberShares: String? = null
)
