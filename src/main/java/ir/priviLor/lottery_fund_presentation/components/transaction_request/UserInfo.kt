/*
 * Holds the requester's name parts and phone shown by the request card.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

data class UserInfo(
    val firstName:String,
    val lastName:String,
    val phone:String
)
