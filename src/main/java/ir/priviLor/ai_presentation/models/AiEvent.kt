/*
 * Defines a closed set of event values, so a when over AiEvent can be exhaustive without an else
 * branch. Each variant carries only the inputs its action needs, such as a token, prompt, request
 * id or user id.
 */
package ir.privilor.ai_presentation.models

import ir.privilor.core.util.UiText

sealed class AiEvent {
    data class CheckAnswer(val token: String, val requestId: Int, val checkDelay: Long, val userId: String) :
        AiEvent()

    /**
     * toString yields just the object name, as the other data objects here do.
     */
    data object NavigateToContentScreen : AiEvent() {
        override fun toString(): String {
            return "NavigateToContentScreen"
        }
    }

    data object NavigateToActivePlansScreen : AiEvent() {
        override fun toString(): String {
            return "NavigateToActivePlansScreen"
        }
    }

    /**
     * Unlike Reload, token and contentId may both be null here.
     */
    data class AskQuestion(
        val token: String?,
        val prompt: String,
        val contentId: Int?,
        val userId: String
    ) : AiEvent()

    data class Reload(
        val token: String,
        val prompt: String,
        val requestId: Int?,
        val error: String?,
        val contentId: Int?,
        val userId: String
    ) : AiEvent()

    /**
     * Only token, showHistory and userId lack defaults, so a caller that relies on the defaults
     * must pass userId by name.
     */
    data class GetUserAiRequests(
        val token: String,
        val showHistory: Boolean,
        val loadMore: Boolean = true,
        val contentId: Int? = null,
        val reload: Boolean = true,
        val userId: String
    ) : AiEvent()

    data class ChangeSelectedModel(val modelType: AiModelType, val userId: String) : AiEvent()

    data class ShowHistory(val userId: String = "", val contentId: Int? = null) : AiEvent() {
        /**
         * This is declared in the body, so the generated equals, copy and componentN ignore it. It
         * is always true.
         */
        val showHistory: Boolean = true

        // showHistory takes part in hashing and printing like a constructor property
        override fun hashCode(): Int {
            var result = showHistory.hashCode()
            result = result * 31 + userId.hashCode()
            // A null contentId adds 0, as contentId 0 does, so those two instances share a hash
            // yet stay unequal.
            result = result * 31 + (contentId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ShowHistory(showHistory=$showHistory, userId=$userId, contentId=$contentId)"
        }
    }

    data class SetScrollToItem(val scroll: Boolean = false) : AiEvent()

    data class NavigateToAiContentsScreen(val aiRequestId: Int) : AiEvent()

    data object NavigateUp : AiEvent() {
        override fun toString(): String {
            return "NavigateUp"
        }
    }

    data class ShowSnackBar(val text: UiText.StringResource) : AiEvent()
}
