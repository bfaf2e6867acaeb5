/*
 * Retrofit interface for the messages backend: five suspend POST calls, each sending its request
 * object as the body and decoding the declared response type. The paths are relative, so they
 * resolve under the base URL of the Retrofit that creates this interface. A suspend call that
 * returns the body type directly throws HttpException on a non-2xx reply, which the data source
 * turns into a failed Result.
 */
package ir.privilor.messages_data.remote

import ir.privilor.messages_domain.model.request.add_messages.SendMessageRequest
import ir.privilor.messages_domain.model.request.delete_conversation.DeleteConversationRequest
import ir.privilor.messages_domain.model.request.delete_message.DeleteMessageRequest
import ir.privilor.messages_domain.model.request.get_all_messages.GetAllMessagesRequest
import ir.privilor.messages_domain.model.request.get_messages.GetMessagesRequest
import ir.privilor.messages_domain.model.response.add_messages.SendMessageResponse
import ir.privilor.messages_domain.model.response.delete_conversation.DeleteConversationResponse
import ir.privilor.messages_domain.model.response.delete_message.DeleteMessageResponse
import ir.privilor.messages_domain.model.response.get_all_messages.GetAllMessagesResponse
import ir.privilor.messages_domain.model.response.get_messages.GetMessagesResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The messages endpoints. The first commit names none, so the paths follow the other areas'
 * (POST, token in the body, under Vamino/api/v4).
 */
interface FamilyBankApi {
    /**
     * With no leading slash, Retrofit appends the path to the base URL's own path instead of
     * replacing it.
     */
    @POST("Vamino/api/v4/message/getAll.php")
    suspend fun getAllMessages(@Body request: GetAllMessagesRequest): GetAllMessagesResponse

    @POST("Vamino/api/v4/message/add.php")
    suspend fun sendMessage(@Body request: SendMessageRequest): SendMessageResponse

    @POST("Vamino/api/v4/message/deleteConversation.php")
    suspend fun deleteConversation(@Body request: DeleteConversationRequest): DeleteConversationResponse

    @POST("Vamino/api/v4/message/get.php")
    suspend fun getMessages(@Body request: GetMessagesRequest): GetMessagesResponse

    @POST("Vamino/api/v4/message/delete.php")
    suspend fun deleteMessage(@Body request: DeleteMessageRequest): DeleteMessageResponse
}
