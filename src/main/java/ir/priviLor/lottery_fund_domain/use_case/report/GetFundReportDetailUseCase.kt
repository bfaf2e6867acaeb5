package ir.privilor.lottery_fund_domain.use_case.report

import ir.privilor.lottery_fund_domain.model.request.report.FundReportDetailRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class GetFundReportDetailUseCase(
    private val repository: RemoteLotteryDataSource
) {
    suspend operator fun invoke(request: FundReportDetailRequest) =
        repository.getFundReportDetail(request)
}
