/*
 * Exposes the remote lottery-fund-details fetch as a use case called like a function, with no
 * added logic.
 */
package ir.privilor.lottery_fund_domain.use_case.get_lottery_fund_details

import ir.privilor.lottery_fund_domain.model.request.get_lottery_fund_details.GetLotteryFundDetailsRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class GetLotteryFundDetailsUseCase(private val remoteLotteryDataSource: RemoteLotteryDataSource) {
    /**
     * Being suspend, it must run inside a coroutine; its return type is inferred from
     * getLotteryFundDetails.
     */
    suspend operator fun invoke(getLotteryFundDetailsRequest: GetLotteryFundDetailsRequest) =
        remoteLotteryDataSource.getLotteryFundDetails(getLotteryFundDetailsRequest)
}
