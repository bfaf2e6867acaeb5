package ir.privilor.consultation_domain.repository

import ir.privilor.consultation_domain.model.request.consultation_request.ConsultationRequestAddRequest
import ir.privilor.consultation_domain.model.request.messages.AddConsultationRequestMessageRequest
import ir.privilor.consultation_domain.model.response.messages.add.AddConsultationRequestMessageResponse
import ir.privilor.consultation_domain.model.response.messages.get.GetConsultationRequestMessagesResponse

/**
 * Each call takes the token explicitly and wraps its outcome in Result.
 */
interface ConsultationRequestDataSource {
    /**
     * Result<Any> carries no typed payload, so only success or failure is usable without a cast.
     */
    suspend fun addConsultationRequest(
        token: String,
        request: ConsultationRequestAddRequest
    ): Result<Any>

    suspend fun addConsultationRequestMessage(
        token: String,
        requestId: Int,
        request: AddConsultationRequestMessageRequest
    ): Result<AddConsultationRequestMessageResponse>

    suspend fun getActiveConsultationRequests(token: String): Result<Any>
    suspend fun getConsultationRequests(token: String): Result<Any>
    suspend fun getConsultationRequestMessages(
        token: String,
        requestId: Int
    ): Result<GetConsultationRequestMessagesResponse>
}
