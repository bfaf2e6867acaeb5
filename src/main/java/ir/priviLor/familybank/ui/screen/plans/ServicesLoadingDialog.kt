/*
 * Shows a modal dialog for the three stages of loading services: a spinning indicator while
 * loading, a check mark on success, and a cross with a retry button on failure.
 * ServicesLoadingDialog turns its two flags into a ServiceLoadingDialogState, sets the layout
 * direction and passes the state to ServicesLoadingSurface. That surface stacks the status
 * content, a thin divider and one action button. The same state picks the icon, title, message,
 * button label and button callback, so every part changes together when the caller flips the
 * flags. Sizes and gaps come from LocalSizing and LocalSpacing, scaled with sdp.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.SuccessBadge
import ir.privilor.core_ui.SuccessBadgeDisabled

/**
 * Draws a full-width hairline, dividerThickness tall, in the outline colour at 16% alpha. It holds
 * no content and serves as the divider between the status area and the action button in
 * ServicesLoadingSurface.
 */
@Composable
internal fun LoadingPlaceholder() {

    val sizing = LocalSizing.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(sizing.dividerThickness.sdp)
            .background(
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.16f),
            ),
    )

}

/**
 * The caller owns isLoading and isSuccess, and this function only derives a state from them on
 * each recomposition. Back press and outside taps both reach onDismissRequest in every state,
 * including while loading, so the caller decides whether to close.
 */
@Composable
fun ServicesLoadingDialog(
    isLoading: Boolean,
    isSuccess: Boolean,
    enabled: Boolean,
    onDismissRequest: () -> Unit,
    onRetryClick: () -> Unit,
    onSuccessAcknowledgeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Laid out right-to-left when this label is the Persian one
    val isRtl = stringResource(R.string.is_ltr).equals("پارسی")

    // isLoading is checked first, so it wins over isSuccess. For example, (true, true) gives
    // Loading, (false, true) gives Success and (false, false) gives Error. Any finished load that
    // is not marked successful is therefore shown as an error with a retry action.
    val dialogState = when {
        isLoading -> ServiceLoadingDialogState.Loading
        isSuccess -> ServiceLoadingDialogState.Success
        else -> ServiceLoadingDialogState.Error
    }

    // usePlatformDefaultWidth = false lifts the platform's default dialog width limit. This lets
    // the 90% width and the dialogMaxWidth cap in ServicesLoadingSurface decide the size instead.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {

        // Overrides the layout direction for everything inside the dialog, so the text and layout
        // follow the chosen language rather than the device setting.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr,
        ) {
            ServicesLoadingSurface(
                state = dialogState,
                enabled = enabled,
                onRetryClick = onRetryClick,
                onSuccessAcknowledgeClick = onSuccessAcknowledgeClick)
        }

    }

}

/** The dialog's surface as a slot (`PlanSlotLambda` variant 0), for `ClickableOverlayContent`, which draws it over its own scrim. */
fun PlanSlot(
    state: ServiceLoadingDialogState,
    enabled: Boolean,
    onRetryClick: () -> Unit,
    onSuccessAcknowledgeClick: () -> Unit,
): @Composable () -> Unit = PlanSlotLambda(state, enabled, onRetryClick, onSuccessAcknowledgeClick)

@Composable
internal fun ServicesLoadingSurface(
    state: ServiceLoadingDialogState,
    enabled: Boolean,
    onRetryClick: () -> Unit,
    onSuccessAcknowledgeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Spacing and sizing are read from composition locals, so the surface follows whatever values
    // the enclosing theme provides.
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    val shape = RoundedCornerShape(sizing.dialogCornerRadius.sdp)

    val colorScheme = MaterialTheme.colorScheme

    // The width is 90% of the available space, capped at dialogMaxWidth. On a narrow screen the
    // 90% applies, and on a wide one the cap applies. The 1-sdp border is the outline colour at
    // 24% alpha, drawn along the same rounded shape.
    Surface(
        modifier = modifier
            .fillMaxWidth(0.9f)
            .widthIn(max = sizing.dialogMaxWidth.sdp),
        shape = shape,
        color = colorScheme.surface,
        tonalElevation = sizing.dialogTonalElevation.sdp,
        shadowElevation = sizing.dialogShadowElevation.sdp,
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.24f))
    ) {
        // Order matters here: status content, then the divider, then a medium gap, then the
        // button. There is no gap above the divider, so it sits directly under the content's
        // minimum-height area.
        Column(
            modifier = Modifier.padding(spacing.medium.sdp),
        ) {
            ServiceLoadingContent(
                state = state,
                enabled = enabled,
            )

            LoadingPlaceholder()

            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            ActionButtonContent(
                state = state,
                onRetryClick = onRetryClick,
                onSuccessAcknowledgeClick = onSuccessAcknowledgeClick,
            )
        }
    }

}

/**
 * Renders the icon, title and optional message for the given state inside a centred column.
 * enabled only affects the success badge colour, through StatusIcon.
 */
@Composable
fun ServiceLoadingContent(
    state: ServiceLoadingDialogState,
    enabled: Boolean,
) {

    val colorScheme = MaterialTheme.colorScheme

    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    // heightIn(min) keeps the area at least dialogContentMinHeight tall, with the children centred
    // vertically. A state with a short or missing message therefore does not shrink the dialog
    // below that height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = sizing.dialogContentMinHeight.sdp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        StatusIcon(state, enabled)

        Spacer(modifier = Modifier.height(spacing.medium.sdp))

        // Each state maps to its own title resource, and this when is exhaustive over the three
        // states. Adding a state to ServiceLoadingDialogState will force a new branch here and in
        // the other whens of this file.
        val title = when (state) {
            ServiceLoadingDialogState.Loading -> stringResource(R.string.loading_services_loading_title)
            ServiceLoadingDialogState.Success -> stringResource(R.string.loading_services_success_title)
            ServiceLoadingDialogState.Error -> stringResource(R.string.loading_services_error_title)
        }

        Text(
            text = title,
            color = colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.SemiBold,
            ),
        )

        val message = when (state) {
            ServiceLoadingDialogState.Loading -> stringResource(R.string.loading_services_loading_message)
            ServiceLoadingDialogState.Success -> stringResource(R.string.loading_services_success_message)
            ServiceLoadingDialogState.Error -> stringResource(R.string.loading_services_error_message)
        }

        // If the chosen message resource is blank, both the small spacer and the text are skipped,
        // so the title stands alone without a trailing gap.
        if (message.isNotBlank()) {
            Spacer(modifier = Modifier.height(spacing.small.sdp))
            Text(
                text = message,
                color = colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

    }

}

/**
 * Fills a fixed statusIconSize box and centres one of three visuals in it. The loading indicator
 * and the badges have their own smaller sizes, so the box keeps the title in the same place as the
 * state changes.
 */
@Composable
private fun StatusIcon(
    state: ServiceLoadingDialogState,
    enabled: Boolean,
) {

    val sizing = LocalSizing.current

    // Only the success check mark uses this colour. Passing enabled = false switches it to
    // SuccessBadgeDisabled, while the loading and error visuals ignore enabled.
    val statusColor = if (enabled) SuccessBadge else SuccessBadgeDisabled

    val errorColor = MaterialTheme.colorScheme.error
    val progressColor = MaterialTheme.colorScheme.primary

    Box(
        modifier = Modifier.size(sizing.statusIconSize.sdp),
        contentAlignment = Alignment.Center,
    ) {

        when (state) {

            ServiceLoadingDialogState.Loading -> {
                SegmentedLoadingIndicator(
                    color = progressColor,
                    modifier = Modifier.size(sizing.loadingIndicatorSize.sdp),
                )
            }

            ServiceLoadingDialogState.Success -> {
                CheckMark(backgroundColor = statusColor, contentColor = Color.White)
            }

            // The error badge uses the theme error colour at three strengths: 12% alpha for the
            // fill, 35% for the ring and full strength for the glyph.
            ServiceLoadingDialogState.Error -> {
                CloseIconButton(
                    backgroundColor = errorColor.copy(alpha = 0.12f),
                    contentColor = errorColor,
                    borderColor = errorColor.copy(alpha = 0.35f)
                )
            }

        }

    }

}

/**
 * Chooses the label, the clickability and the callback from the state, then delegates drawing to
 * LoadingActionButtonUpdate at full width. Success routes taps to onSuccessAcknowledgeClick and
 * Error routes them to onRetryClick.
 */
@Composable
internal fun ActionButtonContent(
    state: ServiceLoadingDialogState,
    onRetryClick: () -> Unit,
    onSuccessAcknowledgeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    val text = when (state) {
        ServiceLoadingDialogState.Loading -> stringResource(R.string.loading_services_loading_button)
        ServiceLoadingDialogState.Success -> stringResource(R.string.loading_services_success_button)
        ServiceLoadingDialogState.Error -> stringResource(R.string.loading_services_error_button)
    }

    // The button is disabled only while loading, and that also switches LoadingActionButtonUpdate
    // to its grey styling.
    val enabled = state != ServiceLoadingDialogState.Loading

    val onClick: () -> Unit = when (state) {
        // A remembered no-op lambda keeps the same instance across recompositions while loading.
        // The button is disabled in this state, so the lambda is never invoked.
        ServiceLoadingDialogState.Loading -> remember<() -> Unit> { {} }
        ServiceLoadingDialogState.Success -> onSuccessAcknowledgeClick
        ServiceLoadingDialogState.Error -> onRetryClick
    }

    LoadingActionButtonUpdate(
        text = text,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
    )

}

/**
 * Draws a custom button as a Box rather than a Material button. The caller supplies the label,
 * enabled flag and click handler.
 */
@Composable
private fun LoadingActionButtonUpdate(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    val colorScheme = MaterialTheme.colorScheme

    val sizing = LocalSizing.current

    val shape = RoundedCornerShape(sizing.buttonCornerRadius.sdp)

    val interactionSource = remember { MutableInteractionSource() }

    // When enabled, the fill is a horizontal gradient from primary to primary at half alpha. When
    // disabled, both stops are surfaceVariant, which gives a flat fill.
    val container = if (enabled) {
        Brush.horizontalGradient(
            listOf(
                colorScheme.primary,
                colorScheme.primary.copy(alpha = 0.5f),
            ),
        )
    } else {
        Brush.horizontalGradient(
            listOf(
                colorScheme.surfaceVariant,
                colorScheme.surfaceVariant,
            ),
        )
    }

    val borderColor = if (enabled) {
        colorScheme.primary.copy(alpha = 0.38f)
    } else {
        colorScheme.outline.copy(alpha = 0.22f)
    }

    val labelColor = if (enabled) {
        colorScheme.onPrimary
    } else {
        colorScheme.onSurfaceVariant.copy(alpha = 0.74f)
    }

    val textStyle = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)

    // clip comes before background, so the fill takes the rounded shape. The border is then drawn
    // on the same shape. clickable passes indication = null, so taps show no ripple, and enabled
    // stops clicks from reaching onClick while loading.
    Box(
        modifier = modifier
            .height(sizing.buttonHeight.sdp)
            .clip(shape)
            .background(container)
            .border(1.sdp, borderColor, shape)
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = labelColor,
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }

}

/**
 * Draws a ring with a single dot on it and spins the whole drawing. A uniform ring looks the same
 * at every angle, so the motion is seen through the dot travelling around it.
 */
@Composable
private fun SegmentedLoadingIndicator(
    color: Color,
    modifier: Modifier = Modifier,
) {

    val sizing = LocalSizing.current

    // stokeRadius sets the ring's radius and circleRadius sets its stroke width. Both are
    // converted to pixels inside the Canvas.
    val stokeRadius = sizing.loadingIndicatorRadius.sdp
    val circleRadius = sizing.loadingIndicatorStrokeWidth.sdp
    val dotRadius = sizing.loadingIndicatorDotRadius.sdp

    // Runs linearly from 0 to 360 degrees every 1100 ms with Restart. Because 360 and 0 give the
    // same angle, each loop joins the next without a visible jump.
    val rotation = rememberInfiniteTransition(label = "segmented_loading").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1100, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "segmented_loading_rotation",
    )

    // rotate pivots about the canvas centre by default, which matches the centre used by both
    // drawCircle calls.
    Canvas(modifier = modifier) {
        // The ring is drawn about the canvas centre and the dot sits on the ring, both inside the rotated scope.
        rotate(rotation.value) {
            drawCircle(color = color, radius = stokeRadius.toPx(), style = Stroke(width = circleRadius.toPx()))
            // Before rotation, the dot sits at the centre plus stokeRadius along x, on the
            // right-hand point of the ring. The rotation then carries it around the ring once per
            // cycle.
            drawCircle(color = color, radius = dotRadius.toPx(), center = center + Offset(stokeRadius.toPx(), 0f))
        }
    }

}

/**
 * Draws a circle of statusBadgeSize filled with backgroundColor and ringed by a 1-sdp border in
 * borderColor, with a bold "×" centred on it. It takes no click handler, so it only displays.
 */
@Composable
private fun CloseIconButton(backgroundColor: Color, contentColor: Color, borderColor: Color, modifier: Modifier = Modifier) {

    val sizing = LocalSizing.current

    val size = sizing.statusBadgeSize.sdp
    val border = 1.sdp

    Box(modifier = modifier.size(size).clip(CircleShape).background(backgroundColor).border(border, borderColor, CircleShape), contentAlignment = Alignment.Center) {
        Text(text = "×", color = contentColor, style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold))
    }

}

/**
 * Draws a filled circle of statusBadgeSize with a bold "✓" centred on it. Unlike the error badge,
 * it has no border ring.
 */
@Composable
private fun CheckMark(backgroundColor: Color, contentColor: Color, modifier: Modifier = Modifier) {

    val sizing = LocalSizing.current

    val size = sizing.statusBadgeSize.sdp

    Box(modifier = modifier.size(size).clip(CircleShape).background(backgroundColor), contentAlignment = Alignment.Center) {
        Text(text = "✓", color = contentColor, style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold))
    }

}
