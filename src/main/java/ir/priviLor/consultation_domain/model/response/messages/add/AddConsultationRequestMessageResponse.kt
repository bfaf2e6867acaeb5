/*
 * Wraps the outcome of adding a message: status flag, text, and nullable message data.
 */
package ir.privilor.consultation_domain.model.response.messages.add

import ir.privilor.consultation_domain.model.response.messages.Message

data class AddConsultationRequestMessageResponse(
    val message: String,
    val messageData: Message?,
    val status: Boolean,
)
