/*
 * Adapts the suspend calls of FamilyBankApi to the domain ConsultationRequestDataSource contract.
 * Each method passes its arguments straight to one API call. It returns Result.success holding the
 * parsed response, or Result.failure holding any Exception the call throws, so callers inspect a
 * Result instead of catching. The class keeps no state besides the injected API.
 */
package ir.privilor.consultation_data.repository

import ir.privilor.consultation_data.remote.FamilyBankApi
import ir.privilor.consultation_domain.model.request.consultation_request.ConsultationRequestAddRequest
import ir.privilor.consultation_domain.model.request.messages.AddConsultationRequestMessageRequest
import ir.privilor.consultation_domain.model.response.call_time.GetCallTimesResponse
import ir.privilor.consultation_domain.model.response.consultation_request.add.ConsultationRequestAddResponse
import ir.privilor.consultation_domain.model.response.consultation_request.get.GetConsultationRequestsResponse
import ir.privilor.consultation_domain.model.response.messages.add.AddConsultationRequestMessageResponse
import ir.privilor.consultation_domain.model.response.messages.get.GetConsultationRequestMessagesResponse
import ir.privilor.consultation_domain.repository.ConsultationRequestDataSource

/**
 * Built by ConsultationModule as a singleton, so every use case shares this one instance.
 */
class ConsultationRequestDataSourceImpl(val familyBankApi: FamilyBankApi): ConsultationRequestDataSource {
    /**
     * token is sent as the "token" header and id fills the {id} segment of the messages path.
     */
    override suspend fun getConsultationRequestMessages(
        token: String,
        id: Int
    ): Result<GetConsultationRequestMessagesResponse> {
        return try {
            Result.success(familyBankApi.getMessages(token, id))
        }catch (e: Exception){
            Result.failure(e)
        }
    }

    override suspend fun getConsultationRequests(token: String): Result<GetConsultationRequestsResponse> {
        return try {
            Result.success(familyBankApi.getConsultationRequests(token))
        }catch (e: Exception){
            Result.failure(e)
        }
    }

    /**
     * Calls the call-times endpoint and returns its GetCallTimesResponse, and nothing here filters
     * requests by status.
     */
    override suspend fun getActiveConsultationRequests(token: String): Result<GetCallTimesResponse> {
        return try {
            Result.success(familyBankApi.getCallTimes(token))
        }catch (e: Exception){
            Result.failure(e)
        }
    }

    /**
     * id picks the request whose chat receives the message, and request is sent as the call's
     * body.
     */
    override suspend fun addConsultationRequestMessage(
        token: String,
        id: Int,
        request: AddConsultationRequestMessageRequest
    ): Result<AddConsultationRequestMessageResponse> {
        return try {
            Result.success(familyBankApi.addMessage(token, id, request))
        }catch (e: Exception){
            Result.failure(e)
        }
    }

    override suspend fun addConsultationRequest(
        token: String,
        request: ConsultationRequestAddRequest
    ): Result<ConsultationRequestAddResponse> {
        return try {
            Result.success(familyBankApi.addConsultationRequest(token, request))
        }catch (e: Exception){
            Result.failure(e)
        }
    }

}
