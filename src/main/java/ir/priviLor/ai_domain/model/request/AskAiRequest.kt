/*
 * Holds one AI request: model name, prompt, and optional content id and conversation key.
 */
package ir.privilor.ai_domain.model.request

data class AskAiRequest(
    val modelName: String,
    val prompt: String,
    val contentId: Int? = null,
    val conversationKey: String? = null,
)
