/*
 * Wraps a page of transaction requests with a status flag, optional error code, paging counts and
 * echoed cursor values.
 */
package ir.privilor.lottery_fund_domain.model.response.get_transaction_requests

data class TransactionRequestGetResponse(
    val message: String,

    val requests: List<Request>,

    val status: Boolean,

    val errorCode: String? = null,

    // --- paging meta ---
    val total: Int? = null,
    val limit: Int? = null,
    val offset: Int? = null,
    val hasMore: Boolean? = null,

    // --- filters echo ---
    val statusGroup: String? = null,
    val nextCursorDate: String? = null,
    val nextCursorId: String? = null
) {
    // Safe helpers
    val safeOffset: Int get() = offset ?: 0
    /**
     * When total is missing, the current page size is used, e.g. three requests give 3.
     */
    val safeTotal: Int get() = total ?: requests.size
}
