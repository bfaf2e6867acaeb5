/*
 * Wraps the Material 3 DropdownMenu with fixed styling, passing expansion, dismissal, modifier,
 * offset and content straight through. The shape comes from LocalSizing's roundedShape for 16. The
 * container uses the surface colour, and the elevations and border width are given in sdp units.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.roundedShape

@Composable
@JvmName("StyledDropdownMenu")
fun StyledDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = offset,
        shape = LocalSizing.current.roundedShape(16),
        containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 1f),
        tonalElevation = 6.sdp,
        shadowElevation = 14.sdp,
        border =
            BorderStroke(
                1.sdp,
                MaterialTheme.colorScheme.outline.copy(alpha = 0.18f),
            ),
        content = content,
    )
}
