/*
 * Fetches call times by asking the data source for the active consultation requests for the given
 * token.
 */
package ir.privilor.consultation_domain.use_cases.get_call_times

import ir.privilor.consultation_domain.repository.ConsultationRequestDataSource

class GetCallTimesUseCase(
    private val consultationRequestDataSource: ConsultationRequestDataSource
) {

    suspend operator fun invoke(token: String) = consultationRequestDataSource.getActiveConsultationRequests(token = token)
}
