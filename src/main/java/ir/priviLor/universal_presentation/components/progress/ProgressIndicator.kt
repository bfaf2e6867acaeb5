package ir.privilor.universal_presentation.components.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

/**
 * progress sets both the width and height of the canvas. focusable(true) places the indicator in
 * focus traversal.
 */
@Composable
@JvmName("showProgressIndicator") // the name its Java restart lambda calls (a Dp parameter would mangle it)
fun showProgressIndicator(
    modifier: Modifier,
    progress: Dp,
    onDraw: DrawScope.() -> Unit
) = Canvas(
    // Merge the indicator into a single semantics node.
    modifier = modifier
        .semantics(mergeDescendants = true) {}
        .size(progress)
        .focusable(true),
    onDraw = onDraw
)
