package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen

import ir.privilor.lottery_fund_presentation.model.add_lottery_fund.AddLotteryFundEvent

/** The add-fund screen's actions by [kind]: 0, its top bar's back button. */
class AddLotteryFundActionLambda(private val kind: Int, private val viewModel: AddLotteryFundViewModel) : () -> Unit {
    override fun invoke() = viewModel.onEvent(AddLotteryFundEvent.OnBackClicked)
}
