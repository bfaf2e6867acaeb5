package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.runtime.MutableState
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsViewModel
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.setMenuExpanded

/**
 * The fund menu's share (export) item: closes the menu and opens the export dialog ([exportDialog])
 * with the other export flags cleared, so each export starts afresh.
 */
class ShareActionHandler(
    private val viewModel: LotteryFundDetailsViewModel,
    private val menuExpanded: MutableState<Boolean>,
    private val exportDialog: MutableState<Boolean>,
    private vararg val exportFlags: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setMenuExpanded(menuExpanded, false)
        exportFlags.forEach { it.value = false }
        setStateTrue(exportDialog)
    }
}
