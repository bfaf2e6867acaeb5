/*
 * Five one-call use cases, each passing its request unchanged to the matching
 * RemoteMessagesDataSource method and returning that Result. A data class bundles them for
 * injection. Because each defines operator invoke, a caller writes useCases.sendMessage(request).
 * None adds checks or mapping, so failures and server status flags reach the caller exactly as the
 * data source gives them.
 */
package ir.privilor.messages_domain.use_case

import ir.privilor.messages_domain.model.request.add_messages.SendMessageRequest
import ir.privilor.messages_domain.model.request.delete_conversation.DeleteConversationRequest
import ir.privilor.messages_domain.model.request.delete_message.DeleteMessageRequest
import ir.privilor.messages_domain.model.request.get_all_messages.GetAllMessagesRequest
import ir.privilor.messages_domain.model.request.get_messages.GetMessagesRequest
import ir.privilor.messages_domain.repository.RemoteMessagesDataSource

/**
 * Each use case holds the single data source that the module hands to all five.
 */
class GetAllMessagesUseCase(private val remoteMessagesDataSource: RemoteMessagesDataSource) {
    suspend operator fun invoke(request: GetAllMessagesRequest) = remoteMessagesDataSource.getAllMessages(request)
}

class SendMessageUseCase(private val remoteMessagesDataSource: RemoteMessagesDataSource) {
    suspend operator fun invoke(request: SendMessageRequest) = remoteMessagesDataSource.sendMessage(request)
}

class DeleteConversationUseCase(private val remoteMessagesDataSource: RemoteMessagesDataSource) {
    /**
     * Only the parameter name differs from the other use cases; the request still goes through
     * unchanged.
     */
    suspend operator fun invoke(deleteConversationRequest: DeleteConversationRequest) =
        remoteMessagesDataSource.deleteConversation(deleteConversationRequest)
}

class GetMessagesUseCase(private val remoteMessagesDataSource: RemoteMessagesDataSource) {
    suspend operator fun invoke(request: GetMessagesRequest) = remoteMessagesDataSource.getMessages(request)
}

class DeleteMessageUseCase(private val remoteMessagesDataSource: RemoteMessagesDataSource) {
    suspend operator fun invoke(request: DeleteMessageRequest) = remoteMessagesDataSource.deleteMessage(request)
}

/** The messages use cases the view models call, handed in as one. */
data class MessagesUseCases(
    val getAllMessages: GetAllMessagesUseCase,
    val sendMessage: SendMessageUseCase,
    val deleteConversation: DeleteConversationUseCase,
    val getMessages: GetMessagesUseCase,
    val deleteMessage: DeleteMessageUseCase,
)
