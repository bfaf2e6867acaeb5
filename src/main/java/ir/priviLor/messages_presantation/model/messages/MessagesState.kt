package ir.privilor.messages_presantation.model.messages

import ir.privilor.messages_domain.model.request.get_all_messages.GetAllMessagesRequest
import ir.privilor.messages_domain.model.response.get_all_messages.GetAllMessagesResponse

/**
 * The conversations list: the last request (its token is reused by refresh and load-more), the
 * pages loaded so far as one response, and the flags of the first load, a refresh and a page load.
 */
data class MessagesState(
    val getAllMessagesRequest: GetAllMessagesRequest? = null,
    val getAllMessagesResponse: GetAllMessagesResponse? = null,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val loadMoreFailed: Boolean = false,
    val refreshFailed: Boolean = false,
) {
    val hasLoadMoreError: Boolean get() = loadMoreFailed
}
