/*
 * Forwards a profile update request unchanged to the remote data source and returns its result.
 */
package ir.privilor.lottery_fund_domain.use_case.update_profile

import ir.privilor.lottery_fund_domain.model.request.update_profile.UpdateProfileRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class UpdateProfileUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource
) {
    /**
     * The operator form lets callers write updateProfileUseCase(request).
     */
    suspend operator fun invoke(
        request: UpdateProfileRequest
    ) = remoteLotteryDataSource.updateProfile(request)
}
