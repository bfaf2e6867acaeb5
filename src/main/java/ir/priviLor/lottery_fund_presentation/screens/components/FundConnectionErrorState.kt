/*
 * Shows a full-screen error state: a centered card holds a looping Lottie animation, a title, a
 * description and a retry button. The caller owns all retry state. `isRetrying` disables the
 * button and switches its label, and `onRetry` is only invoked from the button click. Apart from
 * the animation progress, the composable keeps no state of its own, so it renders whatever the
 * caller currently passes in.
 */
package ir.privilor.lottery_fund_presentation.screens.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

@Composable
fun ConnectionErrorState(
    title: String,
    description: String,
    retryText: String,
    retryingText: String,
    isRetrying: Boolean,
    sizing: Sizing,
    spacing: Spacing,
    onRetry: () -> Unit,
) {
    val scheme = MaterialTheme.colorScheme
    // Raw Lottie animation resource shown above the error message
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131689472))
    // Loops forever at 0.85 speed, and reverseOnRepeat plays each pass forward and then backward
    // instead of snapping back to the first frame. With restartOnPlay false and isPlaying always
    // true, recompositions keep the current position rather than starting over.
    val progress = animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = true,
        restartOnPlay = false,
        reverseOnRepeat = true,
        clipSpec = null,
        speed = 0.85f,
        iterations = LottieConstants.IterateForever
    )
    // The outer Box takes the whole screen with extraLarge padding on every side, so even a
    // full-width card keeps a margin from the screen edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = spacing.extraLarge.sdp,
                vertical = spacing.extraLarge.sdp
            ),
        contentAlignment = Alignment.Center
    ) {
        // widthIn followed by fillMaxWidth caps the card at 420.sdp on wide screens, while narrow
        // screens still use the full padded width. The Box centers the capped card.
        Surface(
            modifier = Modifier
                .widthIn(max = 420.sdp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(24.sdp),
            color = scheme.surface,
            tonalElevation = 3.sdp,
            shadowElevation = 8.sdp,
            border = BorderStroke(1.sdp, scheme.error.copy(alpha = 0.18f)),
        ) {
            // Children are spaced by spacing.medium and centered horizontally, so the animation,
            // texts and button stack as one centered column inside the card's own extraLarge
            // padding.
            Column(
                modifier = Modifier.padding(spacing.extraLarge.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Progress is passed as a lambda, so the animation reads the latest animated value
                // itself rather than this composable passing a fixed number.
                LottieAnimation(
                    composition = composition.value,
                    progress = { progress.progress }
                )
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    color = scheme.onSurface,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = description,
                    style = MaterialTheme.typography.bodyMedium,
                    color = scheme.onSurfaceVariant,
                    textAlign = TextAlign.Center
                )
                // While isRetrying is true the button is disabled, so repeated taps cannot call
                // onRetry again until the caller clears the flag.
                Button(
                    onClick = onRetry,
                    enabled = !isRetrying
                ) {
                    Text(text = if (isRetrying) retryingText else retryText)
                }
            }
        }
    }
}
