/*
 * Renders a small circular clickable button with a translucent surface-variant fill and a faint
 * outline. A soft white glow sits centred behind whatever content the caller supplies.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing

@Composable
fun FundTopIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val sizing = localSizing.current
    // The caller's modifier is applied before the fixed 34.sdp size. The circle shape also clips
    // the glow drawn inside.
    Surface(
        onClick = onClick,
        modifier = modifier.size(34.sdp),
        shape = androidx.compose.foundation.shape.CircleShape,
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.62f),
        border = androidx.compose.foundation.BorderStroke(
            1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.28f)
        )
    ) {
        // The radial glow fades from 18% white at the centre to transparent over a radius of 62
        // pixels, not sdp. It therefore covers a different share of the button on screens of
        // different density.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.radialGradient(
                        colors = listOf(
                            Color.White.copy(alpha = 0.18f), Color.Transparent
                        ), radius = 62f
                    )
                ), contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}
