package ir.privilor.lottery_fund_domain.model.response.audit

/**
 * آیتم خام log از backend.
 */
data class FundAuditLogItem(
    val id: String,
    val actorUserId: String? = null,
    val actorName: String = "",
    val actionType: String = "",
    val entityType: String = "",
    val entityId: String? = null,
    val targetUserId: String? = null,
    val targetName: String = "",
    val amount: String? = null,
    val transactionStatus: String? = null,
    val data: Map<String, String> = emptyMap(),
    val date: Long = 0L
)
