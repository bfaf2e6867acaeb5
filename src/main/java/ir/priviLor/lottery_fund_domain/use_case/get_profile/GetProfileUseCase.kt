package ir.privilor.lottery_fund_domain.use_case.get_profile

import ir.privilor.lottery_fund_domain.model.request.get_profile.GetProfileRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class GetProfileUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource
) {
    suspend operator fun invoke(request: GetProfileRequest) = remoteLotteryDataSource.getProfile(request)
}
