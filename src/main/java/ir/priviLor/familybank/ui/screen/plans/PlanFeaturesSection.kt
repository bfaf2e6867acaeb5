/*
 * Shows a titled, centered wrap of selectable feature tiles, one per PlanFeature, and reports a
 * tap as a plan type change. No selection is stored here. A tile counts as selected when its
 * planType equals selectedPlanType.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.model.plans.PlanType
import ir.privilor.core_ui.Spacing

/**
 * The caller owns the selection state. A click only calls onPlanTypeChange, and the highlight
 * moves once the caller recomposes with a new selectedPlanType.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PlanFeaturesSection(
    spacing: Spacing,
    features: List<PlanFeature>,
    selectedPlanType: PlanType,
    onPlanTypeChange: (PlanType) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.medium.sdp, vertical = spacing.medium.sdp)
    ) {
        Text(
            text = stringResource(R.string.plan_section_title),
            modifier = Modifier
                .padding(horizontal = spacing.medium.sdp),
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(spacing.small.sdp))
        // Passing CenterHorizontally to spacedBy centers every wrapped row, so a short last row
        // sits in the middle rather than at the start.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp, Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
        ) {
            // If several features share a planType, they are all highlighted together. An empty
            // list leaves only the title and the spacer.
            features.forEach { item ->
                FeatureItem(
                    featureLabel = item.labelResId,
                    featureIcon = item.icon,
                    description = item.descriptionResId,
                    isSelected = item.planType == selectedPlanType,
                    onClick = { onPlanTypeChange(item.planType) }
                )
            }
        }
    }
}
