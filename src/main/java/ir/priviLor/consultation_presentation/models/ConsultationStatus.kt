package ir.privilor.consultation_presentation.models

import ir.privilor.consultation_presentation.R

/** A request's status; each name is the `status` the server gives the request. */
enum class ConsultationStatus(val titleRes: Int) {
    Pending(R.string.pending_request),
    Active(R.string.active_request),
    Closed(R.string.consultation_status_closed),
    Cancelled(R.string.canceled_request),
}
