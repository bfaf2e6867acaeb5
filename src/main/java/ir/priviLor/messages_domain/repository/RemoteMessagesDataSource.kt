/*
 * Domain-side contract for the messages backend: one suspend call per operation, each taking its
 * request model and returning its response wrapped in Result. A failure means the call itself did
 * not complete. A success still carries the server's own status and message, which need checking.
 * MessagesUseCases calls it, and RemoteMessagesDataSourceImpl implements it on top of
 * FamilyBankApi.
 */
package ir.privilor.messages_domain.repository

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

/** The messages backend; a failed call comes back as a failed Result. */
interface RemoteMessagesDataSource {
    /**
     * All five share the same shape, so a caller can handle each with getOrNull or fold in the
     * same way.
     */
    suspend fun getAllMessages(request: GetAllMessagesRequest): Result<GetAllMessagesResponse>
    suspend fun sendMessage(request: SendMessageRequest): Result<SendMessageResponse>
    suspend fun deleteConversation(request: DeleteConversationRequest): Result<DeleteConversationResponse>
    suspend fun getMessages(request: GetMessagesRequest): Result<GetMessagesResponse>
    suspend fun deleteMessage(request: DeleteMessageRequest): Result<DeleteMessageResponse>
}
