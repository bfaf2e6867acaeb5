/*
 * Immutable record of one consultation request. Unlike the same-named class in the get package,
 * its closedAt is non-null and it has no consultant or call time.
 */
package ir.privilor.consultation_domain.model.response.consultation_request.add

data class ConsultationRequest(
    val category: String,
    val closedAt: Long,
    val date: Long,
    val description: String,
    val id: Int,
    val status: String,
    val type: String
)
