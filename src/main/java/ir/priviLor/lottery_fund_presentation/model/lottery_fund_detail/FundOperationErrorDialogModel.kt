package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

/** A refused member or fund operation, as FundOperationErrorAlertDialog shows it. */
data class FundOperationErrorDialogModel(
    val operation: String?,
    val errorCode: String?,
    val isNetworkError: Boolean = false,
    val loanAmount: String? = null,
    val repaymentAmount: String? = null,
    val canDismiss: Boolean = true,
    val onSecondaryActionClick: (() -> Unit)? = null,
)
