/*
 * Builds composable lambdas rather than drawing directly, so each result must be invoked inside a
 * matching scope: a FlowRow for the two chip builders and AnimatedVisibility content for the tags
 * section. Both chip builders render every non-blank tag as a clipped, padded box with text. They
 * differ only in background alpha and label style.
 */
package app.contentlist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundDetailsScreenHeader

// Tag chips on a half-transparent primary background; blank tags are skipped.
@OptIn(ExperimentalLayoutApi::class)
fun LotteryFundTagChips(
    tags: List<String>,
    sizing: Sizing,
    spacing: Spacing,
): @Composable FlowRowScope.() -> Unit = {
    for (i in tags.indices) {
        // A blank tag emits nothing, so it leaves no empty gap: ["A", " ", "B"] yields two chips.
        if (tags[i].isNotBlank()) {
            // Clip comes before background, so the rectangle fill is cut to the small shape. Both
            // paddings follow the background, so they sit inside the coloured area. Horizontally
            // they add up: each side gets tagHorizontalPadding plus tagPadding.
            Box(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.5f), RectangleShape)
                    .padding(horizontal = spacing.tagHorizontalPadding.sdp)
                    .padding(spacing.tagPadding.sdp),
            ) {
                // onPrimary text is laid over primary at 50% alpha.
                Text(
                    text = tags[i],
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

// Larger tag chips on a lighter primary background; blank tags are skipped.
@OptIn(ExperimentalLayoutApi::class)
fun LotteryFundLargeTagChips(
    tags: List<String>,
    sizing: Sizing,
    spacing: Spacing,
): @Composable FlowRowScope.() -> Unit = {
    for (i in tags.indices) {
        if (tags[i].isNotBlank()) {
            // Same modifier chain as the smaller chip, except the fill uses alpha 0.3.
            Box(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.3f), RectangleShape)
                    .padding(horizontal = spacing.tagHorizontalPadding.sdp)
                    .padding(spacing.tagPadding.sdp),
            ) {
                // labelLarge is the only other difference from the smaller chip.
                Text(
                    text = tags[i],
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * The AnimatedVisibilityScope receiver is not used in the body. It only fixes where this lambda
 * can be invoked.
 */
fun LotteryFundTagsContent(
    tags: List<String>,
    sizing: Sizing,
    spacing: Spacing,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing.headerTopPadding.sdp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tags are passed through unfiltered, so any blank entries reach the header.
        LotteryFundDetailsScreenHeader(tags, spacing, sizing)
    }
}
