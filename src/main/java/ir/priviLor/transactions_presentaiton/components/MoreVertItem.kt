/*
 * Wraps the Material 3 dropdown menu item in a padded row holding an icon and a label, sized with
 * the app's spacing and sizing tokens. The icon tint switches to the theme error color for the
 * filled delete icon. The Material item is imported under an alias so this function can keep the
 * DropdownMenuItem name without a clash.
 */
package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import androidx.compose.material3.DropdownMenuItem as MaterialDropdownMenuItem

@Composable
fun DropdownMenuItem(
    title: String,
    iconContentDescription: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    // Spacing and sizing come from composition locals, so their values follow whatever providers
    // wrap the call site.
    val sizing = LocalSizing.current
    val spacing = LocalSpacing.current

    // Determine tint color based on whether it's a delete action
    val iconColor = if (icon == Icons.Filled.Delete) {
        // The error tint is used only when icon equals Icons.Filled.Delete; any other vector,
        // including a different delete icon, gets onSurface.
        MaterialTheme.colorScheme.error
    } else {
        MaterialTheme.colorScheme.onSurface
    }

    // Both the menu item and its inner row fill the width, and the label's weight of 1f gives it
    // all the width left after the icon.
    MaterialDropdownMenuItem(
        text = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = spacing.spacingS.sdp,
                        horizontal = spacing.spacingM.sdp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon
                Icon(
                    modifier = Modifier
                        .padding(end = spacing.spacingS.sdp)
                        .size(sizing.iconSizeSmall.sdp),
                    imageVector = icon,
                    contentDescription = iconContentDescription,
                    tint = iconColor,
                )

                // Text
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = title,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        },
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
    )
}
