/*
 * Reports a member deletion result, where errorCode and errorDetails stay null unless supplied.
 */
package ir.privilor.lottery_fund_domain.model.response.delete_member

data class DeleteMemberResponse(
    val message: String,
    val status: Boolean,
    val errorCode: String? = null,
    val errorDetails: DeleteMemberErrorDetails? = null
)
