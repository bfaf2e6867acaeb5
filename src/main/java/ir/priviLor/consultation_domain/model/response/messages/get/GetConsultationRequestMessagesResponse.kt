/*
 * Carries a status flag, a text, and the message list returned for one consultation request.
 */
package ir.privilor.consultation_domain.model.response.messages.get

import ir.privilor.consultation_domain.model.response.messages.Message

data class GetConsultationRequestMessagesResponse(
    val message: String,
    val messages: List<Message>,
    val status: Boolean
)
