/*
 * Builds overflow-menu entries from Material 3 DropdownMenuItem with a title and a leading icon
 * sized from localSizing through sdp. One variant takes an optional ImageVector and the other
 * takes a required Painter.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing

@Composable
fun MoreVertItem(
    enabled: Boolean = true,
    title: String,
    iconContentDescription: String,
    icon: ImageVector?,
    onClick: () -> Unit
) {
    val sizing = localSizing.current
    DropdownMenuItem(
        text = { Text(text = title) },
        onClick = onClick,
        leadingIcon = {
            icon?.let {
                // A null icon leaves the leading slot empty, while the title and click handling
                // stay unchanged.
                Icon(
                    imageVector = it,
                    contentDescription = iconContentDescription,
                    modifier = Modifier.size(sizing.icon.sdp)
                )
            }
        },
        enabled = enabled
    )
}

@Composable
fun MoreVertPainterItem(
    enabled: Boolean = true,
    title: String,
    iconContentDescription: String,
    icon: Painter,
    onClick: () -> Unit
) {
    val sizing = localSizing.current
    // The same item as above, but the Painter icon is always drawn.
    DropdownMenuItem(
        text = { Text(text = title) },
        onClick = onClick,
        leadingIcon = {
            Icon(
                painter = icon,
                contentDescription = iconContentDescription,
                modifier = Modifier.size(sizing.icon.sdp)
            )
        },
        enabled = true
    )
}
