/*
 * Forwards a fund violation report request to the remote lottery data source, suspending until
 * submitFundViolationReport finishes and returning whatever it yields.
 */
package ir.privilor.lottery_fund_domain.use_case.violation_report

import ir.privilor.lottery_fund_domain.model.request.violation_report.SubmitFundViolationReportRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class SubmitFundViolationReportUseCase(
    private val repository: RemoteLotteryDataSource
) {
    suspend operator fun invoke(request: SubmitFundViolationReportRequest) =
        repository.submitFundViolationReport(request)
}
