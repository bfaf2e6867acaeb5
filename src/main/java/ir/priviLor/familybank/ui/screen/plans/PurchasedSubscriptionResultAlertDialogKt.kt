/*
 * Shows the result of a subscription purchase as a modal card, plus reusable pieces for listing a
 * plan's services. ResultAlertDialog opens a full-screen Dialog whose tappable backdrop dismisses
 * it, and centres PurchasedSubscriptionResultAlertContent in it, which fades and scales in once on
 * entry. StatusIcon, TitleAndMessage and ActionButtons each switch on the same
 * PurchasedSubscriptionResultAlertState with their own when, so a new state must be handled in
 * each of them. SubscriptionDetails stacks a plan-name card over a scrollable ServicesList, whose
 * rows work out remaining-usage progress and limits from each PurchasedService. Dimensions come
 * from localSizing and localSpacing and are scaled through sdp.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.domain.model.response.services.get.payment.Subscription
import ir.priviLor.familybank.ui.model.plans.PurchasedSubscriptionResultAlertState
import ir.privilor.core_ui.ResultSuccessColor
import ir.privilor.core_ui.ResultSuccessColorVariant
import ir.privilor.core_ui.ResultWarningColor
import ir.privilor.core_ui.ResultWarningColorVariant
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.mapper.formatThousands
import ir.privilor.core_ui.model.main.PurchasedService

/**
 * Card body of the dialog. It builds a column of status icon, title and message, an optional note
 * box and a button row, all inside a Surface. That Surface is animated in by a one-shot visibility
 * flag.
 */
@Composable
public fun PurchasedSubscriptionResultAlertContent(
    state: PurchasedSubscriptionResultAlertState,
    isLtr: Boolean,
    isSuccessful: Boolean,
    title: String?,
    sendAdTraceEvent: (String, String) -> Unit,
    onDismissRequest: () -> Unit,
    onRetryClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    onActivePlansClick: () -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier
) {
    val colors: ColorScheme = MaterialTheme.colorScheme
    val spacing: Spacing = localSpacing.current
    val sizing: Sizing = localSizing.current
    // The flag starts false, so the first frame is composed with targets of alpha 0 and scale
    // 0.96. If it started true, animateFloatAsState would begin at its target and no entry
    // animation would play.
    var visible: Boolean by remember { mutableStateOf(false) }
    // LaunchedEffect keyed on Unit runs once while this composable stays in composition. Later
    // state changes, such as Loading turning into Success, swap the contents without replaying the
    // fade.
    LaunchedEffect(Unit) {
        visible = true
    }
    val alpha: Float by animateFloatAsState(
        targetValue = if (visible) 1.0f else 0.0f,
        label = "purchased_subscription_result_alert_dialog_alpha"
    )
    val scale: Float by animateFloatAsState(
        targetValue = if (visible) 1.0f else 0.96f,
        label = "purchased_subscription_result_alert_dialog_scale"
    )
    val shape: RoundedCornerShape = RoundedCornerShape(sizing.dialogCornerRadius.sdp)
    // The width is 90 percent of the dialog window, then capped. On a 400dp-wide window the card
    // asks for 360dp, unless sizing.dialogMaxWidth in sdp is smaller.
    Surface(
        modifier = modifier
            .fillMaxWidth(0.9f)
            .widthIn(max = sizing.dialogMaxWidth.sdp)
            .graphicsLayer {
                // Needs this. because the local delegated val alpha shadows the alpha property of
                // the layer scope; a bare "alpha = alpha" would not compile.
                this.alpha = alpha
                scaleX = scale
                scaleY = scale
            },
        shape = shape,
        color = colors.surface,
        tonalElevation = sizing.dialogTonalElevation.sdp,
        shadowElevation = sizing.dialogShadowElevation.sdp,
        border = BorderStroke(1.sdp, colors.outline.copy(alpha = 0.24f))
    ) {
        Column(
            modifier = Modifier.padding(spacing.large.sdp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleAndMessage(state, isLtr)
            // A null, empty or whitespace-only title skips both the spacer and the bordered box,
            // so there is no stray gap above the buttons.
            if (!title.isNullOrBlank()) {
                Spacer(Modifier.height(spacing.medium.sdp))
                BorderedSurface(title)
            }
            Spacer(Modifier.height(spacing.large.sdp))
            ActionButtons(
                state = state,
                onRetry = onRetryClick,
                onContactSupport = onContactSupportClick,
                onActivePlans = onActivePlansClick,
                onContinue = onContinueClick,
                onDismiss = onDismissRequest
            )
        }
    }
}

/**
 * Chooses buttons per state. In two-button states each button gets weight(1f), so they split the
 * row equally after the spacing.large gap. In one-button states the single button fills the width
 * instead.
 */
@Composable
public fun ActionButtons(
    state: PurchasedSubscriptionResultAlertState,
    onRetry: () -> Unit,
    onContactSupport: () -> Unit,
    onActivePlans: () -> Unit,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val spacing: Spacing = localSpacing.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.large.sdp)
    ) {
        // Loading and PaymentCancelled are matched by equality, without is; the other branches are
        // type checks on the state's subclasses.
        when (state) {
            PurchasedSubscriptionResultAlertState.Loading -> {
                // While loading, a disabled GradientButton with an empty click handler holds the
                // row at button height, so the card does not change size when the result arrives.
                GradientButton(
                    stringResource(R.string.plans_result_alert_loading_action_label),
                    false,
                    {},
                    Modifier.fillMaxWidth()
                )
            }
            is PurchasedSubscriptionResultAlertState.Success -> {
                // Success and MarketActivationSuccess produce the same pair of buttons: active
                // plans on the secondary style, continue on the gradient style.
                SecondaryButton(stringResource(R.string.plans_result_alert_active_plans_label), onActivePlans, Modifier.weight(1.0f))
                GradientButton(stringResource(R.string.plans_result_alert_continue_label), true, onContinue, Modifier.weight(1.0f))
            }
            is PurchasedSubscriptionResultAlertState.MarketActivationSuccess -> {
                SecondaryButton(stringResource(R.string.plans_result_alert_active_plans_label), onActivePlans, Modifier.weight(1.0f))
                GradientButton(stringResource(R.string.plans_result_alert_continue_label), true, onContinue, Modifier.weight(1.0f))
            }
            is PurchasedSubscriptionResultAlertState.NetworkError -> {
                // A network error offers only retry; dismissal then depends on the backdrop tap
                // handled in ResultAlertDialog.
                GradientButton(stringResource(R.string.plans_result_alert_retry_label), true, onRetry, Modifier.fillMaxWidth())
            }
            is PurchasedSubscriptionResultAlertState.ActivationFailed -> {
                // A failed activation pairs dismiss with contact support, giving the user a way
                // out besides retrying.
                SecondaryButton(stringResource(R.string.plans_result_alert_dismiss_label), onDismiss, Modifier.weight(1.0f))
                GradientButton(stringResource(R.string.plans_result_alert_contact_support_label), true, onContactSupport, Modifier.weight(1.0f))
            }
            PurchasedSubscriptionResultAlertState.PaymentCancelled -> {
                // A cancelled payment offers only dismiss, with no retry or support option.
                SecondaryButton(stringResource(R.string.plans_result_alert_dismiss_label), onDismiss, Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Full-width panel for free text, drawn with surfaceVariant at 44 percent alpha and a faint
 * outline. The content composable uses it for a non-blank title.
 */
@Composable
public fun BorderedSurface(text: String, modifier: Modifier = Modifier) {
    val spacing: Spacing = localSpacing.current
    val scheme: ColorScheme = MaterialTheme.colorScheme
    val sizing: Sizing = localSizing.current
    val shape: RoundedCornerShape = RoundedCornerShape(sizing.borderedSurfaceCornerRadius.sdp)
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = scheme.surfaceVariant.copy(alpha = 0.44f),
        border = BorderStroke(1.sdp, scheme.outline.copy(alpha = 0.14f))
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(spacing.medium.sdp),
            color = scheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Round badge showing one text symbol. clip(CircleShape) comes before background so the fill is
 * circular, and the border is drawn on the same CircleShape so the ring lines up with the fill.
 */
@Composable
public fun CircleBadge(background: Color, tint: Color, symbol: String, modifier: Modifier = Modifier) {
    val sizing: Sizing = localSizing.current
    val size: Dp = sizing.circleBadgeSize.sdp
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(background)
            .border(1.sdp, tint.copy(alpha = 0.28f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = symbol,
            color = tint,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

/**
 * Draws a full-width rule 1sdp tall in outline at 16 percent alpha. ServicesList places one
 * between neighbouring rows.
 */
@Composable
public fun DimBackground() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.sdp)
            .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.16f))
    )
}

/**
 * Placeholder for a list with no services. The minimum height keeps the list surface from
 * shrinking to just its padding.
 */
@Composable
public fun EmptyMessage(modifier: Modifier = Modifier) {
    val sizing: Sizing = localSizing.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = sizing.emptyMessageMinHeight.sdp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.plans_result_alert_no_services_label),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * The isLtr flag here only picks the fade direction. True runs from opaque colour at the top,
 * through 0.78 and 0.42 alpha, to transparent at the bottom. False is the mirror image.
 * ServicesList passes true for its top fade and false for its bottom fade, whatever the layout
 * direction.
 */
@Composable
private fun GradientBackground(color: Color, isLtr: Boolean, modifier: Modifier) {
    val brush: Brush = if (isLtr) {
        Brush.verticalGradient(listOf(color, color.copy(alpha = 0.78f), color.copy(alpha = 0.42f), Color.Transparent))
    } else {
        Brush.verticalGradient(listOf(Color.Transparent, color.copy(alpha = 0.42f), color.copy(alpha = 0.78f), color))
    }
    Box(modifier = modifier.background(brush))
}

/**
 * Primary action button. When enabled it draws a horizontal gradient from primary to primary at 58
 * percent; when disabled it draws a flat surfaceVariant, since both stops are the same colour.
 * clickable(enabled) ignores taps while disabled.
 */
@Composable
private fun GradientButton(text: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val colors: ColorScheme = MaterialTheme.colorScheme
    val sizing: Sizing = localSizing.current
    val shape: RoundedCornerShape = RoundedCornerShape(sizing.buttonCornerRadius.sdp)
    val gradient: Brush = if (enabled) {
        Brush.horizontalGradient(listOf(colors.primary, colors.primary.copy(alpha = 0.58f)))
    } else {
        Brush.horizontalGradient(listOf(colors.surfaceVariant, colors.surfaceVariant))
    }
    // The border and text colours switch with enabled, so a disabled button reads as muted on
    // every layer, not just its fill.
    val border: Color = if (enabled) colors.primary.copy(alpha = 0.32f) else colors.outline.copy(alpha = 0.18f)
    val contentColor: Color = if (enabled) colors.onPrimary else colors.onSurfaceVariant.copy(alpha = 0.74f)
    // clip comes before background, border and clickable, so the fill and the press ripple both
    // stay inside the rounded shape.
    Box(
        modifier = modifier
            .height(sizing.buttonHeight.sdp)
            .clip(shape)
            .background(gradient)
            .border(1.sdp, border, shape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = contentColor,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Compact two-line tile with a bold label over a value. Each line is limited to one line and ends
 * in an ellipsis, so long values never make the tile taller.
 */
@Composable
public fun LabelValueCard(label: String, value: String, modifier: Modifier) {
    val colors: ColorScheme = MaterialTheme.colorScheme
    val spacing: Spacing = localSpacing.current
    val sizing: Sizing = localSizing.current
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(sizing.labelValueCardCornerRadius.sdp))
            .background(colors.surface.copy(alpha = 0.52f))
            .padding(horizontal = spacing.large.sdp, vertical = spacing.extraSmall.sdp)
    ) {
        Text(
            text = label,
            color = colors.onSurfaceVariant,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
        )
        Text(
            text = value,
            color = colors.onSurface,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Endless spinner that draws a 270-degree arc and rotates the whole drawing. The quarter left open
 * is what makes the turning visible.
 */
@Composable
public fun LoadingSpinner(strokeColor: Color, modifier: Modifier) {
    val sizing: Sizing = localSizing.current
    val transition = rememberInfiniteTransition(label = "purchased_subscription_loading_transition")
    // The angle goes from 0 to 360 degrees in 1100 ms with linear easing. RepeatMode.Restart jumps
    // back from 360 to 0, which looks the same, so the spin has no visible seam.
    val rotation: Float by transition.animateFloat(
        initialValue = 0.0f,
        targetValue = 360.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1100, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "purchased_subscription_loading_rotation"
    )
    val strokeWidth: Dp = sizing.loadingSpinnerStrokeWidth.sdp
    val radius: Dp = sizing.loadingSpinnerRadius.sdp
    val inset: Dp = sizing.loadingSpinnerInset.sdp
    Canvas(modifier = modifier) {
        // rotate turns the drawing around the centre of the canvas, but the arc is placed from the
        // top-left inset. It only spins in place when inset plus radius equals half the canvas
        // size; for example a 48-unit canvas with radius 20 and inset 4 gives 4 + 20 = 24.
        rotate(rotation) {
            // The diameter is converted inside the draw block because toPx needs the DrawScope
            // density.
            val diameter: Float = (radius * 2).toPx()
            drawArc(
                color = strokeColor,
                startAngle = 0.0f,
                sweepAngle = 270.0f,
                useCenter = false,
                topLeft = Offset(inset.toPx(), inset.toPx()),
                size = Size(diameter, diameter),
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
            )
        }
    }
}

/**
 * Small round badge showing a plus sign in primary on a 16 percent primary fill. It starts every
 * ServiceUsageRow.
 */
@Composable
public fun PlusIcon(modifier: Modifier = Modifier) {
    val scheme: ColorScheme = MaterialTheme.colorScheme
    val size: Dp = localSizing.current.plusIconSize.sdp
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(scheme.primary.copy(alpha = 0.16f))
            .border(1.sdp, scheme.primary.copy(alpha = 0.28f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "+",
            color = scheme.primary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Horizontal bar of fixed width. The inner fill takes the clamped fraction of that width over a
 * faint outline-coloured track.
 */
@Composable
private fun ProgressBar(progress: Float, trackColor: Color, modifier: Modifier = Modifier) {
    val scheme: ColorScheme = MaterialTheme.colorScheme
    val sizing: Sizing = localSizing.current
    // Clamping keeps the fill fraction between 0 and 1. A value of 1.3 becomes a full bar and -0.2
    // becomes an empty one, so the fill never overruns its track.
    val clampedProgress: Float = progress.coerceIn(0.0f, 1.0f)
    val width: Dp = sizing.progressBarWidth.sdp
    Box(
        modifier = modifier
            .width(width)
            .height(sizing.progressBarHeight.sdp)
            .clip(RoundedCornerShape(sizing.progressBarCornerRadius.sdp))
            .background(scheme.outline.copy(alpha = 0.22f))
    ) {
        // The inner box fills a fraction of the outer box's fixed width. With a width of 60 and
        // progress 0.25, the fill is 15 wide.
        Box(
            modifier = Modifier
                .fillMaxWidth(clampedProgress)
                .height(sizing.progressBarHeight.sdp)
                .clip(RoundedCornerShape(sizing.progressBarCornerRadius.sdp))
                .background(trackColor)
        )
    }
}

/**
 * Hosts the result card in a Dialog. Back press and outside taps are turned off at the dialog
 * level. Instead, a full-screen Box with a clickable that shows no indication calls
 * onDismissRequest when the backdrop is tapped.
 */
@Composable
public fun ResultAlertDialog(
    uiState: PurchasedSubscriptionResultAlertState,
    isLtr: Boolean,
    title: String?,
    sendAdTraceEvent: (String, String) -> Unit,
    onDismissRequest: () -> Unit,
    onRetryClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    onActivePlansClick: () -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each clickable gets its own remembered interaction source. With indication set to null,
    // neither the backdrop nor the card shows a ripple when pressed.
    val onDismissRequestInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    val contentInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    val isSuccessful: Boolean = stringResource(R.string.language_name) != "\u067E\u0627\u0631\u0633\u06CC"
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // The fillMaxSize Box is the tappable backdrop. It centres the card and sends any tap
        // outside the card to onDismissRequest.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = onDismissRequestInteractionSource,
                    indication = null,
                    onClick = onDismissRequest
                ),
            contentAlignment = Alignment.Center
        ) {
            PurchasedSubscriptionResultAlertContent(
                state = uiState,
                isLtr = isLtr,
                isSuccessful = isSuccessful,
                title = title,
                sendAdTraceEvent = sendAdTraceEvent,
                onDismissRequest = onDismissRequest,
                onRetryClick = onRetryClick,
                onContactSupportClick = onContactSupportClick,
                onActivePlansClick = onActivePlansClick,
                onContinueClick = onContinueClick,
                modifier = Modifier.clickable(
                    interactionSource = contentInteractionSource,
                    indication = null,
                    onClick = {}
                )
            )
        }
    }
}

/**
 * Secondary button, always enabled. It has a flat surfaceVariant fill and the same height and
 * corner radius as GradientButton, so paired buttons line up.
 */
@Composable
public fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    val scheme: ColorScheme = MaterialTheme.colorScheme
    val sizing: Sizing = localSizing.current
    val shape: RoundedCornerShape = RoundedCornerShape(sizing.buttonCornerRadius.sdp)
    Box(
        modifier = modifier
            .height(sizing.buttonHeight.sdp)
            .clip(shape)
            .background(scheme.surfaceVariant)
            .border(1.sdp, scheme.outline.copy(alpha = 0.22f), shape)
            .clickable(enabled = true, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = scheme.onSurface,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * One line of a service list: plus icon, name with usage, limit column and accent bar. Progress is
 * the remaining amount clamped to between 0 and totalLimit, divided by totalLimit. For example,
 * remaining 30 of 120 gives 0.25 and remaining 150 of 120 gives 1.0.
 */
@Composable
public fun ServiceUsageRow(service: PurchasedService, isLtr: Boolean, modifier: Modifier = Modifier) {
    val scheme: ColorScheme = MaterialTheme.colorScheme
    val spacing: Spacing = localSpacing.current
    val sizing: Sizing = localSizing.current
    // The totalLimit <= 0 guard prevents division by zero, and it also stops coerceIn from being
    // called with an empty range, which throws when the upper bound is below 0.
    val progress: Float? = if (service.totalLimit <= 0) null else (service.remaining.coerceIn(0, service.totalLimit).toFloat() / service.totalLimit)
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlusIcon()
        Spacer(Modifier.width(spacing.large.sdp))
        // weight(1f) gives the name column the space left over, so the limit column and accent bar
        // keep their natural widths and long names wrap or ellipsize instead.
        Column(modifier = Modifier.weight(1.0f)) {
            // Falls back to the other language when the preferred name is blank
            val primaryName: String = if (isLtr) {
                service.nameEn.ifBlank { service.nameFa }
            } else {
                service.nameFa.ifBlank { service.nameEn }
            }
            Text(
                text = primaryName,
                color = scheme.onSurface,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(Modifier.height(spacing.extraSmall.sdp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When progress is null no bar or spacer is drawn, so the usage label starts right
                // at the column edge.
                if (progress != null) {
                    ProgressBar(progress, scheme.primary)
                    Spacer(Modifier.width(spacing.small.sdp))
                }
                // This uses the same test as progress, so an unlimited service always pairs the
                // unlimited label with a missing bar.
                val usageLabel: String = if (service.totalLimit <= 0) {
                    stringResource(R.string.plans_result_alert_service_unlimited_label)
                } else {
                    // The raw remaining value is formatted here, not the clamped one, so the text
                    // can show more than the bar does. For example, remaining 150 of 120 shows a
                    // full bar while the text shows 150.
                    stringResource(R.string.plans_result_alert_remaining_format, service.remaining.toString().formatThousands())
                }
                Text(
                    text = usageLabel,
                    color = scheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        Spacer(Modifier.width(spacing.large.sdp))
        Column(horizontalAlignment = Alignment.End) {
            // The shown limit prefers planLimit, then totalLimit, counting each only when
            // positive. For example, planLimit 0 and totalLimit 200 shows 200, while both at 0
            // show the no-limit label.
            val displayLimit: Int? = if (service.planLimit > 0) service.planLimit else if (service.totalLimit > 0) service.totalLimit else null
            val limitText: String = if (displayLimit == null) {
                stringResource(R.string.plans_result_alert_service_no_limit_label)
            } else {
                stringResource(R.string.plans_result_alert_service_limit_format, displayLimit.toString().formatThousands())
            }
            Text(
                text = limitText,
                color = scheme.primary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(Modifier.height(spacing.extraSmall.sdp))
            Text(
                text = stringResource(R.string.plans_result_alert_service_limit_unit_label),
                color = scheme.onSurfaceVariant,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Spacer(Modifier.width(spacing.large.sdp))
        // Fixed vertical accent bar at the trailing end of the row. It reuses the progress bar's
        // corner radius.
        Box(
            modifier = Modifier
                .width(sizing.accentBarWidth.sdp)
                .height(sizing.accentBarHeight.sdp)
                .clip(RoundedCornerShape(sizing.progressBarCornerRadius.sdp))
                .background(scheme.primary.copy(alpha = 0.95f))
        )
    }
}

/**
 * Scrollable card of services. It fades the top and bottom edges when more content lies beyond
 * them and shows EmptyMessage when the list is empty.
 */
@Composable
public fun ServicesList(services: List<PurchasedService>, isLtr: Boolean, modifier: Modifier = Modifier) {
    val scheme: ColorScheme = MaterialTheme.colorScheme
    val spacing: Spacing = localSpacing.current
    val sizing: Sizing = localSizing.current
    val shape: RoundedCornerShape = RoundedCornerShape(sizing.servicesListCornerRadius.sdp)
    val scrollState: ScrollState = rememberScrollState()
    // derivedStateOf makes each flag trigger recomposition only when its boolean flips, not on
    // every scrolled pixel. When the content fits, value and maxValue are both 0, so neither fade
    // appears.
    val showTopFade: Boolean by remember { derivedStateOf { scrollState.value > 0 } }
    val showBottomFade: Boolean by remember { derivedStateOf { scrollState.value < scrollState.maxValue } }
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = scheme.surfaceVariant,
        tonalElevation = sizing.servicesListTonalElevation.sdp,
        border = BorderStroke(1.sdp, scheme.outline.copy(alpha = 0.18f))
    ) {
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(spacing.large.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
            ) {
                if (services.isEmpty()) {
                    EmptyMessage()
                }
                // A divider comes before every row except the first, so n services give n minus 1
                // dividers.
                services.forEachIndexed { index, service ->
                    if (index > 0) {
                        DimBackground()
                    }
                    ServiceUsageRow(service, isLtr)
                }
            }
            // The fades are drawn after the Column in the same Box, so they lie on top of the
            // scrolled rows at the edges.
            if (showTopFade) {
                GradientBackground(
                    scheme.surfaceVariant,
                    true,
                    Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(spacing.extraLarge.sdp)
                )
            }
            if (showBottomFade) {
                GradientBackground(
                    scheme.surfaceVariant,
                    false,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(spacing.extraLarge.sdp)
                )
            }
        }
    }
}

/**
 * Picks the status graphic for a state: a spinner for Loading and a CircleBadge for the rest.
 * isLtr switches between the two success palettes and the two warning palettes.
 */
@Composable
public fun StatusIcon(state: PurchasedSubscriptionResultAlertState, isLtr: Boolean, modifier: Modifier = Modifier) {
    val sizing: Sizing = localSizing.current
    val scheme: ColorScheme = MaterialTheme.colorScheme
    val successColor: Color = if (isLtr) ResultSuccessColor else ResultSuccessColorVariant
    val warningColor: Color = if (isLtr) ResultWarningColor else ResultWarningColorVariant
    val size: Dp = sizing.statusIconSize.sdp
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        when (state) {
            PurchasedSubscriptionResultAlertState.Loading -> {
                LoadingSpinner(scheme.primary, Modifier.size(sizing.loadingSpinnerSize.sdp))
            }
            is PurchasedSubscriptionResultAlertState.Success -> {
                // Success states use a white check on a solid success fill. Error states use a 14
                // or 18 percent tint of their colour behind a full-strength symbol.
                CircleBadge(successColor, Color.White, "✓")
            }
            is PurchasedSubscriptionResultAlertState.MarketActivationSuccess -> {
                CircleBadge(successColor, Color.White, "✓")
            }
            is PurchasedSubscriptionResultAlertState.NetworkError -> {
                CircleBadge(scheme.error.copy(alpha = 0.14f), scheme.error, "!")
            }
            is PurchasedSubscriptionResultAlertState.ActivationFailed -> {
                CircleBadge(warningColor.copy(alpha = 0.18f), warningColor, "!")
            }
            PurchasedSubscriptionResultAlertState.PaymentCancelled -> {
                CircleBadge(scheme.error.copy(alpha = 0.14f), scheme.error, "×")
            }
        }
    }
}

/**
 * Plan-name card. isLtr picks planNameEn or planNameFa directly; a blank name is not replaced by
 * the other language here, unlike in ServiceUsageRow.
 */
@Composable
public fun SubscriptionCard(subscription: Subscription, isLtr: Boolean, modifier: Modifier = Modifier) {
    val scheme: ColorScheme = MaterialTheme.colorScheme
    val spacing: Spacing = localSpacing.current
    val sizing: Sizing = localSizing.current
    val shape: RoundedCornerShape = RoundedCornerShape(sizing.subscriptionCardCornerRadius.sdp)
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = scheme.primaryContainer.copy(alpha = 0.18f),
        border = BorderStroke(1.sdp, scheme.primary.copy(alpha = 0.18f))
    ) {
        Text(
            text = if (isLtr) subscription.planNameEn else subscription.planNameFa,
            modifier = Modifier.padding(spacing.large.sdp),
            color = scheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Stacks the plan card over its services list, with an extraLarge gap between them.
 */
@Composable
public fun SubscriptionDetails(subscription: Subscription, isLtr: Boolean, modifier: Modifier = Modifier) {
    val spacing: Spacing = localSpacing.current
    Column(modifier = modifier.fillMaxWidth()) {
        SubscriptionCard(subscription, isLtr)
        Spacer(Modifier.height(spacing.extraLarge.sdp))
        ServicesList(subscription.services, isLtr)
    }
}

/**
 * Resolves a title and a message for the state, then stacks them under StatusIcon, all centred.
 * Both when blocks are expressions with no else branch, so this function will not compile until
 * any new state is handled in each.
 */
@Composable
public fun TitleAndMessage(state: PurchasedSubscriptionResultAlertState, isLtr: Boolean, modifier: Modifier = Modifier) {
    val scheme: ColorScheme = MaterialTheme.colorScheme
    val spacing: Spacing = localSpacing.current
    val alertTitle: String = when (state) {
        PurchasedSubscriptionResultAlertState.Loading -> {
            stringResource(R.string.plans_result_alert_loading_title)
        }
        is PurchasedSubscriptionResultAlertState.Success -> {
            stringResource(R.string.plans_result_alert_success_title)
        }
        is PurchasedSubscriptionResultAlertState.MarketActivationSuccess -> {
            stringResource(R.string.plans_result_alert_success_title)
        }
        is PurchasedSubscriptionResultAlertState.NetworkError -> {
            stringResource(R.string.plans_result_alert_network_error_title)
        }
        is PurchasedSubscriptionResultAlertState.ActivationFailed -> {
            stringResource(R.string.plans_result_alert_activation_failed_title)
        }
        PurchasedSubscriptionResultAlertState.PaymentCancelled -> {
            // A cancelled payment uses the general failed title and message, not a
            // cancellation-specific text.
            stringResource(R.string.plans_result_alert_failed_title)
        }
    }
    val alertMessage: String = when (state) {
        PurchasedSubscriptionResultAlertState.Loading -> {
            stringResource(R.string.plans_result_alert_loading_message)
        }
        is PurchasedSubscriptionResultAlertState.Success -> {
            stringResource(R.string.plans_result_alert_success_message)
        }
        is PurchasedSubscriptionResultAlertState.MarketActivationSuccess -> {
            stringResource(R.string.plans_result_alert_success_message)
        }
        is PurchasedSubscriptionResultAlertState.NetworkError -> {
            stringResource(R.string.plans_result_alert_network_error_message)
        }
        is PurchasedSubscriptionResultAlertState.ActivationFailed -> {
            stringResource(R.string.plans_result_alert_activation_failed_message)
        }
        PurchasedSubscriptionResultAlertState.PaymentCancelled -> {
            stringResource(R.string.plans_result_alert_failed_message)
        }
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StatusIcon(state, isLtr)
        Spacer(Modifier.height(spacing.medium.sdp))
        Text(
            text = alertTitle,
            color = scheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(spacing.small.sdp))
        Text(
            text = alertMessage,
            color = scheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
