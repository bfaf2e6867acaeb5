/*
 * Sends a member update request unchanged to the injected data source and returns that call's
 * result.
 */
package ir.privilor.lottery_fund_domain.use_case.update_member

import ir.privilor.lottery_fund_domain.model.request.update_member.UpdateMemberRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class UpdateMemberUseCase(
    private val dataSource: RemoteLotteryDataSource
) {
    /**
     * This call must run inside a coroutine.
     */
    suspend operator fun invoke(
        request: UpdateMemberRequest
    ) = dataSource.updateMember(request)
}
