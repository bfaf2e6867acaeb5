/*
 * One immutable snapshot of screen state. Every field has a default, so AiState() is the starting
 * state and updates go through copy.
 */
package ir.privilor.ai_presentation.models

import ir.privilor.ai_domain.model.response.get.GetUserAiRequestsResponse

/**
 * Loading and error flags start false and the model starts as FAST_SEARCH. The response, cursor
 * and pending check stay null until set.
 */
data class AiState(
    val isLoading: Boolean = false,
    val isGetUserAiRequestsLoading: Boolean = false,
    val selectedModelName: AiModelType = AiModelType.FAST_SEARCH,
    val getUserAiRequestsResponse: GetUserAiRequestsResponse? = null,
    val showHistory: Boolean = false,
    val positions: List<*> = listOf<Any?>(),
    val scrollToNewItem: Boolean = false,
    val sendMessageButtonEnabled: Boolean = true,
    val selectedSources: List<*> = listOf<Any?>(),
    val getMoreError: Boolean = false,
    val getMoreIsLoading: Boolean = false,
    val getMoreCursorId: Int? = null,
    val checkForAnswerRequest: CheckForAnswerRequest? = null,
)
