/*
 * Forwards a member-deletion request unchanged to the remote data source and returns its result.
 */
package ir.privilor.lottery_fund_domain.use_case.delete_lottery_fund_member

import ir.privilor.lottery_fund_domain.model.request.delete_member.DeleteMemberRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class DeleteLotteryFundMembersUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource
) {
    /**
     * Nothing here catches exceptions, so any failure thrown by deleteMember reaches the caller.
     */
    suspend operator fun invoke(request: DeleteMemberRequest) =
        remoteLotteryDataSource.deleteMember(request)
}
