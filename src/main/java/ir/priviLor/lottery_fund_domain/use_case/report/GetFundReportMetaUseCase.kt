package ir.privilor.lottery_fund_domain.use_case.report

import ir.privilor.lottery_fund_domain.model.request.report.FundReportMetaRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class GetFundReportMetaUseCase(
    private val repository: RemoteLotteryDataSource
) {
    suspend operator fun invoke(request: FundReportMetaRequest) =
        repository.getFundReportMeta(request)
}
