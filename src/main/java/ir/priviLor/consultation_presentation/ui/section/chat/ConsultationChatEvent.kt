package ir.privilor.consultation_presentation.ui.section.chat

/** The chat's own events: Retry loads the request's messages again after a failed load. */
sealed class ConsultationChatEvent {
    data class Retry(val message: String, val consultationId: Int, val failedRequestId: Int?) : ConsultationChatEvent()
}
