package ir.privilor.lottery_fund_domain.model.response.audit

/**
 * پاسخ cursor pagination.
 */
data class FundAuditLogResponse(
    val status: Boolean,
    val message: String,
    val errorCode: String? = null,
    val items: List<FundAuditLogItem> = emptyList(),
    val total: Int = 0,
    val hasMore: Boolean = false,
    val nextCursorDate: String? = null,
    val nextCursorId: String? = null
)
