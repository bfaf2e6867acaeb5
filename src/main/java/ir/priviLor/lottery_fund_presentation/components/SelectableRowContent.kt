/*
 * Draws the body of a selectable row: a circular avatar, then a title and subtitle column that
 * fills the remaining width. The look depends only on the selected flag passed in. This code keeps
 * no state and handles no clicks, so the caller must flip selected and recompose. When selected,
 * the avatar fill, a check mark and the title color all switch to selectedColor styling.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R

@Composable
internal fun SelectableRowContent(
    spacing: Spacing,
    sizing: Sizing,
    selected: Boolean,
    selectedColor: Color,
    colorScheme: ColorScheme,
    useAltIcon: Boolean,
    title: String,
    subtitle: String,
) {
    Row(
        modifier = Modifier.padding(spacing.small.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val shape = CircleShape
        val avatarColor = if (selected) selectedColor else colorScheme.surface
        // The selected ring uses selectedColor at 0.38 alpha, so it stays faintly visible against
        // the same-colored fill. The unselected ring uses the theme outline at 0.18 alpha.
        val avatarBorderColor = if (selected) selectedColor.copy(alpha = 0.38f) else colorScheme.outline.copy(alpha = 0.18f)
        // clip(shape) comes before background, so the RectangleShape fill is cut to the circle.
        // Putting background first would paint a square. The border uses the same CircleShape so
        // the ring lines up with the fill.
        Box(
            modifier = Modifier
                .size(34.sdp)
                .clip(shape)
                .background(avatarColor, RectangleShape)
                .border(1.sdp, avatarBorderColor, shape),
            contentAlignment = Alignment.Center
        ) {
            if (selected) {
                // The check mark has a fixed 18 sdp size, separate from sizing.iconSize. A null
                // contentDescription marks it as decorative.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(18.sdp),
                    tint = colorScheme.onPrimary
                )
            } else {
                // useAltIcon only chooses between two drawables. The size comes from
                // sizing.iconSize, which may differ from the check mark's size.
                Icon(
                    painter = painterResource(
                        id = if (useAltIcon) {
                            R.drawable.ic_subscript
                        } else {
                            R.drawable.ic__one
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(sizing.iconSize.sdp),
                    tint = colorScheme.onSurfaceVariant
                )
            }
        }
        Spacer(modifier = Modifier.width(spacing.extraTiny.sdp))
        // weight(1f) limits the column to the width left after the avatar and spacer. Without it,
        // the ellipsis on the texts could not take effect.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is cut to one line, and its color follows the selection state.
            Text(
                text = title,
                color = if (selected) selectedColor else colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(spacing.medium.sdp))
            // The subtitle wraps to at most three lines before ellipsizing.
            Text(
                text = subtitle,
                color = colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
