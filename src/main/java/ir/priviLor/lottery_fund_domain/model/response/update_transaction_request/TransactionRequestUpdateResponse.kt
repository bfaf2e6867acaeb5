/*
 * Holds a message and status flag, plus an optional Transaction, lottery id, fund cash balance
 * kept as text, and error code, each null by default.
 */
package ir.privilor.lottery_fund_domain.model.response.update_transaction_request

import ir.privilor.lottery_fund_domain.model.response.Transaction

data class TransactionRequestUpdateResponse(
    val message: String,
    val status: Boolean,
    val transaction: Transaction? = null,
    val lotteryId: String? = null,
    val fundCashBalance: String? = null,
    val errorCode: String? = null
)
