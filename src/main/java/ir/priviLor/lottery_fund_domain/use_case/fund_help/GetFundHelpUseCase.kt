/*
 * Fetches fund help by handing the request to the remote data source and returning its result
 * directly.
 */
package ir.privilor.lottery_fund_domain.use_case.fund_help

import ir.privilor.lottery_fund_domain.model.request.fund_help.GetFundHelpRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class GetFundHelpUseCase(
    private val repository: RemoteLotteryDataSource
) {
    suspend operator fun invoke(request: GetFundHelpRequest) =
        repository.getFundHelp(request)
}
