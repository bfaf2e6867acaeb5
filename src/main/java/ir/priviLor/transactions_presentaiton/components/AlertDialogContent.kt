/*
 * Lays out the bodies of two status dialogs in Compose: an alert with an animation, texts and one
 * button, and a transaction status card stack built from the section composables beside it.
 * Neither function keeps state of its own. The caller supplies isLoading, the texts, the Lottie
 * composition and animatable, and the click callbacks, so the caller decides when loading ends and
 * must drive the animatable for the animation to move. While loading, the alert's button is
 * disabled and shows loadingText, and the transaction dialog shows LoadingStateContent in place of
 * its cards.
 */
package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.transactions_presentaiton.R

@Composable
internal fun AlertStatusDialogContent(
    isLoading: Boolean,
    title: String,
    message: String,
    primaryButton: String,
    loadingText: String,
    onDismissRequest: () -> Unit,
    composition: LottieCompositionResult,
    animatable: LottieAnimatable,
    spacing: Spacing,
    sizing: Sizing,
) {
    // Reads the color scheme once so the gradient, ring and button all draw from the same theme
    // colors.
    val scheme = MaterialTheme.colorScheme

    // The background comes before padding in the modifier chain, so the gradient fills the whole
    // padded area. It fades from errorContainer at 0.24 alpha at the top to plain surface at the
    // bottom.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    brush =
                        Brush.verticalGradient(
                            colors =
                                listOf(
                                    scheme.errorContainer.copy(alpha = 0.24f),
                                    scheme.surface,
                                ),
                        ),
                ).padding(spacing.extraLarge.sdp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 92.sdp circle holds the animation, with a faint error-colored ring at 0.16 alpha and
        // an errorContainer fill at 0.34 alpha.
        Surface(
            modifier = Modifier.size(92.sdp),
            shape = CircleShape,
            border = BorderStroke(1.sdp, scheme.error.copy(alpha = 0.16f)),
            color = scheme.errorContainer.copy(alpha = 0.34f),
        ) {
            // composition.value stays null until the Lottie file has loaded, and nothing is drawn
            // before then. Progress is passed as a lambda over animatable.progress, so the current
            // frame is taken from the caller-driven animatable.
            LottieAnimation(
                composition = composition.value,
                progress = { animatable.progress },
                modifier = Modifier.fillMaxSize(),
            )
        }
        Spacer(modifier = Modifier.height(spacing.small.sdp))
        Text(
            text = title,
            color = scheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(spacing.tiny.sdp))
        Text(
            text = message,
            color = scheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(spacing.extraLarge.sdp))
        // The button is enabled only when isLoading is false, so onDismissRequest cannot fire
        // while loading.
        Button(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(44.sdp),
            shape = RoundedCornerShape(12.sdp),
            enabled = !isLoading,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = scheme.primary,
                    contentColor = scheme.onPrimary,
                ),
            elevation = ButtonDefaults.buttonElevation(0.sdp),
            onClick = onDismissRequest,
        ) {
            // The label follows the same flag: isLoading = true shows loadingText, and false shows
            // primaryButton.
            Text(
                text = if (isLoading) loadingText else primaryButton,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * The parameters are routed by position rather than by name. primaryButton becomes the body of
 * TransactionCardSurface, secondaryButton becomes the summary card's title, and detailTitle and
 * detailMessage fill the detail card.
 */
@Composable
internal fun TransactionStatusDialogContent(
    title: String,
    subtitle: String,
    isLoading: Boolean,
    secondaryButton: String,
    primaryButton: String,
    summaryMessage: String,
    detailTitle: String,
    detailMessage: String,
    onClick: () -> Unit,
    spacing: Spacing,
    sizing: Sizing,
) {
    // An elevated card with a 0.3-alpha outline border that wraps the whole dialog content.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceContainerLow,
        tonalElevation = 5.sdp,
        shadowElevation = 16.sdp,
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)),
    ) {
        // spacedBy inserts an extraLarge gap between every child, so the header and each card are
        // separated without Spacers.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(spacing.extraLarge.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.extraLarge.sdp),
            horizontalAlignment = Alignment.Start,
        ) {
            TransactionHeaderRow(
                title = title,
                subtitle = subtitle,
                isLoading = isLoading,
                spacing = spacing,
                sizing = sizing,
            )
            // The header row is always shown and receives isLoading itself. Only the section below
            // it switches between the loading view and the four cards.
            if (isLoading) {
                LoadingStateContent(sizing = sizing, spacing = spacing)
            } else {
                TransactionCardSurface(
                    sizing = sizing,
                    spacing = spacing,
                    body = primaryButton,
                )
                TransactionSummaryCard(
                    title = secondaryButton,
                    message = summaryMessage,
                    spacing = spacing,
                    sizing = sizing,
                )
                TransactionDetailCard(
                    title = detailTitle,
                    message = detailMessage,
                    spacing = spacing,
                    sizing = sizing,
                )
                // The final action's label comes from the done string resource, and its click goes
                // straight to the caller's onClick.
                ClickableTransactionCard(
                    title = stringResource(R.string.done),
                    sizing = sizing,
                    onClick = onClick,
                )
            }
        }
    }
}
