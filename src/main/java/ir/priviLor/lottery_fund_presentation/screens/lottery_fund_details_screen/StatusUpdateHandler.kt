/*
 * Forwards an id, a status and a flag to updateStatus, placing the fund id captured at
 * construction first and keeping the order of the other arguments.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen


class StatusUpdateHandler(
    private val viewModel: LotteryFundDetailsViewModel,
    private val fundId: String
) : (String, String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: String, p3: Boolean) {
        val id = p1
        val status = p2
        val check = p3
        viewModel.updateStatus(fundId, id, status, check)
    }
}
