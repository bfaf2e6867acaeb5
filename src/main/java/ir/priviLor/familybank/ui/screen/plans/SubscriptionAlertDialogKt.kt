/*
 * Shows a modal dialog that lists the user's subscription services with how much of each remains,
 * or an empty-state warning, plus two full-width actions. ShowSubscriptionAlert works out whether
 * the UI language is Farsi and wraps SubscriptionCard in a Dialog; the card picks EmptyState or
 * ServiceList. ServiceList builds one ServiceStatusRow per service, and each row derives its
 * status text, color and progress fraction from the service's remaining, used and total-limit
 * values. All sizes come from the localSizing and localSpacing composition locals and are scaled
 * through sdp. The dialog holds no state of its own except the list's scroll position.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.AlertColorDark
import ir.privilor.core_ui.AlertColorLight
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import java.util.Locale

/**
 * Entry point for the dialog. Both action callbacks are wrapped so that onDismissRequest runs
 * before the caller's handler, which closes the dialog first.
 */
@Composable
fun ShowSubscriptionAlert(
    services: List<ServiceStatus>,
    isLoading: Boolean,
    isLight: Boolean,
    onDismissRequest: () -> Unit,
    onBuySubscriptionClick: () -> Unit,
    onActivePlansClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Farsi mode holds only when the localized language_name resource equals this fixed literal
    // exactly; any other text, including a different spelling, falls back to English names and
    // Latin digits.
    val isFarsi = stringResource(R.string.language_name) == "پارسی"
    // usePlatformDefaultWidth = false drops the platform's dialog width limit, so the card's own
    // 90% width and max-width cap decide its size.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        )
    ) {
        // The primary action calls onBuySubscriptionClick and the secondary calls
        // onActivePlansClick, each only after dismissing.
        SubscriptionCard(
            services = services,
            isLoading = isLoading,
            isLight = isLight,
            isFarsi = isFarsi,
            onPrimaryClick = {
                onDismissRequest()
                onBuySubscriptionClick()
            },
            onSecondaryClick = {
                onDismissRequest()
                onActivePlansClick()
            },
            modifier = modifier,
        )
    }
}

/**
 * Lays out the dialog body: the status area on top and the two buttons below it, with medium
 * spacing between them.
 */
@Composable
private fun SubscriptionCard(
    services: List<ServiceStatus>,
    isLoading: Boolean,
    isLight: Boolean,
    isFarsi: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current

    // Takes 90% of the available width but never more than dialogMaxWidth, so on wide screens the
    // cap wins.
    Surface(
        modifier = modifier
            .fillMaxWidth(0.9f)
            .widthIn(max = sizing.dialogMaxWidth.sdp),
        shape = RoundedCornerShape(sizing.dialogCornerRadius.sdp),
        color = colorScheme.surface,
        tonalElevation = sizing.dialogTonalElevation.sdp,
        shadowElevation = sizing.dialogShadowElevation.sdp,
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.24f))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            // The empty state appears only once loading has finished; while loading with no
            // services, an empty ServiceList surface is shown instead.
            if (services.isEmpty() && !isLoading) {
                EmptyState(isLight = isLight)
            } else {
                ServiceList(
                    services = services,
                    isLight = isLight, isFarsi = isFarsi
                )
            }
            // Both buttons are always shown, whether or not any services exist.
            GradientButton(
                text = stringResource(R.string.buy_subscription),
                onClick = onPrimaryClick, modifier = Modifier.fillMaxWidth()
            )
            OutlineButton(
                text = stringResource(R.string.active_plans),
                onClick = onSecondaryClick, modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Scrollable list of service rows. A fade is drawn over whichever edge still hides content.
 */
@Composable
private fun ServiceList(
    services: List<ServiceStatus>,
    isLight: Boolean,
    isFarsi: Boolean,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val shape = RoundedCornerShape(sizing.serviceListCornerRadius.sdp)
    // Reading scrollState.value during composition makes the list recompose on every scroll, which
    // keeps the two fade flags current. At the top, value is 0, so only the bottom fade can show;
    // at the end, value equals maxValue.
    val scrollState = rememberScrollState()
    val canScrollBack = scrollState.value > 0
    val canScrollForward = scrollState.value < scrollState.maxValue

    Surface(
        modifier = modifier.fillMaxWidth(1f),
        shape = shape,
        color = colorScheme.surfaceVariant,
        tonalElevation = sizing.serviceListElevation.sdp,
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.18f))
    ) {
        Box {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
            ) {
                // Rows follow the order of the services list, with no sorting or filtering.
                services.forEachIndexed { index, service ->
                    ServiceStatusRow(
                        service = service,
                        isFarsi = isFarsi,
                        isLight = isLight,
                    )
                    // A divider goes only between rows, never after the last one. For a single
                    // service, lastIndex is 0, so no divider appears.
                    if (index < services.lastIndex) {
                        Divider()
                    }
                }
            }
            // Fades hint that more rows are hidden above or below
            if (canScrollBack) {
                // Drawn after the Column inside the Box, so it sits on top of the scrolling rows.
                // Passing isLight = true selects the gradient that is opaque at the top edge.
                GradientOverlay(
                    color = colorScheme.surfaceVariant,
                    isLight = true,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(spacing.medium.sdp),
                )
            }
            // Passing isLight = false gives the reverse gradient, opaque at the bottom edge, which
            // marks rows still below.
            if (canScrollForward) {
                GradientOverlay(
                    color = colorScheme.surfaceVariant,
                    isLight = false,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(spacing.medium.sdp),
                )
            }
        }
    }

}

/**
 * One service line: a color dot, the name, the status text with an optional progress bar, and a
 * tinted bar at the end. All colors follow statusColor.
 */
@Composable
internal fun ServiceStatusRow(
    service: ServiceStatus,
    isLight: Boolean,
    isFarsi: Boolean,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current

    // remaining has three cases: null means unlimited, above zero shows a count, and zero or
    // negative shows the expired string.
    val remaining = service.remaining
    val statusText = when {
        remaining == null -> stringResource(R.string.unlimited)
        remaining > 0 -> {
            var count = remaining.toString()
            // Each digit character is swapped for the table entry at its numeric value, and any
            // other character is copied unchanged. For example, 42 becomes the table's entries 4
            // and 2.
            if (isFarsi) {
                // Show the count with Persian digits
                val persianDigits = charArrayOf(
                    '\u06F0', '\u06F1', '\u06F2', '\u06F3', '\u06F4',
                    '\u06F5', '\u06F6', '\u06F7', '\u06F8', '\u06F9',
                )
                // The converted text, not the number, is passed as the format argument, so the
                // resource must take it as a string.
                count = buildString {
                    for (ch in count) {
                        append(if (ch.isDigit()) persianDigits[ch.digitToInt()] else ch)
                    }
                }
            }
            stringResource(R.string.remaining_count, count)
        }
        else -> stringResource(R.string.expired)
    }
    // In the else branch, statusText is always the expired resource. It gets the alert color if
    // its lowercased text contains one of the listed substrings, and the error color otherwise, so
    // the choice depends on the translation's wording.
    val statusColor = when {
        remaining == null -> colorScheme.onSurfaceVariant
        remaining > 0 -> colorScheme.primary
        // An expired status keeps the theme's alert color, any other text is shown as an error
        statusText.lowercase(Locale.ROOT).let {
            it.contains("expire") || it.contains("expired") || it.contains("منقض")
        } -> if (isLight) AlertColorLight else AlertColorDark
        else -> colorScheme.error
    }
    // The total is totalLimit when it is positive; otherwise used plus remaining, with null
    // remaining counted as 0. Example: totalLimit null, used 7, remaining 3 gives 10. If used is
    // negative, the total is null.
    val serviceTotal = service.totalLimit?.takeIf { it > 0 }
        ?: if (service.used >= 0) service.used + (remaining ?: 0) else null
    // The fraction is remaining over total, with remaining first clamped to the range 0 through
    // total. Example: remaining 3 of 10 gives 0.3, and remaining 12 of 10 gives 1.0. It is null
    // for unlimited services or when no positive total exists.
    val progress = when {
        remaining == null || serviceTotal == null || serviceTotal <= 0 -> null
        else -> (remaining.coerceIn(0, serviceTotal)
            .toFloat() / serviceTotal)
    }
    // Prefers the name in the current language and falls back to the other language's name when it
    // is blank.
    val displayName = if (isFarsi) {
        service.nameFa.ifBlank { service.nameEn }
    } else {
        service.nameEn.ifBlank { service.nameFa }
    }

    // The name is weighted, so it takes whatever width the fixed-size pieces leave, wrapping to
    // two lines and then ellipsizing.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RoundedBox(alpha = statusColor)
        Spacer(modifier = Modifier.width(spacing.tiny.sdp))
        Text(
            text = displayName,
            color = colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(spacing.tiny.sdp))
        // Takes a fifth of the row's width. It is measured before the weighted name, which gets
        // the remaining space.
        Column(
            modifier = Modifier.fillMaxWidth(0.2f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = statusText,
                color = statusColor,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
                textAlign = TextAlign.End,
            )
            // The bar is drawn only for a positive remaining count with a known total. Expired and
            // unlimited services show text alone.
            if (progress != null && remaining != null && remaining > 0) {
                Spacer(modifier = Modifier.height(spacing.small.sdp))
                ProgressBar(
                    progress = progress,
                    color = statusColor,
                )
            }
        }
        Spacer(modifier = Modifier.width(spacing.tiny.sdp))
        TintedBlock(color = statusColor)
    }
}

/**
 * Fixed-size track with a filled portion whose width is the given fraction of the track.
 */
@Composable
private fun ProgressBar(
    progress: Float,
    color: Color,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val sizing = localSizing.current
    val containerWidth = sizing.progressBarWidth.sdp
    // Clamping protects fillMaxWidth from values outside the range 0 to 1. A fraction of 0 leaves
    // only the track visible.
    val clampedProgress = progress.coerceIn(0f, 1f)

    Box(
        modifier = modifier
            .width(containerWidth)
            .height(sizing.progressBarHeight.sdp)
            .clip(RoundedCornerShape(sizing.indicatorCornerRadius.sdp))
            .background(colorScheme.outline.copy(alpha = 0.22f))
    ) {
        // Clipped with the same corner radius as the track, so the fill's end is rounded too.
        Box(
            modifier = Modifier
                .fillMaxWidth(clampedProgress)
                .height(sizing.progressBarHeight.sdp)
                .clip(RoundedCornerShape(sizing.indicatorCornerRadius.sdp))
                .background(color)
        )
    }
}

/**
 * Shown when there are no services and loading has finished: a warning icon, a bold message and a
 * hint line, all centered.
 */
@Composable
private fun EmptyState(
    modifier: Modifier = Modifier,
    isLight: Boolean,
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    // Uses the same light/dark alert pair as expired rows. The icon receives it at 60% alpha.
    val iconColor = if (isLight) AlertColorLight else AlertColorDark

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WarningIcon(iconColor = iconColor.copy(alpha = 0.6f))
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        Text(
            text = stringResource(R.string.no_subscriptions),
            color = colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(spacing.extraSmall.sdp))
        Text(
            text = stringResource(R.string.subscription_empty_hint),
            color = colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws a filled disc, outlines it with the same radius, then centers an exclamation mark over
 * both.
 */
@Composable
private fun WarningIcon(
    modifier: Modifier = Modifier,
    iconColor: Color,
    textColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
) {
    val sizing = localSizing.current
    val spacing = localSpacing.current
    val innerSize = sizing.warningIconInnerSize.sdp
    val strokeWidth = sizing.warningIconStrokeWidth.sdp
    Box(
        modifier = modifier.size(sizing.warningIconSize.sdp),
        contentAlignment = Alignment.Center,
    ) {
        // matchParentSize keeps the Canvas from affecting the Box's size. The circles use
        // innerSize, so they can be smaller than warningIconSize.
        Canvas(modifier = Modifier.matchParentSize()) {
            drawCircle(color = iconColor, radius = innerSize.toPx() / 2f)
            drawCircle(
                color = textColor,
                radius = innerSize.toPx() / 2f,
                style = Stroke(width = strokeWidth.toPx()),
            )
        }
        // The top padding nudges the glyph downward so it sits visually centered inside the
        // circle.
        Text(
            text = "!",
            modifier = Modifier.padding(top = spacing.extraSmall.sdp),
            color = textColor,
            fontWeight = FontWeight.Black,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}

/**
 * Fixed-size rounded bar filled with the status color at 95% alpha, placed at the end of each row.
 */
@Composable
private fun TintedBlock(color: Color, modifier: Modifier = Modifier) {
    val sizing = localSizing.current
    val infinity = modifier
        .width(sizing.statusBarWidth.sdp)
        .height(sizing.statusBarHeight.sdp)
        .clip(RoundedCornerShape(sizing.indicatorCornerRadius.sdp))
        .background(color.copy(alpha = 0.95f))
    Box(modifier = infinity)
}

/**
 * Secondary action button: a flat surfaceVariant fill with a faint outline.
 */
@Composable
private fun OutlineButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val sizing = localSizing.current
    val shape = RoundedCornerShape(sizing.buttonCornerRadius.sdp)
    // clip comes before background and clickable, so the rectangular fill and the click ripple are
    // both cut to the rounded shape.
    Box(
        modifier = modifier
            .height(sizing.buttonHeight.sdp)
            .clip(shape)
            .background(color = colorScheme.surfaceVariant, shape = RectangleShape)
            .border(1.sdp, color = colorScheme.outline.copy(alpha = 0.22f), shape = shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

/**
 * Primary action button filled with a horizontal primary-color gradient.
 */
@Composable
private fun GradientButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val sizing = localSizing.current
    val shape = RoundedCornerShape(sizing.buttonCornerRadius.sdp)
    // The alpha steps are symmetric (0.8, 0.9, 0.9, 0.8), so both ends look slightly lighter than
    // the middle.
    val gradientColors = listOf(
        colorScheme.primary.copy(alpha = 0.8f),
        colorScheme.primary.copy(alpha = 0.9f),
        colorScheme.primary.copy(alpha = 0.9f),
        colorScheme.primary.copy(alpha = 0.8f),
    )

    Box(
        modifier = modifier
            .height(sizing.buttonHeight.sdp)
            .clip(shape)
            .background(Brush.horizontalGradient(gradientColors))
            .border(1.sdp, color = colorScheme.primary.copy(alpha = 0.38f), shape = shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = colorScheme.onPrimary,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
}

/**
 * Vertical fade between the given color and transparent. The flag only picks the direction.
 */
@Composable
internal fun GradientOverlay(
    color: Color,
    isLight: Boolean,
    modifier: Modifier = Modifier,
) {
    // When true, the gradient runs from opaque at the top to transparent at the bottom. When
    // false, the same stops run in reverse.
    val gradient = if (isLight) {
        Brush.verticalGradient(
            colors = listOf(
                color,
                color.copy(alpha = 0.82f),
                color.copy(alpha = 0.56f),
                color.copy(alpha = 0.24f),
                Color.Transparent,
            )
        )
    } else {
        Brush.verticalGradient(
            colors = listOf(
                Color.Transparent,
                color.copy(alpha = 0.24f),
                color.copy(alpha = 0.56f),
                color.copy(alpha = 0.82f),
                color,
            )
        )
    }
    // The overlay has no size of its own, so the caller's modifier must give it width and height.
    Box(modifier = modifier.background(gradient))
}

/**
 * One-unit-high faint line that spans the full width, used between service rows.
 */
@Composable
private fun Divider() {
    val colorScheme = MaterialTheme.colorScheme
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.sdp)
            .background(colorScheme.outline.copy(alpha = 0.16f)),
    )
}

/**
 * Small circular dot filled with the color passed as alpha, which ServiceStatusRow sets to the
 * status color.
 */
@Composable
private fun RoundedBox(modifier: Modifier = Modifier, alpha: Color) {
    val sizing = localSizing.current
    Box(
        modifier = modifier
            .size(sizing.statusDotSize.sdp)
            .clip(CircleShape)
            .background(color = alpha)
    )
}
