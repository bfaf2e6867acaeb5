/*
 * Draws the subscription plan card as a gradient box. It holds a header row with a star icon tile,
 * a one-line title and an optional count badge, then an optional eyebrow label, a subtitle, a
 * secondary line and sometimes a row of pill chips. hasLabel and isFamily choose between three
 * states. Without a label, the card shows the default texts and default chips. With a label but
 * not family, it shows the active texts and no chips. With a label and family, it shows the family
 * texts and family chips. The caller supplies every color and size.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * A badgeCount of zero or below hides the badge, and subtitle is read only when hasLabel is true.
 * itemColor and itemBorderColor style the chips in both chip branches, but itemTextColor is
 * applied only to the family chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PlanCardContent(
    backgroundBrush: LinearGradient,
    spacing: Spacing,
    hasLabel: Boolean,
    accentColor: Color,
    subtitle: String?,
    isFamily: Boolean,
    sizing: Sizing,
    badgeCount: Int,
    itemColor: Color,
    itemBorderColor: Color,
    itemTextColor: Color
) {
    // The background is set before the padding, so the gradient fills the whole card edge to edge
    // while the contents are inset by spacing.large.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(brush = backgroundBrush)
            .padding(spacing.large.sdp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
            ) {
                // The icon tile is a 42 sdp square clipped to the large theme shape and filled
                // with the accent color at 11 percent alpha. The 22 sdp star inside it is tinted
                // with the full accent color.
                Box(
                    modifier = Modifier
                        .size(42.sdp)
                        .clip(MaterialTheme.shapes.large)
                        .background(accentColor.copy(alpha = 0.11f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Star,
                        contentDescription = null,
                        tint = accentColor,
                        modifier = Modifier.size(22.sdp)
                    )
                }
                // weight(1f) gives the title whatever width is left after the tile and the badge,
                // so a long title is cut with an ellipsis on one line instead of pushing the badge
                // out.
                Text(
                    text = stringResource(R.string.plan_card_title),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The badge is shown only for positive counts. stringResource formats badgeCount
                // into plan_card_badge_plans_count.
                if (badgeCount > 0) {
                    Surface(
                        shape = MaterialTheme.shapes.medium,
                        color = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.62f),
                        border = androidx.compose.foundation.BorderStroke(
                            1.sdp,
                            MaterialTheme.colorScheme.tertiary.copy(alpha = 0.14f)
                        )
                    ) {
                        // Horizontal padding uses spacing.large, but vertical padding is a fixed 4
                        // sdp, which keeps the badge pill short.
                        Text(
                            text = stringResource(R.string.plan_card_badge_plans_count, badgeCount),
                            modifier = Modifier.padding(horizontal = spacing.large.sdp, vertical = 4.sdp),
                            style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            // The eyebrow line and its small spacer appear only in labelled states, so on an
            // unlabelled card the subtitle follows straight after the header spacer.
            if (hasLabel) {
                Text(
                    text = stringResource(R.string.plan_card_eyebrow),
                    style = MaterialTheme.typography.labelSmall,
                    color = accentColor,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(spacing.small.sdp))
            }
            // Branch order matters. An unlabelled card always shows the generic subtitle, even if
            // subtitle is set. A labelled card prefers a non-blank subtitle and otherwise falls
            // back to the family or active text. Example: hasLabel true, subtitle of only spaces
            // and isFamily false gives plan_card_subtitle_active.
            val titleText = when {
                !hasLabel -> stringResource(R.string.plan_card_subtitle)
                !subtitle.isNullOrBlank() -> subtitle
                isFamily -> stringResource(R.string.plan_card_subtitle_family)
                else -> stringResource(R.string.plan_card_subtitle_active)
            }
            Text(
                text = titleText,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(spacing.medium.sdp))
            // This line picks from the same three states as the subtitle but never uses the
            // subtitle parameter, and it may wrap to three lines.
            Text(
                text = when {
                    hasLabel && isFamily -> stringResource(R.string.plan_card_cta_secondary_family)
                    hasLabel -> stringResource(R.string.plan_card_cta_secondary_active)
                    else -> stringResource(R.string.plan_card_cta_secondary)
                },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            // This spacer is present in every state, so a labelled non-family card, which has no
            // chips, ends with empty space below the secondary text.
            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            // Labelled family cards get the family chip list, unlabelled cards get the default
            // list, and labelled non-family cards get no chips.
            if (hasLabel && isFamily) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
                ) {
                    val items = listOf(
                        R.string.plan_card_item_family_one,
                        R.string.plan_card_item_family_two,
                        R.string.plan_card_item_family_three
                    )
                    // Each string id becomes one pill. A 999 sdp corner radius is clamped by
                    // RoundedCornerShape to half the chip's height, so both ends are fully
                    // rounded.
                    items.forEach { stringRes ->
                        Surface(
                            shape = RoundedCornerShape(999.sdp),
                            color = itemColor,
                            border = androidx.compose.foundation.BorderStroke(
                                1.sdp,
                                itemBorderColor
                            )
                        ) {
                            Text(
                                text = stringResource(stringRes),
                                modifier = Modifier.padding(
                                    horizontal = spacing.medium.sdp,
                                    vertical = 6.sdp
                                ),
                                style = MaterialTheme.typography.labelSmall,
                                color = itemTextColor,
                                maxLines = 1
                            )
                        }
                    }
                }
            } else if (!hasLabel) {
                // The pill layout matches the family branch, but the Text sets no color here, so
                // itemTextColor has no effect on these chips.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
                ) {
                    val items = listOf(
                        R.string.plan_card_item_default_one,
                        R.string.plan_card_item_default_two,
                        R.string.plan_card_item_default_three
                    )
                    items.forEach { stringRes ->
                        Surface(
                            shape = RoundedCornerShape(999.sdp),
                            color = itemColor,
                            border = androidx.compose.foundation.BorderStroke(
                                1.sdp,
                                itemBorderColor
                            )
                        ) {
                            Text(
                                text = stringResource(stringRes),
                                modifier = Modifier.padding(
                                    horizontal = spacing.medium.sdp,
                                    vertical = 6.sdp
                                ),
                                style = MaterialTheme.typography.labelSmall,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}
