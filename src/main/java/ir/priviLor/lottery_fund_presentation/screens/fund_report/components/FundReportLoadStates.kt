/*
 * These composables provide the report's non-data states: a centred card, an inline error message
 * with a retry action, and a connection-error state. Each reads spacing, sizing and the colour
 * scheme from the composition and passes them down to the content composable it wraps. None of
 * them holds state of its own; retry handling is whatever callback the caller supplies.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.animation.ComposableScreenContent
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.screens.components.ConnectionErrorState

/**
 * The card is capped at 360 sdp wide but fills narrower screens. It is centred in a box that takes
 * all available space, inset horizontally by spacing.extraLarge.
 */
@Composable
internal fun FundReportStateCard() {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val colors = MaterialTheme.colorScheme
    Box(modifier = Modifier.fillMaxSize().padding(horizontal = spacing.extraLarge.sdp), contentAlignment = Alignment.Center) {
        Surface(
            modifier = Modifier.widthIn(max = 360.sdp).fillMaxWidth(),
            shape = RoundedCornerShape(22.sdp),
            color = colors.surface,
            border = BorderStroke(1.sdp, colors.primary.copy(alpha = 0.16f)),
            tonalElevation = 1.sdp,
            shadowElevation = 2.sdp,
        ) {
            FundReportCardContent(colors = colors, sizing = sizing, spacing = spacing)
        }
    }
}

/**
 * Both message and onRetry pass unchanged to ComposableScreenContent, together with the theme
 * values read here. The surface is tinted with the error container colour and bordered with a
 * faint error colour.
 */
@Composable
internal fun FundReportErrorMessage(
    message: String,
    onRetry: () -> Unit,
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val colors = MaterialTheme.colorScheme
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacing.medium.sdp),
        shape = com.google.common.util.concurrent.b.c(sizing, 14, currentComposer),
        color = colors.errorContainer.copy(alpha = 0.42f),
        border = BorderStroke(1.sdp, colors.error.copy(alpha = 0.24f)),
    ) {
        ComposableScreenContent(spacing, colors, message, onRetry, sizing)
    }
}

/**
 * All four texts come from string resources, so only isOffline and onRetry differ between calls.
 * Sizing and spacing are read from the composition locals at the call site.
 */
@Composable
internal fun FundReportConnectionError(
    isOffline: Boolean,
    onRetry: () -> Unit,
) {
    ConnectionErrorState(
        title = stringResource(R.string.something_went_wrong_title),
        message = stringResource(R.string.something_went_wrong_message),
        reason = stringResource(R.string.no_internet_reason),
        actionLabel = stringResource(R.string.try_again),
        isOffline = isOffline,
        sizing = localSizing.current,
        spacing = localSpacing.current,
        onRetry = onRetry,
    )
}
