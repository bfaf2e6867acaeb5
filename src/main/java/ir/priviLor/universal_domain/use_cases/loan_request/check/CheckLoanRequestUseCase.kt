package ir.privilor.universal_domain.use_cases.loan_request.check

import ir.privilor.universal_domain.model.request.LoanRequestCheckRequest
import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class CheckLoanRequestUseCase(private val remoteUniversalDataSource: RemoteUniversalDataSource) {
    suspend operator fun invoke(request: LoanRequestCheckRequest) =
        remoteUniversalDataSource.laonRequestCheck(request)
}
