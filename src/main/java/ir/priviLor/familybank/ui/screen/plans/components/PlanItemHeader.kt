/*
 * Lays out a plan card's header as a full-width column: a bold title, an optional description and
 * an optional status line. The title turns primary when isActive is true and drops from
 * titleMedium to titleSmall when compact.
 */
package ir.priviLor.familybank.ui.screen.plans.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing

/**
 * A plan card's header (PlanCardColumnContent): the plan's name and description, and the line that
 * tells how the plan meets the service the user came for, coloured by [status].
 */
@Composable
fun PlanItemHeader(
    isActive: Boolean,
    title: String,
    description: String,
    compact: Boolean = false,
    statusText: String?,
    status: PlanHeaderVisualStatus,
) {
    val spacing = LocalSpacing.current
    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxWidth().padding(horizontal = spacing.extraLarge.sdp, vertical = spacing.medium.sdp)) {
        Text(title, color = if (isActive) colors.primary else colors.onSurface,
            style = if (compact) MaterialTheme.typography.titleSmall else MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold)
        // An empty description adds no Text, so the card keeps no blank line.
        if (description.isNotEmpty()) Text(description, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        statusText?.let {
            // FullAccess and Recommended share the primary colour; a null statusText hides the
            // line whatever the status.
            Text(it, style = MaterialTheme.typography.labelMedium, color = when (status) {
                PlanHeaderVisualStatus.FullAccess, PlanHeaderVisualStatus.Recommended -> colors.primary
                PlanHeaderVisualStatus.Incompatible -> colors.error
                PlanHeaderVisualStatus.Neutral -> colors.onSurfaceVariant
            })
        }
    }
}
