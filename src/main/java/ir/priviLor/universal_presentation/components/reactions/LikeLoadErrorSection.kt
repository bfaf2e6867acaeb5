/*
 * Shows a circular surface with a refresh icon. While isDisabled is true, taps are ignored and the
 * icon spins continuously. Otherwise the icon sits still and a tap calls onClick.
 */
package ir.privilor.universal_presentation.components.reactions

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing

@Composable
fun LikeLoadErrorSection(
    isDisabled:Boolean,
    onClick:()->Unit,
    modifier:Modifier = Modifier,
    ) {
    val spacing = LocalSpacing.current
    // This runs for as long as the composable is shown, whatever isDisabled is. angle climbs
    // linearly from 0 to 360 every 900 ms and then restarts at 0, which looks seamless because 360
    // and 0 degrees point the same way.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    val angle by infiniteTransition.animateFloat(
        label = "",
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 900, easing = LinearEasing)
        )
    )
    // The diameter is twice spacing.huge, with the padding outside that size. The enabled flag
    // drops taps while isDisabled is true, and indication = null leaves no ripple.
    Surface(
        modifier = modifier
            .padding(spacing.small.sdp)
            .size((spacing.huge + spacing.huge).sdp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !isDisabled,
                onClick = { onClick() },
            ),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surface,
        content = {
            // the icon spins only while clicks are disabled
            Icon(
                imageVector = Icons.Rounded.Refresh,
                contentDescription = null,
                modifier = Modifier
                    .padding(spacing.extraSmall.sdp)
                    .rotate(if (isDisabled) angle else 0f),
            )
        },
        tonalElevation = spacing.extraTiny.sdp, shadowElevation = spacing.tiny.sdp,
    )
}
