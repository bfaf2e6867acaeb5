package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

import ir.privilor.lottery_fund_domain.model.local.Contact

/**
 * The phone's contacts that match the search ([count] of all of them), offered to pick a new
 * member's phone; [other] takes the tapped contact (the dialog's list reads it under that name).
 */
data class ContactsAlertDialogModel(
    val items: List<Contact>,
    val count: Int,
    val onSearchQueryChange: (String) -> Unit,
    val onDismiss: () -> Unit,
    val other: (Contact) -> Unit,
)
