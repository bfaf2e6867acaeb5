package ir.privilor.ai_presentation.models

/** The statuses of an AI request while its answer is being made (AiRequest.status). */
object AiRequestState {
    const val Queued = "Queued"
    const val Processing = "Processing"

    fun isProcessing(status: String): Boolean = status == Queued || status == Processing
}
