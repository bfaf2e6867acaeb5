/*
 * Loads the messages of one consultation request, passing the token and the id, as requestId,
 * straight to the data source.
 */
package ir.privilor.consultation_domain.use_cases.get_messages

import ir.privilor.consultation_domain.repository.ConsultationRequestDataSource

class GetMessagesUseCase(
    private val consultationRequestDataSource: ConsultationRequestDataSource
) {

    suspend operator fun invoke(token: String, consultationRequestId: Int) =
        consultationRequestDataSource.getConsultationRequestMessages(token = token, requestId = consultationRequestId)
}
