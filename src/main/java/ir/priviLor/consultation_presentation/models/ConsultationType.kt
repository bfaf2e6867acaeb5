package ir.privilor.consultation_presentation.models

import ir.privilor.consultation_presentation.R

/** How the consultation is held; each name is the request's `type` on the server. */
enum class ConsultationType(val titleRes: Int) {
    Call(R.string.consultation_call),
    Text(R.string.consultation_chat),
}
