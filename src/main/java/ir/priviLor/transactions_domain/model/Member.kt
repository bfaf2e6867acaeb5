/*
 * Holds a member's identifier and an alias that may be null.
 */
package ir.privilor.transactions_domain.model

data class Member(
    val id: String,
    val alias: String?,
)
