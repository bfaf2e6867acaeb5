/*
 * Exposes the remote loan-details fetch as a use case called like a function.
 */
package ir.privilor.lottery_fund_domain.use_case.get_loan_details

import ir.privilor.lottery_fund_domain.model.request.get_loan_details.GetLoanDetailsRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class GetLoanDetailsUseCase(private val remoteLotteryDataSource: RemoteLotteryDataSource) {
    /**
     * Passes the request through unchanged, so a change to getLoanDetails's return type changes
     * this one too.
     */
    suspend operator fun invoke(getLoanDetailsRequest: GetLoanDetailsRequest) =
        remoteLotteryDataSource.getLoanDetails(getLoanDetailsRequest)
}
