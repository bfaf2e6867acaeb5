/*
 * Immutable record of one money transaction: a person's name and phone, price, number, money
 * origin and destination, date and status, with amounts kept as strings.
 */
package ir.privilor.lottery_fund_domain.model.response

data class Transaction(
    val id: String,
    val parentId: Int,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val transactionPrice: String,
    val transactionNumber: String,
    val destinationOfMoney: String,
    val originOfMoney: String,
    val date: String,
    val status: String,
    val userId: String?=null,
    val alias: String?=null,
    val principalAmount: String?=null,
    val feeRateBps: Int?=null,
    val feeApplied: Boolean?=null,
    val feeAmount: String?=null,
    val totalRepayableAmount: String?=null,
    val repaidAmount: String?=null,
    val remainingRepayableAmount: String?=null
)
