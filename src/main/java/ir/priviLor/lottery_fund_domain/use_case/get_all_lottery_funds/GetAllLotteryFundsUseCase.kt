/*
 * Loads lottery funds for the given request straight from the remote data source, with no
 * filtering or caching on the way.
 */
package ir.privilor.lottery_fund_domain.use_case.get_all_lottery_funds

import ir.privilor.lottery_fund_domain.model.request.get_lottery_funds.GetAllLotteryFundsRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class GetAllLotteryFundsUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource
) {
    /**
     * The result type is inferred from getAllLotteryFunds, so changing that signature changes this
     * one too.
     */
    suspend operator fun invoke(request: GetAllLotteryFundsRequest) =
        remoteLotteryDataSource.getAllLotteryFunds(request)
}
