/*
 * Supplies three composable pieces that are all driven by one timerText string and spaced with
 * values from a Spacing set, scaled with sdp. InnerTextField wraps a text field's own content and
 * adds a faded hint only while timerText is empty. TimerContent shows the text inside a tinted
 * rounded pill, and ExpireContent shows it plainly in the error-container colour. Both of the
 * latter are extensions on AnimatedVisibilityScope, so a caller reaches them from inside such a
 * scope with this instance also in scope, for example through with(...).
 */
package app.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.login_presentation.R

class OtpTimerContent(
    val spacing: Spacing,
    val timerText: String,
) {
    @Composable
    fun InnerTextField(innerTextField: @Composable () -> Unit) {
        if (timerText.isEmpty()) {
            Text(
                modifier = Modifier.padding(top = spacing.tiny.sdp),
                text = stringResource(R.string.enter_verification_code),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
            )
        }
        // Called unconditionally, so the editable field is drawn whether or not the hint shows.
        innerTextField()
    }

    @Composable
    fun AnimatedVisibilityScope.TimerContent() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(spacing.medium.sdp))

            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(spacing.large.sdp))
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f))
                    .padding(
                        horizontal = spacing.extraLarge.sdp,
                        vertical = spacing.medium.sdp
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Keyed on timerText, so each change, such as "59" to "58", fades the old text out
                // while the new text fades in.
                AnimatedContent(
                    targetState = timerText,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "otp_action_timer_text"
                ) { targetCount ->
                    Text(
                        text = targetCount,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                }
            }

            Spacer(Modifier.height(spacing.medium.sdp))
        }
    }

    @Composable
    fun AnimatedVisibilityScope.ExpireContent() {
        // Unlike TimerContent, it has only the leading spacer and no tinted background. The
        // AnimatedVisibilityScope receiver is not read in either body.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(spacing.medium.sdp))

            AnimatedContent(
                targetState = timerText,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "otp_expire_text"
            ) { targetText ->
                Text(
                    text = targetText,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onErrorContainer,
                )
            }
        }
    }
}
