package ir.privilor.universal_presentation.models.universal

/** The loan-request alert: what it shows ([type]), how it closes, and its retry or confirm action. */
data class LoanRequestAlertModel(
    val type: LoanRequestAlertType?,
    val onDismiss: () -> Unit,
    val onAction: (() -> Unit)?,
)

sealed class LoanRequestAlertType {
    /** The form: [onSubmit] takes the first and last name. */
    data class AddRequest(val message: String, val onSubmit: (String, String) -> Unit) : LoanRequestAlertType()
    data object IsLoading : LoanRequestAlertType()
    data object ConnectionError : LoanRequestAlertType()
    data object RequestedBefore : LoanRequestAlertType()
    data object RequestedSuccessfully : LoanRequestAlertType()
}
