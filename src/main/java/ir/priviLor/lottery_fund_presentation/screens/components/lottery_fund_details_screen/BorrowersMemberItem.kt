/*
 * Builds one member cell for a fund details screen. `MemberItem` wraps a circular `MemberAvatar`
 * and a pill-shaped `MemberBadge` in a rounded card. All three derive their colors from the same
 * `isSelected` flag, so a single boolean switches the whole cell between its highlighted and muted
 * looks. An unselected cell is also faded to 58% opacity and ignores taps.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_presentation.R

@Composable
fun MemberAvatar(
    isSelected: Boolean,
    sizing: Sizing,
    modifier: Modifier = Modifier
) {
    val scheme = MaterialTheme.colorScheme
    // One color drives both the ring border and the icon tint, so the avatar's outline and icon
    // always switch together.
    val memberColor = if (isSelected) scheme.primary else scheme.onSurfaceVariant
    // Clipping to CircleShape before background makes the fill circular. The border is drawn with
    // the same shape, so the 38.sdp avatar reads as a single disc.
    Box(
        modifier = modifier
            .size(38.sdp)
            .clip(CircleShape)
            .background(
                if (isSelected) scheme.primary.copy(alpha = 0.14f)
                else scheme.outline.copy(alpha = 0.1f)
            )
            .border(
                width = 1.sdp,
                color = memberColor.copy(alpha = 0.22f),
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The icon is decorative, so contentDescription is null and accessibility services skip
        // it.
        Icon(
            imageVector = Icons.Filled.Person,
            contentDescription = null,
            modifier = Modifier.size(20.sdp),
            tint = memberColor
        )
    }
}


@Composable
fun MemberItem(
    member: Member,
    spacing: Spacing,
    sizing: Sizing,
    isSelected: Boolean,
    onItemClicked: () -> Unit
) {
    val scheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(16.sdp)
    // Alpha is applied to the whole card, including its border and children. Clipping before
    // clickable keeps the touch ripple inside the rounded corners. Clicks are enabled only when
    // isSelected is true, so onItemClicked never fires for a muted cell.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (isSelected) 1f else 0.58f)
            .clip(shape)
            .clickable(enabled = isSelected, onClick = onItemClicked),
        shape = shape,
        tonalElevation = 1.sdp,
        color = if (isSelected) scheme.surface else scheme.surfaceVariant.copy(alpha = 0.48f),
        border = BorderStroke(
            width = 1.sdp,
            color = if (isSelected) scheme.outline.copy(alpha = 0.18f)
            else scheme.outline.copy(alpha = 0.1f)
        )
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The avatar and badge receive the same isSelected value as the card, so their colors
            // stay consistent with the card's state.
            MemberAvatar(isSelected = isSelected, sizing = sizing)
            MemberBadge(sizing = sizing, spacing = spacing, isSelected = isSelected)
        }
    }
}

@Composable
fun MemberBadge(
    sizing: Sizing,
    spacing: Spacing,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    val scheme = MaterialTheme.colorScheme
    // A 100.sdp corner radius exceeds half the badge's height, so the corners become full
    // semicircles and the badge is drawn as a pill.
    val shape = RoundedCornerShape(100.sdp)
    Column(
        modifier = modifier
            .clip(shape)
            .background(
                if (isSelected) scheme.primaryContainer.copy(alpha = 0.28f)
                else scheme.surfaceVariant.copy(alpha = 0.42f)
            )
            .border(
                width = 1.sdp,
                color = if (isSelected) scheme.primary.copy(alpha = 0.24f)
                else scheme.outline.copy(alpha = 0.12f),
                shape = RoundedCornerShape(100.sdp),
            )
            .padding(
                horizontal = spacing.medium.sdp,
                vertical = spacing.tiny.sdp,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "0",
            color = scheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        // The label is limited to one line with an ellipsis, so a long localized string cannot
        // make the badge taller than its neighbours.
        Text(
            text = stringResource(R.string.pick),
            color = scheme.onSurfaceVariant,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
