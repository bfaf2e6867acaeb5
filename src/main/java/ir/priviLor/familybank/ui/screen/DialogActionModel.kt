package ir.priviLor.familybank.ui.screen

/** What a dialog's fields share: while its action runs ([isLoading]) they wait. */
data class DialogActionModel(val isLoading: Boolean = false)
