package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState

/** The more menu's delete item (kind 0): closes the menu and asks for the confirmation. */
class ConfirmDialogAction(
    kind: Int,
    private val menuExpanded: MutableState<Boolean>,
    private val confirmVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setMenuExpanded(menuExpanded, false)
        confirmVisible.value = true
    }
}
