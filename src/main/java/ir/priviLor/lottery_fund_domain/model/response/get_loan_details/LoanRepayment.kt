/*
 * Describes one repayment transaction; the loan details response holds a list of these.
 */
package ir.privilor.lottery_fund_domain.model.response.get_loan_details

/**
 * Every field, including the price and date, is a non-null string with no default.
 */
data class LoanRepayment(
    val date: String,
    val destinationOfMoney: String,
    val id: String,
    val lotteryId: String,
    val originOfMoney: String,
    val parentId: String,
    val status: String,
    val transactionNumber: String,
    val transactionPrice: String,
    val userId: String
)
