/*
 * Forwards a fund lottery run request unchanged to the remote data source and hands back that
 * call's result.
 */
package ir.privilor.lottery_fund_domain.use_case.run_lottery

import ir.privilor.lottery_fund_domain.model.request.run_lottery.RunFundLotteryRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class RunFundLotteryUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource
) {
    /**
     * This is a suspending call, so it must be made from a coroutine.
     */
    suspend operator fun invoke(
        request: RunFundLotteryRequest
    ) = remoteLotteryDataSource.runFundLottery(request)
}
