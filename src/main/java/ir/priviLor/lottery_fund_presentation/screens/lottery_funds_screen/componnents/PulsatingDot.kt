package ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.componnents

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/** A fund's live dot: it pulses while [isActive], and stands dimmed otherwise. */
@Composable
fun PulsatingDot(modifier: Modifier, isActive: Boolean) {
    val alpha = if (isActive) {
        rememberInfiniteTransition(label = "pulse").animateFloat(
            1f, 0.3f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "alpha",
        ).value
    } else 0.4f
    Box(modifier.size(8.dp).alpha(alpha).background(MaterialTheme.colorScheme.primary, CircleShape))
}
