/*
 * Fetches the fund audit log by passing the request to the injected data source and returning its
 * reply as is.
 */
package ir.privilor.lottery_fund_domain.use_case.audit

import ir.privilor.lottery_fund_domain.model.request.audit.FundAuditLogRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class GetFundAuditLogUseCase(
    private val repository: RemoteLotteryDataSource
) {
    suspend operator fun invoke(request: FundAuditLogRequest) =
        repository.getFundAuditLog(request)
}
