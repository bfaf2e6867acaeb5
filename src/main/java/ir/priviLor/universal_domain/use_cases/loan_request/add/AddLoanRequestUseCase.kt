package ir.privilor.universal_domain.use_cases.loan_request.add

import ir.privilor.universal_domain.model.request.LoanRequestAddRequest
import ir.privilor.universal_domain.repository.RemoteUniversalDataSource

class AddLoanRequestUseCase(private val remoteUniversalDataSource: RemoteUniversalDataSource) {
    suspend operator fun invoke(request: LoanRequestAddRequest) =
        remoteUniversalDataSource.loanRequestAdd(request)
}
