/*
 * Draws a small circular badge in the theme's error colour with a count in it, pulsing without
 * end. A count of zero or less draws nothing, and counts above 99 show as "99+". One infinite
 * transition drives two looping floats, scale and alpha. A graphics layer applies both before the
 * background is drawn, so the circle and its text grow and fade together.
 */
package ir.priviLor.familybank.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSpacing

@Composable
fun NotificationBadge(
    modifier: Modifier,
    badgeCount: Int
) {
    val spacing = localSpacing.current

    // Returns before any transition is remembered, so badgeCount = 0 or -3 adds nothing to the
    // screen.
    if (badgeCount <= 0) return

    // For example, 7 shows "7", 99 shows "99", and 150 shows "99+".
    val badgeText = if (badgeCount > 99) "99+" else badgeCount.toString()

    val infiniteTransition = rememberInfiniteTransition(label = "")

    // Scale moves from 0.9 to 1.1 over 1200 ms, then reverses rather than jumping back.
    val scale by infiniteTransition.animateFloat(
        initialValue = 0.9f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // Alpha has the same 1200 ms period and the same reverse mode, so it reaches full opacity just
    // as scale reaches 1.1.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.8f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )
    Box(
        modifier = modifier
            .graphicsLayer {
                // The values are read inside the layer block, so each frame updates the layer
                // without recomposing the badge.
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
            }
            .wrapContentSize()
            .background(
                MaterialTheme.colorScheme.error.copy(alpha = 0.9f),
                CircleShape
            )
            .padding(horizontal = spacing.tiny.sdp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = badgeText,
            color = MaterialTheme.colorScheme.onError,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
