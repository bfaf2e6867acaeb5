package ir.privilor.messages_presantation.screens.messages_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * A message row's selection mark (`R/MessageItemLambda` replays it, written from that call): a
 * filled circle with a check while selected, an outlined one otherwise, faded while disabled.
 */
@JvmName("MessageItemIndicator") // the name its Java restart lambda calls (Color parameters would mangle it)
@Composable
fun MessageItemIndicator(isSelected: Boolean, isEnabled: Boolean, contentColor: Color, containerColor: Color, sizing: Sizing, spacing: Spacing) {
    val alpha = if (isEnabled) 1f else 0.38f
    Box(
        Modifier.padding(spacing.tiny.sdp).size(sizing.actionIconSize.sdp).clip(CircleShape)
            .background(if (isSelected) containerColor.copy(alpha = alpha) else Color.Transparent)
            .border(sizing.sdp1.sdp, containerColor.copy(alpha = alpha), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (isSelected) Icon(Icons.Filled.Check, null, tint = contentColor.copy(alpha = alpha))
    }
}
