/*
 * Passes a lottery fund update request unchanged to the remote data source, with no validation or
 * mapping here.
 */
package ir.privilor.lottery_fund_domain.use_case.update_lottery_fund

import ir.privilor.lottery_fund_domain.model.request.update_lottery_fund.UpdateLotteryFundRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class UpdateLotteryFundUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource
) {
    /**
     * The return type is inferred, so it follows whatever updateLotteryFund returns.
     */
    suspend operator fun invoke(
        request: UpdateLotteryFundRequest
    ) = remoteLotteryDataSource.updateLotteryFund(request)
}
