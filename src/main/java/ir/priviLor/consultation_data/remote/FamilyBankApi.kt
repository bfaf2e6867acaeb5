package ir.privilor.consultation_data.remote

import ir.privilor.consultation_domain.model.request.consultation_request.ConsultationRequestAddRequest
import ir.privilor.consultation_domain.model.request.messages.AddConsultationRequestMessageRequest
import ir.privilor.consultation_domain.model.response.call_time.GetCallTimesResponse
import ir.privilor.consultation_domain.model.response.consultation_request.add.ConsultationRequestAddResponse
import ir.privilor.consultation_domain.model.response.consultation_request.get.GetConsultationRequestsResponse
import ir.privilor.consultation_domain.model.response.messages.add.AddConsultationRequestMessageResponse
import ir.privilor.consultation_domain.model.response.messages.get.GetConsultationRequestMessagesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service for consultation requests, their chat messages and call times. Every call sends
 * the user's token in a header named "token". Each {id} path segment is filled with the Int id of
 * one consultation request, and the messages endpoints share one path for reading and posting.
 * Because these are suspend functions returning the body type, a non-2xx reply is thrown as an
 * exception rather than returned.
 */
interface FamilyBankApi {

    /**
     * add a new consultation request to family bank
     */
    @POST("Vamino/api/v3/consultation/requests")
    suspend fun addConsultationRequest(
        @Header("token") token: String,
        @Body request: ConsultationRequestAddRequest

    ): ConsultationRequestAddResponse


    /**
     * add a new message to chat in consultation chat room
     */
    @POST("Vamino/api/v3/consultation/requests/{id}/messages")
    suspend fun addMessage(
        @Header("token") token:String,
        @Path("id") id: Int,
        @Body request: AddConsultationRequestMessageRequest
    ):AddConsultationRequestMessageResponse

    /**
     * get list of consultation requests asked by user
     */


    @GET("Vamino/api/v3/consultation/requests")
    suspend fun getConsultationRequests(
        @Header("token") token: String
    ): GetConsultationRequestsResponse

    /**
     * get list of message existed in chat room of consultation service
     */
    @GET("Vamino/api/v3/consultation/requests/{id}/messages")
    suspend fun getMessages(
        @Header("token")token: String,
        @Path("id") id: Int,
    ):GetConsultationRequestMessagesResponse


    /**
     * get list of hours that consultant is available to make a call with user
     */

        @GET("Vamino/api/v3/consultation/call-times")
        suspend fun getCallTimes(
        @Header("token")token: String,
        ):GetCallTimesResponse

}
