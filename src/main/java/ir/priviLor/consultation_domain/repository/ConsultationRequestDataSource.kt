/*
 * Declares the suspend operations for creating consultation requests, adding and listing their
 * messages, and listing requests. Every operation takes a token string and returns a Kotlin
 * Result, so callers see success or failure as a value. A use case such as
 * AddConsultationRequestUseCase forwards to this interface.
 */
package ir.privilor.consultation_domain.repository

import ir.privilor.consultation_domain.model.request.consultation_request.ConsultationRequestAddRequest
import ir.privilor.consultation_domain.model.request.messages.AddConsultationRequestMessageRequest
import ir.privilor.consultation_domain.model.response.call_time.GetCallTimesResponse
import ir.privilor.consultation_domain.model.response.consultation_request.add.ConsultationRequestAddResponse
import ir.privilor.consultation_domain.model.response.consultation_request.get.GetConsultationRequestsResponse
import ir.privilor.consultation_domain.model.response.messages.add.AddConsultationRequestMessageResponse
import ir.privilor.consultation_domain.model.response.messages.get.GetConsultationRequestMessagesResponse

interface ConsultationRequestDataSource {
    suspend fun addConsultationRequest(
        token: String,
        request: ConsultationRequestAddRequest
    ): Result<ConsultationRequestAddResponse>

    /**
     * The requestId picks the consultation request that receives the message; the response's
     * messageData may be null.
     */
    suspend fun addConsultationRequestMessage(
        token: String,
        requestId: Int,
        request: AddConsultationRequestMessageRequest
    ): Result<AddConsultationRequestMessageResponse>

    /**
     * Returns the call-times response type.
     */
    suspend fun getActiveConsultationRequests(token: String): Result<GetCallTimesResponse>
    suspend fun getConsultationRequests(token: String): Result<GetConsultationRequestsResponse>
    /**
     * Returns the messages of the consultation request identified by requestId.
     */
    suspend fun getConsultationRequestMessages(
        token: String,
        requestId: Int
    ): Result<GetConsultationRequestMessagesResponse>
}
