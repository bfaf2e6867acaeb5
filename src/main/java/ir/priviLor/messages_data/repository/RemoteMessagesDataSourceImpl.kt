/*
 * Implements RemoteMessagesDataSource by running each FamilyBankApi call inside runCatching.
 * Whatever the call throws, such as a connection error, an HttpException or a body that fails to
 * convert, comes back as Result.failure instead of propagating. A 2xx reply counts as a success
 * even when its body's own status field is false; this class never looks at that field.
 */
package ir.privilor.messages_data.repository

import ir.privilor.messages_data.remote.FamilyBankApi
import ir.privilor.messages_domain.model.request.add_messages.SendMessageRequest
import ir.privilor.messages_domain.model.request.delete_conversation.DeleteConversationRequest
import ir.privilor.messages_domain.model.request.delete_message.DeleteMessageRequest
import ir.privilor.messages_domain.model.request.get_all_messages.GetAllMessagesRequest
import ir.privilor.messages_domain.model.request.get_messages.GetMessagesRequest
import ir.privilor.messages_domain.repository.RemoteMessagesDataSource

/** Each call goes to its endpoint; a network or HTTP error comes back as a failed Result. */
class RemoteMessagesDataSourceImpl(private val api: FamilyBankApi) : RemoteMessagesDataSource {
    /**
     * Each return type is inferred as a Result of the API's response type, which matches the
     * interface.
     */
    override suspend fun getAllMessages(request: GetAllMessagesRequest) = runCatching { api.getAllMessages(request) }
    override suspend fun sendMessage(request: SendMessageRequest) = runCatching { api.sendMessage(request) }
    override suspend fun deleteConversation(request: DeleteConversationRequest) = runCatching { api.deleteConversation(request) }
    override suspend fun getMessages(request: GetMessagesRequest) = runCatching { api.getMessages(request) }
    override suspend fun deleteMessage(request: DeleteMessageRequest) = runCatching { api.deleteMessage(request) }
}
