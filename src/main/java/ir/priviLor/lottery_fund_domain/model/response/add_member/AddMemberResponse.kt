/*
 * Has the same fields as AddExistsMemberResponse: message, status flag, a Member that may be null
 * and an errorCode that defaults to null.
 */
package ir.privilor.lottery_fund_domain.model.response.add_member

import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member

data class AddMemberResponse(
    val message: String,
    val status: Boolean,
    val user: Member?,
    val errorCode: String? = null
)
