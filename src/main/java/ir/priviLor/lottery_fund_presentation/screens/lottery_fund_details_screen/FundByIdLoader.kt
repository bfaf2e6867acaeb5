/*
 * Forwards a received id to loadById, together with the fund id captured at construction.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import kotlin.jvm.functions.Function1

class FundByIdLoader(
    private val viewModel: LotteryFundDetailsViewModel,
    private val fundId: String
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val id = p1
        viewModel.loadById(fundId, id)
    }
}
