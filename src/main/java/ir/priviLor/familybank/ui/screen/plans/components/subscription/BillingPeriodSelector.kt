/*
 * Renders the billing-period choices as tappable cards in a row that wraps onto new lines.
 * BillingPeriodTags takes the list of labels and the selected one. It marks a card selected when
 * its label equals the selected string, and it forwards a tap on any card to changeBillingPeriod
 * with that card's label. The caller holds the selection. These composables only reflect it, and
 * BillingPeriodItem animates its colors whenever its selected flag flips.
 */
package ir.priviLor.familybank.ui.screen.plans.components.subscription

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/**
 * One card whose look depends only on selected. The same label and onClick give the same card, so
 * the parent decides both which card is highlighted and what a tap does.
 */
@Composable
fun BillingPeriodItem(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // Each of the three colors animates on its own toward its target. A change in selected
    // therefore fades the container, border and text instead of switching at once, and the label
    // strings only name the animations.
    val containerColor by animateColorAsState(
        targetValue = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerLow,
        label = "billing_period_container",
    )

    val borderColor by animateColorAsState(
        targetValue = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline.copy(alpha = 0.12f),
        label = "billing_period_border",
    )

    val contentColor by animateColorAsState(
        targetValue = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
        label = "billing_period_content",
    )

    // Elevation is not animated. A selected card jumps to sizing.sdp2 and an unselected one drops
    // to spacing.zero, and both values are scaled through sdp.
    val elevation = if (selected) sizing.sdp2.sdp else spacing.zero.sdp
    Card(
        onClick = onClick,
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
        border = BorderStroke(
            width = sizing.sdp1.sdp,
            color = borderColor,
        ),
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.tiny.sdp),
            color = contentColor,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BillingPeriodTags(
    billingPeriodTags: List<String>,
    selectedBillingPeriodTag: String,
    changeBillingPeriod: (String) -> Unit
) {

    val spacing = LocalSpacing.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.extraLarge.sdp)
            .padding(top = spacing.extraLarge.sdp, bottom = spacing.medium.sdp)
    ) {
        Text(
            text = stringResource(R.string.billing_period),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.height(spacing.medium.sdp))

        // When the width runs out, cards wrap onto a new line. Each line is centered, with a
        // medium gap between cards and between lines.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                spacing.medium.sdp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            // Selection is by string equality. If two entries share the same text, both show as
            // selected and both report the same label. If selectedBillingPeriodTag matches no
            // entry, no card is highlighted, and an empty list leaves only the heading.
            billingPeriodTags.forEach { label ->
                BillingPeriodItem(
                    label = label,
                    selected = label == selectedBillingPeriodTag,
                    onClick = { changeBillingPeriod(label) }
                )
            }
        }
    }
}
