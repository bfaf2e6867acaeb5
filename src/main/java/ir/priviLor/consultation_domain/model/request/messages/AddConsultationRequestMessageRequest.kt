/*
 * Wraps the single non-null message text that is added to a consultation request.
 */
package ir.privilor.consultation_domain.model.request.messages

data class AddConsultationRequestMessageRequest(val message: String)
