/*
 * Consultation request record that can also carry a call time and a consultant. Both of these and
 * closedAt are nullable, so consumers must handle their absence, unlike the add-package class
 * whose closedAt is a plain Long.
 */
package ir.privilor.consultation_domain.model.response.consultation_request.get

import ir.privilor.consultation_domain.model.response.Consultant
import ir.privilor.consultation_domain.model.response.call_time.CallTime

data class ConsultationRequest(
    val callTime: CallTime?,
    val consultant: Consultant?,
    val category: String,
    val closedAt: Long?,
    val date: Long,
    val description: String,
    val id: Int,
    val status: String,
    val type: String
)
