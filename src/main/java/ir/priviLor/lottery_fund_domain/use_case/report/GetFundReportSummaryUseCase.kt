package ir.privilor.lottery_fund_domain.use_case.report

import ir.privilor.lottery_fund_domain.model.request.report.FundReportSummaryRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class GetFundReportSummaryUseCase(
    private val repository: RemoteLotteryDataSource
) {
    suspend operator fun invoke(request: FundReportSummaryRequest) =
        repository.getFundReportSummary(request)
}
