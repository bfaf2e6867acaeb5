/*
 * Holds a contact's id, first and last name, and an optional phone.
 */
package ir.privilor.lottery_fund_domain.model.local

data class Contact(
    val id: String,
    val firstName: String,
    val lastName: String,
    val phone: String?
)
