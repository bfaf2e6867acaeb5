/*
 * Draws three small parts of a member card, each taking the shared Spacing and Sizing even where
 * only some of them are used. isCompact flips the avatar's selected look and shrinks the trailing
 * arrow, and the footer makes one full-width row the tap target for onClick.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R

// The parts of LotteryFundMemberCardContent's card: its avatar, the mark after the name and the footer.

@Suppress("UNUSED_PARAMETER")
@Composable
fun MemberLeadingContent(sizing: Sizing, spacing: Spacing, isCompact: Boolean) {
    // A compact card passes isSelected false and a full card passes true, so the avatar's look
    // follows the card size; spacing is not used here.
    MemberAvatar(isSelected = !isCompact, sizing = sizing)
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun MemberNameTrailingContent(sizing: Sizing, spacing: Spacing, isCompact: Boolean) {
    // The arrow has no content description. Compact cards get 14.sdp and full cards 18.sdp, both
    // tinted onSurfaceVariant.
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null,
        Modifier.size(if (isCompact) 14.sdp else 18.sdp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun MemberCardFooter(spacing: Spacing, sizing: Sizing, onClick: () -> Unit) {
    // Because clickable comes before padding, the vertical padding is part of the tap area.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = spacing.small.sdp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.more), Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
    }
}
