package ir.privilor.ai_presentation.models

/** The AI models a question can be asked of; the name is sent as AskAiRequest.modelName. */
enum class AiModelType { FAST_SEARCH, DEEP_SEARCH, THINKING }
