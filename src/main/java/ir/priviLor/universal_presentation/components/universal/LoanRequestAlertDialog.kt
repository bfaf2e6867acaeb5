/*
 * Compose UI for a modal loan request alert. LoanRequestAlertDialog draws nothing when the model
 * or its type is null. Otherwise it opens a full-window Dialog whose transparent backdrop calls
 * model.onDismiss, with LoanRequestAlertDialogContent centered on top. The content holds per-type
 * state (title text, body text, an appear flag) that resets whenever model.type changes, and fades
 * and scales the card in about 20 ms after each change. It passes that state and the localized
 * cancel and confirm labels to a_2. The other composables build the pieces: per-type title,
 * message and icon, a scrollable message box with edge fades, option buttons whose click target
 * depends on the alert type, and a hoisted do-not-show-again checkbox; isLtr picks which half of a
 * ';'-separated message is shown.
 */
package ir.privilor.universal_presentation.components.universal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.foundation.lazy.grid.a_2
import androidx.compose.runtime.currentComposer
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertModel
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertType
import kotlinx.coroutines.delay

/**
 * Stacks the message box, an optional chip for title, the two text fields and the
 * do-not-show-again row, with medium spacing between them. The checkbox state is hoisted: the
 * caller owns checked and must feed the new value back in through onCheckedChange, or the box
 * never changes.
 */
@Composable
fun LoanRequestAlertBody(
    request: LoanRequestAlertType.AddRequest,
    title: String?,
    firstLabel: String,
    secondLabel: String,
    onFirstClick: (String) -> Unit,
    onSecondClick: (String) -> Unit,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isLtr: Boolean,
    modifier: Modifier = Modifier
) {
    val spacing = localSpacing.current
    Column(modifier=Modifier.fillMaxWidth()){

        // The message may carry two language variants separated by ';'
        val message = remember(request.message, isLtr) {
            // contains(';') guarantees split yields at least two parts, so the size check only
            // matters if the delimiter test changes. For example, "Hello;Salam" gives "Hello" when
            // isLtr is true and "Salam" otherwise. For "a;b;c", anything after the second part is
            // dropped. An empty message, or one without ';', is shown unchanged.
            if (request.message.contains(';')){
                val parts = request.message.split(';')
                if (parts.size > 1) {
            if (isLtr) parts[0] else parts[1]
            }
                else request.message
            }
            else request.message
        }

        LoanRequestScrollableContainer(message)

        if (title!=null) {
            Spacer(modifier=Modifier.height(spacing.medium.sdp))
            LoanRequestAlertChip(title)
        }
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        LoanRequestAlertButtons(firstLabel,secondLabel,onFirstClick,onSecondClick)

        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        DoNotShowAgainCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange)
    }
}

/**
 * The whole row is a tap target that toggles the value, so users can hit the label instead of the
 * small box. The Checkbox keeps its own handler, so a tap on the box itself reports the new value
 * directly.
 */
@Composable
fun DoNotShowAgainCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val sizing = localSizing.current
    val interaction = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.sdp))
            .background(colorScheme.surfaceVariant.copy(alpha = 0.22f))
            .clickable(
                interactionSource = interaction,
                indication = null
            ) { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = colorScheme.primary,
                uncheckedColor = colorScheme.outline,
                checkmarkColor = colorScheme.onPrimary
            )
        )
        Text(
            text = stringResource(R.string.dialog_do_not_show_again_today),
            modifier = Modifier.weight(1f),
            color = colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge
        )
    }
}


/**
 * Shows two option buttons in a row once the entrance flag turns on. The first button always calls
 * model.onDismiss. The second button's action is picked from model.type.
 */
@Composable
fun LoanRequestAlertActions(
    model: LoanRequestAlertModel,
    title: String,
    body: String,
    primaryActionLabel: String,
    secondaryActionLabel: String,
    showDoNotShowAgain: Boolean,
    modifier: Modifier = Modifier) {
    val spacing = localSpacing.current
    // The flag is keyed on model.type, so a new alert type starts hidden again and
    // AnimatedVisibility replays its enter animation.
    val visible = remember(model.type) { mutableStateOf(false) }
    LaunchedEffect(model.type) {
        // The short delay ensures the first composition happens with visible = false, so the
        // change to true is animated rather than shown instantly.
        delay(20)
        visible.value = true
    }
        AnimatedVisibility(visible = visible.value) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
            ) {
                LoanRequestAlertOptionButton(
                    label = primaryActionLabel,
                    isPrimary = showDoNotShowAgain,
                    onClick = model.onDismiss,
                    modifier = Modifier.weight(1f)
                )
                LoanRequestAlertOptionButton(
                    label = secondaryActionLabel,
                    isPrimary = true,
                    onClick = (model.type as? LoanRequestAlertType.AddRequest)?.let { { it.onSubmit(title, body) } }
                        ?: model.onAction?.takeIf { model.type == LoanRequestAlertType.ConnectionError } ?: model.onDismiss,
                    modifier = Modifier.weight(1f)
                )
            }
        }

}


@Composable
fun LoanRequestAlertDialog(
    model: LoanRequestAlertModel?,
    title: String?,
    body: String?,
    secondaryActionLabel: String?) {
    // Returning before any remember call means no state from this composable survives while the
    // model or its type is null. Reopening starts fresh.
    if (model?.type == null) return
    // Layout direction is inferred by comparing the localized language_name resource to a fixed
    // string; any other value counts as left-to-right.
    val isLtr = stringResource(R.string.language_name) != "پارسی"
    val dismissInteractionSource = remember { MutableInteractionSource() }
    val contentInteractionSource = remember { MutableInteractionSource() }
    Dialog(
        onDismissRequest = model.onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = dismissInteractionSource,
                    indication = null,
                    onClick = model.onDismiss
                ),
            contentAlignment = Alignment.Center
        ) {
            LoanRequestAlertDialogContent(
                model = model,
                title = title,
                body = body,
                secondaryActionLabel = secondaryActionLabel,
                isLtr = isLtr,
                // Consumes clicks so they don't reach the dismissing background
                modifier = Modifier.clickable(
                    interactionSource = contentInteractionSource,
                    indication = null
                ) { }
            )
        }
    }
}

/**
 * Keeps the editable title and body plus an auto-dismiss flag as local state and animates the
 * card's entrance. It passes all of this, with isLtr and the localized cancel and confirm labels,
 * to a_2, which is invoked with the current composer.
 */
@Composable
fun LoanRequestAlertDialogContent(
    model: LoanRequestAlertModel,
    title: String?,
    body: String?,
    secondaryActionLabel: String?,
    isLtr: Boolean,
    modifier: Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val sizing = localSizing.current
    val spacing = localSpacing.current

    // Keying on both model.type and the incoming text re-seeds the field whenever either changes,
    // which discards user edits; a null title or body becomes an empty string.
    val titleText = remember (model.type, title){ mutableStateOf(title.orEmpty()) }
    val bodyText = remember (model.type, body){ mutableStateOf(body.orEmpty()) }
    val disableAutoDismissByTouchOutside = remember (model.type){ mutableStateOf(false) }
    // Despite its name, this flag drives the entrance animation. It is reset to false and set to
    // true 20 ms later on each type change, so alpha animates 0 to 1 and scale animates 0.96 to 1.
    val checked = remember { mutableStateOf(false) }
    LaunchedEffect(model.type) {
        checked.value = false
        delay(20)
        checked.value = true
    }
    val dialogAlpha = animateFloatAsState(
        targetValue = if (checked.value) 1f else 0f,
        label = "loan_request_alert_dialog_alpha"
    )
    val dialogScale = animateFloatAsState(
        targetValue = if (checked.value) 1f else 0.96f,
        label = "loan_request_alert_dialog_scale"
    )

    Surface(
        shape = RoundedCornerShape(18.sdp),
        color = colorScheme.surface,
        tonalElevation = 5.sdp,
        shadowElevation = 16.sdp,
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.18f)),
        modifier = modifier
            .fillMaxWidth(0.9f)
            .widthIn(max = 373.sdp)
            .graphicsLayer {
                alpha = dialogAlpha.value
                scaleX = dialogScale.value
                scaleY = dialogScale.value
            },
    ) {
        // The first commit's compiled content (a_2 kind 3): title and message, the form, the actions
        a_2(spacing, model, secondaryActionLabel, titleText, bodyText, disableAutoDismissByTouchOutside, isLtr,
            stringResource(R.string.cancel), stringResource(R.string.confirm)).invoke(currentComposer, 0)
    }
}

/**
 * Maps each alert type to a title and message string resource and stacks them, centered, under the
 * matching icon. Both when expressions list every type, so adding a new type requires a branch in
 * each.
 */
@Composable
fun LoanRequestAlertTitleAndMessage(
    type: LoanRequestAlertType,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val title = when (type) {
        is LoanRequestAlertType.AddRequest -> stringResource(R.string.add_request_dialog_title)
        LoanRequestAlertType.ConnectionError -> stringResource(R.string.add_request_dialog_connection_error_title)
        LoanRequestAlertType.IsLoading -> stringResource(R.string.add_request_dialog_loading_title)
        LoanRequestAlertType.RequestedBefore -> stringResource(R.string.add_request_dialog_already_submitted_title)
        LoanRequestAlertType.RequestedSuccessfully -> stringResource(R.string.add_request_dialog_success_title)
    }
    val message = when (type) {
        is LoanRequestAlertType.AddRequest -> stringResource(R.string.add_request_dialog_message)
        LoanRequestAlertType.ConnectionError -> stringResource(R.string.add_request_dialog_connection_error_message)
        LoanRequestAlertType.IsLoading -> stringResource(R.string.add_request_dialog_loading_message)
        LoanRequestAlertType.RequestedBefore -> stringResource(R.string.add_request_dialog_already_submitted_message)
        LoanRequestAlertType.RequestedSuccessfully -> stringResource(R.string.add_request_dialog_success_message)
    }
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        LoanRequestAlertIcon(type)
        Spacer(modifier = Modifier.height(spacing.small.sdp))
        Text(
            text = title,
            color = colorScheme.onSurface,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(spacing.extraSmall.sdp))
        Text(
            text = message,
            color = colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}


@Composable
fun LoanRequestAlertIcon(
    type: LoanRequestAlertType,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val sizing = localSizing.current
    Box(
        modifier = Modifier.size((if(type== LoanRequestAlertType.RequestedBefore || type== LoanRequestAlertType.RequestedSuccessfully) 82 else 54).sdp),
        contentAlignment = Alignment.Center
    ) {
        // AddRequest and ConnectionError show a lettered badge in primary or error colors,
        // IsLoading shows the rotating arc, and both completed states share the Lottie check.
        when (type) {
            is LoanRequestAlertType.AddRequest -> LoanRequestAlertBadge(
                backgroundColor = colorScheme.primary.copy(alpha = 0.14f),
                contentColor = colorScheme.primary,
                text = "\u20ae"
            )
            LoanRequestAlertType.ConnectionError -> LoanRequestAlertBadge(
                backgroundColor = colorScheme.error.copy(alpha = 0.14f),
                contentColor = colorScheme.error,
                text = "!"
            )
            LoanRequestAlertType.IsLoading -> LoanRequestAlertLoadingSpinner(
                tint = colorScheme.primary,
                modifier = Modifier.size(52.sdp)
            )
            LoanRequestAlertType.RequestedBefore,LoanRequestAlertType.RequestedSuccessfully -> {
                LoanRequestAlertCheckAnimation()
            }
        }
    }
}


/**
 * Outlined text field with a fixed 52.sdp height, a 12.sdp rounded shape and the label drawn in
 * onSurfaceVariant.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoanRequestInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier
) {
    val sizing = localSizing.current
    val colorScheme = MaterialTheme.colorScheme
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.height(52.sdp),
        textStyle = MaterialTheme.typography.bodySmall.copy(color = colorScheme.onSurface),
        label = {
            Text(label, color = colorScheme.onSurfaceVariant)
        },
        shape = RoundedCornerShape(12.sdp)
    )
}


/**
 * Shows body in a vertically scrollable text area. A gradient strip over the top edge appears only
 * after scrolling down, and one over the bottom edge appears only while more content remains
 * below.
 */
@Composable
fun LoanRequestScrollableContainer(
    body: String,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val shape = RoundedCornerShape(15.sdp)
    val scrollState = rememberScrollState()
    // derivedStateOf turns each scroll offset into a boolean, so the container recomposes only
    // when a fade should appear or disappear, not on every scrolled pixel.
    val showTopFade = remember {
        derivedStateOf { scrollState.value > 0 }
    }
    val showBottomFade = remember {
        // When the text fits without scrolling, maxValue and value are both 0, so neither fade is
        // drawn.
        derivedStateOf { scrollState.value < scrollState.maxValue }
    }

    Surface(
        shape = shape,
        color = colorScheme.surfaceVariant.copy(alpha = 0.36f),
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.12f)),
        modifier = Modifier.fillMaxWidth()
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = body,
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(spacing.medium.sdp),
                color = colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            if (showTopFade.value) {
                LoanRequestAlertGradientBackground(
                    gradientEndColor = colorScheme.surface,
                    useFadeToTransparentOnTop = true,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(spacing.medium.sdp)
                )
            }
            if (showBottomFade.value) {
                LoanRequestAlertGradientBackground(
                    gradientEndColor = colorScheme.surface,
                    useFadeToTransparentOnTop = false,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(spacing.medium.sdp)
                )
            }
        }
    }
}


/**
 * Two full-width outlined text fields inside a tinted rounded panel. The first shows primaryLabel
 * and the second shows secondaryLabel, and every edit passes the new text to onPrimaryClick or
 * onSecondaryClick respectively.
 */
@Composable
fun LoanRequestAlertButtons(
    primaryLabel: String,
    secondaryLabel: String,
    onPrimaryClick: (String) -> Unit,
    onSecondaryClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val shape = RoundedCornerShape(15.sdp)
    Surface(
        shape = shape,
        color = colorScheme.surfaceVariant.copy(alpha = 0.30f),
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.12f)),
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
        ) {
            OutlinedTextField(
                value = primaryLabel,
                onValueChange = onPrimaryClick,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodySmall.copy(color = colorScheme.onSurface),
                shape = RoundedCornerShape(12.sdp)
            )
            OutlinedTextField(
                value = secondaryLabel,
                onValueChange = onSecondaryClick,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodySmall.copy(color = colorScheme.onSurface),
                shape = RoundedCornerShape(12.sdp)
            )
        }
    }
}

@Composable
fun LoanRequestAlertPreview() {
}

@Composable
fun LoanRequestLottieAnimation(
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val composition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.piggy_bank_anim)
    )
    // Loops forever, and with reverseOnRepeat each pass runs forward and then backward instead of
    // jumping back to the first frame.
    val progress = animateLottieCompositionAsState(
        composition =  composition.value,
        isPlaying = true,
        restartOnPlay = false,
        reverseOnRepeat = true,
        speed = 1f,
        iterations = LottieConstants.IterateForever
    )
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(min = 120.sdp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition = composition.value,
            progress = { progress.progress },
            modifier = Modifier.size(92.sdp),
            contentScale = ContentScale.FillWidth,
            clipToCompositionBounds = true
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        Text(
            text = stringResource(R.string.deposit_form_loading_lottie_text),
            color = colorScheme.onSurface,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun LoanRequestAlertChip(
    title: String,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val shape = RoundedCornerShape(15.sdp)
    // Fixed 48.sdp tall bar that centers title in primary color over a lightly tinted
    // primaryContainer background.
    Surface(
        modifier = Modifier.fillMaxWidth().height(48.sdp),
        shape = shape,
        color = colorScheme.primaryContainer.copy(alpha = 0.16f),
        tonalElevation = 1.sdp,
        border = BorderStroke(1.sdp, colorScheme.primary.copy(alpha = 0.18f)),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = spacing.medium.sdp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    color = colorScheme.primary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    )

}
@Composable
fun LoanRequestAlertOptionButton(
    label: String,
    isPrimary: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.sdp)
    // Primary buttons fade from full primary on the left to primary at 58% alpha on the right. The
    // other branch uses two identical colors, so it paints a flat surfaceVariant fill.
    val backgroundBrush = if (isPrimary) {
        Brush.horizontalGradient(
            colors = listOf(
                colorScheme.primary,
                colorScheme.primary.copy(alpha = 0.58f)
            )
        )
    } else {
        Brush.horizontalGradient(
            colors = listOf(
                colorScheme.surfaceVariant,
                colorScheme.surfaceVariant
            )
        )
    }
    val borderColor = if (isPrimary) {
        colorScheme.primary.copy(alpha = 0.32f)
    } else {
        colorScheme.outline.copy(alpha = 0.18f)
    }
    val textColor = if (isPrimary) colorScheme.onPrimary else colorScheme.onSurfaceVariant.copy(alpha = 0.72f)
    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(shape)
            .background(backgroundBrush)
            .border(1.sdp, borderColor, shape)
            .clickable(
                enabled = true,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = textColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
/**
 * Four evenly spaced vertical stops with alpha 1, 0.78, 0.42 and 0. The top variant is opaque at
 * its top edge and fades downward; the bottom variant is the reverse.
 */
@Composable
fun LoanRequestAlertGradientBackground(
    gradientEndColor: Color,
    useFadeToTransparentOnTop: Boolean,
    modifier: Modifier = Modifier
) {
    val gradientBrush = if (useFadeToTransparentOnTop) {
        Brush.verticalGradient(
            colors = listOf(
                gradientEndColor,
                gradientEndColor.copy(alpha = 0.78f),
                gradientEndColor.copy(alpha = 0.42f),
                Color.Transparent
            )
        )
    } else {
        Brush.verticalGradient(
            colors = listOf(
                Color.Transparent,
                gradientEndColor.copy(alpha = 0.42f),
                gradientEndColor.copy(alpha = 0.78f),
                gradientEndColor
            )
        )
    }
    Box(modifier = modifier.background(gradientBrush))
}

/**
 * Flat secondary button: surfaceVariant fill, a 22%-alpha outline and onSurface text, clipped to a
 * 12.sdp rounded shape so the touch ripple stays inside.
 */
@Composable
fun LoanRequestAlertTextButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.sdp)
    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(shape)
            .background(colorScheme.surfaceVariant)
            .border(1.sdp, colorScheme.outline.copy(alpha = 0.22f), shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
/**
 * 44.sdp circle filled with backgroundColor, outlined with contentColor at 28% alpha, and centered
 * text drawn in contentColor.
 */
@Composable
fun LoanRequestAlertBadge(
    backgroundColor: Color,
    contentColor: Color,
    text: String,
    modifier: Modifier = Modifier
) {
    val sizing = localSizing.current
    val shape = CircleShape
    Box(
        modifier = Modifier
            .size(44.sdp)
            .clip(shape)
            .background(backgroundColor)
            .border(1.sdp, contentColor.copy(alpha = 0.28f), shape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = contentColor,
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
@Composable
fun LoanRequestAlertLoadingSpinner(tint: Color, modifier: Modifier = Modifier) {
    val sizing = localSizing.current
    val transition = rememberInfiniteTransition(label = "loan_request_alert_dialog_loading_transition")
    // One full 360-degree turn every 1,100 ms with linear easing; Restart jumps from 360 back to
    // 0, which looks continuous for a circle.
    val angle = transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1_100, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "loan_request_alert_dialog_loading_rotation"
    )
    val strokeWidth = 4.sdp
    val ringSize = 12.sdp
    val ringStroke = 3.sdp
    Canvas(modifier = modifier) {
        // The static ring is 12.sdp across, with a 3.sdp stroke, centered in the canvas.
        drawCircle(
            color = tint,
            radius = ringSize.toPx() / 2,
            style = Stroke(width = ringStroke.toPx())
        )
        // rotate pivots around the canvas center. The 90-degree arc has no explicit size, so it
        // spans the canvas bounds (52.sdp at the call site) and circles outside the small ring.
        rotate(angle.value) {
            drawArc(
                color = tint,
                startAngle = 0f,
                sweepAngle = 90f,
                useCenter = false,
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
            )
        }
    }
}
@Composable
fun LoanRequestAlertCheckAnimation(modifier: Modifier = Modifier) {
    val sizing = localSizing.current
    val check= rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.check_done))
    // Plays once at double speed. restartOnPlay = false keeps it from replaying on recomposition,
    // so the check stays on its final frame.
    val checkProgress = animateLottieCompositionAsState(
        check.value,
        isPlaying = true,
        restartOnPlay = false,
        reverseOnRepeat = false,
        speed = 2f,
        iterations = 1
    )

    LottieAnimation(composition = check.value,
        progress = { checkProgress.progress },
        modifier=Modifier.scale(2f).size(150.sdp), contentScale = ContentScale.Fit, clipToCompositionBounds = true)
}
