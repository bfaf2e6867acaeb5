/*
 * Passes an add-lottery-fund request straight to the remote data source and returns its result
 * without change.
 */
package ir.privilor.lottery_fund_domain.use_case.add_lottery_fund

import ir.privilor.lottery_fund_domain.model.request.add_lottery_fund.AddLotteryFundRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class AddLotteryFundUseCase(private val remoteLotteryDataSource: RemoteLotteryDataSource) {
    /**
     * Callers invoke the instance like a function, as useCase(request), from inside a coroutine.
     */
    suspend operator fun invoke(request: AddLotteryFundRequest) =
        remoteLotteryDataSource.addLotteryFund(request)
}
