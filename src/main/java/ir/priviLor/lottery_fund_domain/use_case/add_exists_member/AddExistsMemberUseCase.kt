/*
 * Wraps RemoteLotteryDataSource.addExistsMemberRecord as an invokable use case, so callers write
 * useCase(request).
 */
package ir.privilor.lottery_fund_domain.use_case.add_exists_member

import ir.privilor.lottery_fund_domain.model.request.add_exists_member.AddExistsMemberRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class AddExistsMemberUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource
) {
    /**
     * The Result is widened to Result<Any>, so callers must cast to read AddExistsMemberResponse
     * fields.
     */
    suspend operator fun invoke(request: AddExistsMemberRequest): Result<Any> {
        return remoteLotteryDataSource.addExistsMemberRecord(request)

    }
}
