package ir.privilor.consultation_presentation.ui.section.list.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import consultation.consultationRequestCardContent
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_domain.model.response.consultation_request.get.ConsultationRequest
import ir.privilor.consultation_presentation.utils.getWeekHourRangeSeconds
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import java.util.Locale

/** One request of the list: its card; a click opens its details. */
@Composable
fun ConsultationRequestItem(request: ConsultationRequest, index: Int, isInverted: Boolean, onClick: () -> Unit) {
    val spacing = LocalSpacing.current
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.medium.sdp)) {
        Column(Modifier.padding(bottom = spacing.small.sdp)) {
            consultationRequestCardContent(
                spacing, request, LocalSizing.current, isInverted, index, LocalLayoutDirection.current,
                callTimeRange(request), Locale.getDefault().language != "fa",
            )()
        }
    }
}

/** The call's hours on the week of its call time's date (epoch seconds), null without a call time. */
internal fun callTimeRange(request: ConsultationRequest): Pair<Long, Long>? =
    request.callTime?.let { getWeekHourRangeSeconds(it.fromHour, it.targetDate, it.toHour) }

/** A status's colour; inverted gives the colour drawn on it. */
@Composable
fun statusColor(status: String, isInverted: Boolean): Color {
    val colors = MaterialTheme.colorScheme
    val color = when (status) {
        "Pending" -> colors.tertiary
        "Active" -> colors.primary
        "Cancelled" -> colors.error
        else -> colors.outline
    }
    return if (isInverted) color.copy(alpha = 0.15f) else color
}
