package ir.priviLor.familybank.ui.screen

import ir.priviLor.familybank.ui.model.MainScreenEvent

/** The main screen's button actions by [kind]: 0, the funds page's create-fund button, opens its route. */
class MainScreenActionLambda(private val viewModel: MainScreenViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onEvent(MainScreenEvent.NavigateToAddLotteryFundScreen)
}
