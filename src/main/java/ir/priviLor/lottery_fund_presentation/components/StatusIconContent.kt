/*
 * Draws one centered 22-sdp status icon in the given tint: a refresh arrow when showRefresh is
 * true and an info symbol otherwise.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ir.dravivia.sdpcompose.sdp

@Composable
internal fun StatusIconContent(
    showRefresh: Boolean,
    tint: Color,
) {
    Box(contentAlignment = Alignment.Center) {
        // The content description is null, so accessibility services skip this icon.
        Icon(
            imageVector = if (showRefresh) Icons.Filled.Refresh else Icons.Filled.Info,
            contentDescription = null,
            modifier = Modifier.size(22.sdp),
            tint = tint,
        )
    }
}
