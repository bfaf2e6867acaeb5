/*
 * Exposes the remote fund-message fetch as a use case called like a function.
 */
package ir.privilor.lottery_fund_domain.use_case.get_fund_messages

import ir.privilor.lottery_fund_domain.model.request.get_fund_messages.GetFundMessagesRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class GetFundMessagesUseCase(private val remoteLotteryDataSource: RemoteLotteryDataSource) {
    /**
     * Being suspend, it must run inside a coroutine; its return type is inferred from
     * getFundMessages.
     */
    suspend operator fun invoke(getFundMessagesRequest: GetFundMessagesRequest) =
        remoteLotteryDataSource.getFundMessages(getFundMessagesRequest)
}
