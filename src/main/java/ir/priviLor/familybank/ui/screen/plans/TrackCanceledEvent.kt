/*
 * Reports a cancelled outcome through the supplied callback, sending the fixed event token with
 * the user id and status Canceled.
 */
package ir.priviLor.familybank.ui.screen.plans

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter

internal fun trackCanceledEvent(
    statusEvent: (String, List<AdTraceParameter>) -> Unit,
    userId: String,
) {
    statusEvent(
        "ia7czn",
        listOf(
            AdTraceParameter("UserId", userId),
            AdTraceParameter("Status", "Canceled"),
        ),
    )
}
