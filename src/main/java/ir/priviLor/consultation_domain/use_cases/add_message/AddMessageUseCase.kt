/*
 * Adds a message to a consultation request by passing the call straight to the injected data
 * source, with no state or checks of its own.
 */
package ir.privilor.consultation_domain.use_cases.add_message

import ir.privilor.consultation_domain.model.request.messages.AddConsultationRequestMessageRequest
import ir.privilor.consultation_domain.repository.ConsultationRequestDataSource

class AddMessageUseCase(
    private val consultationRequestDataSource: ConsultationRequestDataSource
) {

    /**
     * Maps consultationRequestId onto the data source's requestId argument.
     */
    suspend operator fun invoke(token: String, consultationRequestId: Int, request: AddConsultationRequestMessageRequest) =
        consultationRequestDataSource.addConsultationRequestMessage(token = token, requestId = consultationRequestId, request=request)
}
