/*
 * Forwards an image and a price to updateImagePrice, placing the fund id, user id and token
 * captured at construction before them, in that order.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import kotlin.jvm.functions.Function2

class ImagePriceUpdater(
    private val viewModel: LotteryFundDetailsViewModel,
    private val fundId: String,
    private val userId: String,
    private val token: String
) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        val image = p1
        val price = p2
        viewModel.updateImagePrice(fundId, userId, token, image, price)
    }
}
