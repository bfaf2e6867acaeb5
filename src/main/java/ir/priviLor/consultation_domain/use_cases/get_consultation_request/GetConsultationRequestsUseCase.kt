/*
 * Loads the consultation requests for a token by delegating to the data source, returning whatever
 * that call returns.
 */
package ir.privilor.consultation_domain.use_cases.get_consultation_request

import ir.privilor.consultation_domain.repository.ConsultationRequestDataSource

class GetConsultationRequestsUseCase(
    private val consultationRequestDataSource: ConsultationRequestDataSource
) {

    suspend operator fun invoke(token: String) = consultationRequestDataSource.getConsultationRequests(token = token)
}
