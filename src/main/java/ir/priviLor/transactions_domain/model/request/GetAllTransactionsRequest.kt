/*
 * Carries a token plus a paging limit that defaults to 20 and a cursor that is null unless set.
 */
package ir.privilor.transactions_domain.model.request

data class GetAllTransactionsRequest(
    val token: String,
    val limit: Int = 20,
    val cursor: String? = null
)
