/*
 * Exposes the remote member-details fetch as a use case called like a function.
 */
package ir.privilor.lottery_fund_domain.use_case.get_member_details

import ir.privilor.lottery_fund_domain.model.request.get_member_details.GetMemberDetailsRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class GetMemberDetailsUseCase(private val remoteLotteryDataSource: RemoteLotteryDataSource) {
    /**
     * Passes the request through unchanged, so a change to getMemberDetails's return type changes
     * this one too.
     */
    suspend operator fun invoke(getMemberDetailsRequest: GetMemberDetailsRequest) =
        remoteLotteryDataSource.getMemberDetails(getMemberDetailsRequest)
}
