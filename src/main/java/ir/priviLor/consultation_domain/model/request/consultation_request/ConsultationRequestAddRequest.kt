/*
 * Carries a new consultation request, and every field is nullable, so any of them may be left
 * unset.
 */
package ir.privilor.consultation_domain.model.request.consultation_request

data class ConsultationRequestAddRequest(
    val callTimeId: Int?,
    val category: String?,
    val description: String?,
    val type: String?
)
