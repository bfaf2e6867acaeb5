/*
 * Draws a row of two equal-width buttons, reject and approve, on a tinted background. Each button
 * is built by statusButton. setStatusButtons picks the colour for each button from isApproved and
 * passes that one colour down. statusButton derives the translucent fill, the border, the icon
 * tint and the label colour from that single colour. Clicks go straight to the caller's callbacks,
 * and neither composable keeps any state of its own.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.ApproveColor
import ir.privilor.core_ui.ApproveColorAlt
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.RejectColor
import ir.privilor.core_ui.RejectColorAlt
import ir.privilor.lottery_fund_presentation.R

@Composable
fun setStatusButtons(
    isApproved: Boolean,
    onRejectClick: () -> Unit,
    onApproveClick: () -> Unit
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    val colors = MaterialTheme.colorScheme
    // When isApproved is true, both buttons switch to their Alt colours together. The choice does
    // not depend on which button was last pressed.
    val approveColor = if (isApproved) ApproveColorAlt else ApproveColor
    val rejectColor = if (isApproved) RejectColorAlt else RejectColor

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colors.surfaceContainerHigh)
            .padding(horizontal = spacing.medium.sdp, vertical = spacing.medium.sdp),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons have weight 1f, so they split the width left after the medium gap evenly.
        // Reject is declared first, so it sits on the leading side of the row.
        statusButton(
            text = stringResource(id = R.string.reject),
            icon = Icons.Filled.Close,
            color = rejectColor,
            onClick = onRejectClick,
            modifier = Modifier
                .weight(1f)
        )

        statusButton(
            text = stringResource(id = R.string.accept),
            icon = Icons.Filled.Check,
            color = approveColor,
            onClick = onApproveClick,
            modifier = Modifier
                .weight(1f)
        )
    }
}

/**
 * Its only layout input is the caller's modifier; setStatusButtons passes weight there, so the
 * caller controls the button's width while the height is fixed at 38.sdp.
 */
@Composable
fun statusButton(
    text: String,
    icon: ImageVector,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier
    ) {

    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // clip comes before clickable, so the press ripple is cut to the same 12.sdp rounded shape
    // that the Surface draws. The tap is handled by the modifier rather than a Surface onClick
    // overload.
    Surface(
        modifier = modifier
            .height(38.sdp)
            .clip(RoundedCornerShape(12.sdp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.sdp),
        color = color.copy(alpha = 0.15f),
        border = BorderStroke(1.sdp, color.copy(alpha = 0.34f))
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = color,
                modifier = Modifier.size(18.sdp)
            )
            Text(
                text = text,
                color = color,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
