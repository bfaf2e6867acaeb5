/*
 * Data holder that pairs a message and status flag with a Member that may be null and an error
 * code that defaults to null.
 */
package ir.privilor.lottery_fund_domain.model.response.add_exists_member

import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member

data class AddExistsMemberResponse(
    val message: String,
    val status: Boolean,
    val user: Member?,
    val errorCode: String? = null
)
