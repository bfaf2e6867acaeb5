/*
 * Exposes adding a consultation request as a callable use case that hands token and request
 * directly to the data source.
 */
package ir.privilor.consultation_domain.use_cases.add_consultation_request

import ir.privilor.consultation_domain.model.request.consultation_request.ConsultationRequestAddRequest
import ir.privilor.consultation_domain.repository.ConsultationRequestDataSource

class AddConsultationRequestUseCase(private val consultationRequestDataSource: ConsultationRequestDataSource) {
    /**
     * Returns the data source's Result unchanged, so callers unwrap success or failure themselves.
     */
    suspend operator fun invoke(token: String, request: ConsultationRequestAddRequest) = consultationRequestDataSource.addConsultationRequest(token, request)
}
