package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

/** The profile edit dialog's callbacks: one setter per field, save and close. */
data class ProfileAlertDialogModel(
    val setFileFirstName: (String) -> Unit,
    val setFileLastName: (String) -> Unit,
    val setFileEmail: (String) -> Unit,
    val setFileIdentificationCode: (String) -> Unit,
    val onEdit: () -> Unit,
    val onClose: () -> Unit,
) {
    /** The first and last name setters, under the names the length-capped inputs call. */
    val onFirstChange get() = setFileFirstName
    val onSecondChange get() = setFileLastName
}
