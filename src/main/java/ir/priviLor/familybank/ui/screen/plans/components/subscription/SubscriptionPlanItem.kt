/*
 * Provides composables for the subscription plan screen: a selectable plan row, a billing period
 * tag and the main plan card. PlanCard compares the plan's section and services with the optional
 * serviceType to derive a visual status. It maps that status and the promoted flag to an accent
 * color. It then passes these, a saveable expanded flag, the countdown state and the caller's
 * callbacks to PlanCardColumnContent inside a themed card. The row and the tag only wrap their
 * content in tinted, bordered surfaces.
 */
package ir.priviLor.familybank.ui.screen.plans.components.subscription

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.domain.model.response.services.get.plans.Plan
import ir.priviLor.familybank.ui.screen.plans.components.PlanHeaderVisualStatus
import ir.privilor.core.util.ServiceType
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import app.composables.PlanRowContent
import app.composables.PlanCardColumnContent

/**
 * Uses the given color at low alpha for both background and border, so one color drives the whole
 * row's look.
 */
@Composable
fun SubscriptionPlanItem(
    selected: Boolean,
    count: Int,
    color: Color,
    onClick: () -> Unit,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // Because clickable comes after padding in the chain, taps that land in the padding do not
    // trigger onClick.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = spacing.extraLarge.sdp,
                vertical = spacing.medium.sdp
            )
            .clickable(onClick = onClick),
        shape = MaterialTheme.shapes.large,
        color = color.copy(alpha = 0.065f),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.sdp, color.copy(alpha = 0.18f)),
    ) {
        PlanRowContent(
            selected = selected,
            count = count,
            color = color,
            sizing = sizing,
            spacing = spacing
        )
    }
}

@Composable
fun BillingPeriodTag(text: String) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.extraLarge.sdp)
            .padding(bottom = spacing.medium.sdp),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.58f),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.error.copy(alpha = 0.18f))
    ) {
        Text(text)
    }
}

@Composable
fun PlanCard(
    modifier: Modifier,
    isCompact: Boolean,
    isPromoted: Boolean,
    plan: Plan,
    billingPeriodTags: List<String>,
    selectedBillingPeriodTag: String,
    showSubscriptionNote: Boolean,
    serviceType: ServiceType?,
    subtitle: String,
    countdownClock: State<Long>,
    changeBillingPeriod: (String) -> Unit,
    onAddSubscriptionClick: () -> Unit
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // The localized language name tells whether the UI is not in Persian
    val isEnglish = stringResource(R.string.language_label) != "پارسی"
    // A plan whose section is exactly "ALL" counts as covering every service type.
    val hasServiceType = plan.section == "ALL"
    // Compares each service's type string with the enum constant's name, so the two strings must
    // match exactly.
    val isRecommended = serviceType != null && plan.services.any { it.type == serviceType.name }
    val isIncompatible = serviceType != null && !hasServiceType && !isRecommended
    // With no serviceType, an ALL plan is FullAccess and any other plan is Neutral. With a
    // serviceType, section ALL gives FullAccess. Otherwise, a service whose type equals
    // serviceType.name gives Recommended, and no such service gives Incompatible.
    val status = when {
        hasServiceType && serviceType != null -> PlanHeaderVisualStatus.FullAccess
        isRecommended && !hasServiceType -> PlanHeaderVisualStatus.Recommended
        isIncompatible -> PlanHeaderVisualStatus.Incompatible
        hasServiceType -> PlanHeaderVisualStatus.FullAccess
        else -> PlanHeaderVisualStatus.Neutral
    }
    // Each non-neutral status has two fixed colors, and the first is used when the plan is
    // promoted; Neutral follows the theme's primary color.
    val accentColor = when (status) {
        PlanHeaderVisualStatus.FullAccess -> Color(if (isPromoted) 0xFF60A5FA else 0xFF2563EB)
        PlanHeaderVisualStatus.Recommended -> Color(if (isPromoted) 0xFF4ADE80 else 0xFF15803D)
        PlanHeaderVisualStatus.Incompatible -> Color(if (isPromoted) 0xFFF87171 else 0xFFC62828)
        PlanHeaderVisualStatus.Neutral -> MaterialTheme.colorScheme.primary
    }
    // Keyed by section and English name, so a different plan starts collapsed while the same plan
    // keeps its expansion across recreation.
    val isExpanded = rememberSaveable(plan.section, plan.nameEn) { mutableStateOf(false) }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = spacing.tiny.sdp,
        ),
        border = BorderStroke(
            width = 1.sdp,
            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.14f),
        ),
    ) {
        // The color is passed as its packed value bits converted to Long, and the function
        // returned by PlanCardColumnContent is called with the card's ColumnScope receiver.
        PlanCardColumnContent(
            plan.isActive, isEnglish, plan, serviceType, hasServiceType, isPromoted, showSubscriptionNote,
            status, accentColor.value.toLong(), isExpanded, spacing, subtitle, billingPeriodTags,
            selectedBillingPeriodTag, changeBillingPeriod, countdownClock, plan.isActive, isCompact,
            onAddSubscriptionClick,
        )(this)
    }
}
