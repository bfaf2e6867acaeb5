/*
 * Holds one lottery fund message, with the sender's name and phone, as plain string values.
 */
package ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details

data class LotteryMessages(
    val id: String,
    val date: String,
    val description: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val status: String,
    val title: String
)
