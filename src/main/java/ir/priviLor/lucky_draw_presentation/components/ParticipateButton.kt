/*
 * Maps the draw's state flags to a full-width bar button under a divider. One derived isClickable
 * flag gates the click handler and picks one of three container and content color pairs. Those
 * colors animate whenever the target changes. A separate precedence order over the same flags
 * picks the label. Loading swaps the label for an animated indicator and also turns clicking off,
 * so onClick runs only through clickable while no blocking flag is set.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.lucky_draw_presentation.R
import ir.privilor.universal_presentation.components.progress.showBallScaleMultiple

/**
 * Bottom action bar of the standard card.
 *
 * Renders a [HorizontalDivider] separator above a full-width button whose
 * colors and label reflect the current draw state. While loading, a
 * [showBallScaleMultiple] indicator is shown instead of the label.
 */
@Composable
fun participateButton(
    highlighted: Boolean,
    isActive: Boolean,
    isLoading: Boolean,
    isFull: Boolean,
    isStarted: Boolean,
    isFinished: Boolean,
    isRegistered: Boolean,
    onClick: () -> Unit
) {
    val sizing = localSizing.current
    val spacing = localSpacing.current
    val colorScheme = MaterialTheme.colorScheme
    // Clickable only while registration is open (isActive) and no other flag is set
    val isClickable = remember(isActive, isLoading, isFull, isStarted, isFinished, isRegistered) {
        // remember is keyed on all six flags, so the value is recomputed whenever any of them
        // changes.
        isActive && !isLoading && !isFull && !isStarted && !isFinished && !isRegistered
    }

    // The isActive branch is reached only for active draws that can't be joined (loading, full,
    // registered). highlighted slightly lowers its alpha.
    val containerColor by animateColorAsState(
        targetValue = when {
            // The enabled state gets the primary fill. This branch must stay first because
            // isClickable implies isActive.
            isClickable -> colorScheme.primary
            isActive -> colorScheme.primaryContainer.copy(alpha = if (highlighted) 0.8f else 0.72f)
            else -> colorScheme.surfaceContainerLow
        },
        label = "participate_button_container_color"
    )
    // Content color uses the same three-way choice as the container, so each text color stays
    // paired with its background.
    val contentColor by animateColorAsState(
        targetValue = when {
            isClickable -> colorScheme.onPrimary
            isActive -> colorScheme.onPrimaryContainer
            else -> colorScheme.onSurfaceVariant
        },
        label = "participate_button_content_color"
    )

    Column {
        HorizontalDivider(color = colorScheme.outline.copy(alpha = 0.1f))

        // clickable comes before background and height, so the touch area covers the whole colored
        // bar. padding is applied last and insets only the content inside the fixed buttonHeight.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickable(enabled = isClickable, onClick = onClick)
                .background(containerColor, RectangleShape)
                .height(sizing.buttonHeight.sdp)
                .padding(spacing.large.sdp),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                // While loading, the indicator fills the padded box in place of the text.
                showBallScaleMultiple(
                    modifier = Modifier.fillMaxSize(1f),
                )
            } else {
                val displayText = when {
                    // The label follows this when order, so isActive takes priority. An active
                    // draw that is full or already registered still shows participateNow, though
                    // the button is disabled. Otherwise registered beats finished, which beats
                    // started or full, and no flag set gives willStartSoon.
                    isActive -> stringResource(R.string.participateNow)
                    isRegistered -> stringResource(R.string.youAreRegistered)
                    isFinished -> stringResource(R.string.drawFinished)
                    isStarted || isFull -> stringResource(R.string.registrationClosed)
                    else -> stringResource(R.string.willStartSoon)
                }
                Text(
                    text = displayText,
                    style = MaterialTheme.typography.bodySmall,
                    color = contentColor,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
    }
}
