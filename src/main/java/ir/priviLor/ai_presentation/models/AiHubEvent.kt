package ir.privilor.ai_presentation.models

/** What a route opening the AI tab asks of AiViewModel before the tab shows. */
sealed class AiHubEvent {
    /** Clears the failed load of the user's requests. */
    data object ClearError : AiHubEvent()

    /** Shows ([opened]) or hides the request history; the tab reloads the history on entry either way. */
    data class ToggleHistoryDrawer(val opened: Boolean, val forceRefresh: Boolean) : AiHubEvent()

    /** Starts a new chat: the history is not shown. */
    data object ClearActiveChatSession : AiHubEvent()
}
