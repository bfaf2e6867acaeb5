/*
 * Immutable data-class value holding an admin's phone number, first name and last name, with
 * generated equality and copy.
 */
package ir.privilor.lottery_fund_domain.model.response.get_lottery_funds

data class AdminInfo(
    val phone: String,
    val firstName: String,
    val lastName: String
)
