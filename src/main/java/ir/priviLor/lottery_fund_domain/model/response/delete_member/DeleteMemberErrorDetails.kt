/*
 * Holds two optional string values, each null unless set, kept as text rather than numbers.
 */
package ir.privilor.lottery_fund_domain.model.response.delete_member

data class DeleteMemberErrorDetails(
    val availableShare: String? = null,
    val remainingLoanAmount: String? = null
)
