/*
 * Draws a full-width bar 4.sdp high, filled with the given colour or, by default, the theme's
 * outlineVariant.
 */
package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ir.dravivia.sdpcompose.sdp

@Composable()
fun CommentDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outlineVariant
) {

    Canvas(
        modifier
            .fillMaxWidth()
            .height(4.sdp)
    ) {
        // With no size or offset, drawRect fills the whole canvas, so the bar's extent comes only
        // from the modifier chain.
        drawRect(color = color)
    }
}
