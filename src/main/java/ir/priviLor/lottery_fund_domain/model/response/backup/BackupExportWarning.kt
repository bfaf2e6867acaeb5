/*
 * Describes one export warning: a code, an optional loan transaction id, amounts kept as strings,
 * and a message.
 */
package ir.privilor.lottery_fund_domain.model.response.backup

data class BackupExportWarning(
    val code: String = "",
    val loanTransactionId: String? = null,
    val totalRepayableAmount: String? = null,
    val totalRepaidAmount: String? = null,
    val excessAmount: String? = null,
    val message: String? = null,
)
