/*
 * Draws a top-bar icon button that shows an icon or, while loading, a spinner of the same size and
 * tint, with an optional filled circle marking it selected. The ImageVector overload turns its
 * vector into a painter with rememberVectorPainter. It passes everything, in a different parameter
 * order, to the Painter overload, which does the drawing.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Icon button of the top bars. [selected] puts a tonal circle behind the icon; while [loading] a
 * small spinner replaces the icon and clicks are ignored. A null [size] means 24dp.
 */
@Composable
@JvmName("IconActionButton")
fun ActionButton(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    loading: Boolean = false,
    icon: ImageVector,
    size: Dp? = null,
    tint: Color = LocalContentColor.current,
    label: String? = null,
    onClick: () -> Unit,
) = ActionButton(modifier, selected, loading, label, rememberVectorPainter(icon), tint, size, onClick)

@Composable
@JvmName("PainterActionButton")
fun ActionButton(
    modifier: Modifier,
    selected: Boolean,
    loading: Boolean,
    label: String?,
    icon: Painter,
    tint: Color,
    size: Dp?,
    onClick: () -> Unit,
) {
    // Chained after the caller's modifier, so the circle fills the area that the caller's size and
    // padding leave.
    val background = if (selected) Modifier.background(MaterialTheme.colorScheme.secondaryContainer, CircleShape) else Modifier
    // The button is disabled while loading, so clicks are dropped and onClick can't fire twice for
    // one pending action.
    IconButton(onClick = onClick, modifier = modifier.then(background), enabled = !loading) {
        if (loading) {
            // The spinner uses the same fallback size as the icon, so toggling loading keeps the
            // content the same size.
            CircularProgressIndicator(Modifier.size(size ?: 24.dp), color = tint, strokeWidth = 2.dp)
        } else {
            Icon(icon, contentDescription = label, modifier = Modifier.size(size ?: 24.dp), tint = tint)
        }
    }
}
