/*
 * Hands an add-member request to the remote data source, adding no checks or mapping of its own.
 */
package ir.privilor.lottery_fund_domain.use_case.add_member

import ir.privilor.lottery_fund_domain.model.request.add_member.AddMemberRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class AddMemberUseCase(private val remoteLotteryDataSource: RemoteLotteryDataSource) {
    /**
     * Exceptions from addMember propagate uncaught.
     */
    suspend operator fun invoke(request: AddMemberRequest) =
        remoteLotteryDataSource.addMember(request)
}
