/*
 * Holds a member's identity and contact fields, with date and status kept as non-null strings.
 */
package ir.privilor.lottery_fund_domain.model.response.get_member_details

data class MemberDetails(
    val date: String,
    val email: String,
    val firstName: String,
    val id: String,
    val lastName: String,
    val phone: String,
    val status: String
)
