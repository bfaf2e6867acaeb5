/*
 * Draws a form section heading: a short primary-coloured bar beside a bold one-line title and a
 * description of up to three lines, both cut with an ellipsis when too long.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing

/**
 * The caller's modifier is applied before fillMaxWidth, so outer padding set at the call site
 * still takes effect.
 */
@Composable
internal fun FundFormSectionHeader(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    val scheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    // Top alignment keeps the bar level with the top of the title, rather than centring it on the
    // whole block when the description wraps.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.Top,
        content = {
            Box(
                modifier = Modifier
                    .width(sizing.iconExtraTiny.sdp)
                    .height(sizing.iconNormal.sdp)
                    .background(
                        color = scheme.primary,
                        shape = MaterialTheme.shapes.extraSmall,
                    ),
            )
            Column(
                modifier = Modifier.weight(1f, fill = true),
                verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The column's weight with fill true gives the text all the width left after the
                // bar and spacing, so a long title is cut to one line with an ellipsis instead of
                // widening the row.
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodySmall,
                    color = scheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The description wraps to at most three lines in a smaller, muted style before it
                // is cut.
                Text(
                    text = description,
                    style = MaterialTheme.typography.labelMedium,
                    color = scheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
        },
    )
}
