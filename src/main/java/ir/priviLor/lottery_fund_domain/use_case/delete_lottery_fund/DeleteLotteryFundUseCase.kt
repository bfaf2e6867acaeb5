/*
 * Wraps one remote call that deletes a lottery fund, forwarding the request unchanged and
 * returning the data source's result.
 */
package ir.privilor.lottery_fund_domain.use_case.delete_lottery_fund

import ir.privilor.lottery_fund_domain.model.request.delete_lottery_fund.DeleteLotteryFundRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class DeleteLotteryFundUseCase(
    private val repository: RemoteLotteryDataSource
) {
    /**
     * Because this is an operator, callers write useCase(request) from a coroutine, and the return
     * type is inferred from deleteLotteryFund.
     */
    suspend operator fun invoke(request: DeleteLotteryFundRequest) =
        repository.deleteLotteryFund(request)
}
