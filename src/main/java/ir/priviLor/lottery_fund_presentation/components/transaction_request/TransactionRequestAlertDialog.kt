/*
 * Shows a modal payment-request dialog whose body and buttons change with the model's type. ASK
 * collects an amount and a receipt image, CONNECTION_ERROR shows a looping animation with a retry,
 * and SUCCESS shows a one-shot celebration with an OK button. TransactionRequestAlertDialog holds
 * the only mutable state, the picked bitmap and the typed text. It passes the same MutableState
 * objects down, so ImageCard and MessageCard write them and TransactionRequestActions reads their
 * current values to decide whether the main button is enabled. The dialog exists only while the
 * model is non-null, and back press, outside tap, the close mark and the cancel or back buttons
 * all call the model's onDismiss.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalFundCurrency
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.accentColor
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.components.alphaAnimation
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionRequestAlertModel
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionRequestAlertType
import ir.privilor.lottery_fund_presentation.util.isValidAmount

/**
 * Renders nothing when model is null; otherwise it opens a Dialog with the platform default width
 * turned off, so the inner Box can fill the window and catch outside taps itself.
 */
@Composable
fun TransactionRequestAlertDialog(model: TransactionRequestAlertModel?) {
    // Computed before the null check, so the animation value is tracked on every composition. Its
    // result drives the card's scale and alpha together; for example, 0.5 draws the card at half
    // size and half opacity.
    val safeAlertDialogAnimation = alphaAnimation(model != null)
    model?.let { safeModel ->
        val safeBitmap = remember { mutableStateOf<Bitmap?>(null) }
        val safeTextFieldValue = remember { mutableStateOf("") }
        // Two separate interaction sources are used with no indication, so neither the backdrop
        // nor the card shows a ripple when tapped.
        val outsideInteraction = remember { MutableInteractionSource() }
        val contentInteraction = remember { MutableInteractionSource() }
        Dialog(
            onDismissRequest = safeModel.onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            )
        ) {
            // Tapping outside the card dismisses; taps on the card itself are consumed
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = outsideInteraction,
                        indication = null,
                        onClick = safeModel.onDismiss,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The graphicsLayer comes before the no-op clickable, so the animated scale also
                // applies to the area that swallows taps on the card.
                TransactionRequestDialogContent(
                    model = safeModel,
                    bitmap = safeBitmap,
                    safeTextFieldValue = safeTextFieldValue,
                    modifier = Modifier
                        .graphicsLayer {
                            scaleX = safeAlertDialogAnimation
                            scaleY = safeAlertDialogAnimation
                            alpha = safeAlertDialogAnimation
                        }
                        .clickable(
                            interactionSource = contentInteraction,
                            indication = null,
                            onClick = {},
                        )
                )
            }
        }
    }
}
/**
 * Caps the card at 373.sdp and lets the Column scroll, so the tall ASK layout stays reachable on
 * short screens. The header, the type-specific middle and the action row always stack in that
 * order.
 */
@Composable
fun TransactionRequestDialogContent(
    model: TransactionRequestAlertModel,
    bitmap: MutableState<Bitmap?>,
    safeTextFieldValue: MutableState<String>,
    modifier: Modifier,
) {
    val alertDialogColorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val scrollState = rememberScrollState()
    Surface(
        modifier = modifier
            .fillMaxWidth(0.9f)
            .heightIn(max = 373.sdp),
        shape = RoundedCornerShape(18.sdp),
        color = alertDialogColorScheme.surface,
        border = BorderStroke(1.sdp, alertDialogColorScheme.outline.copy(alpha = 0.22f)),
        shadowElevation = 16.sdp,
        tonalElevation = 5.sdp
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(spacing.medium.sdp),
        ) {
            TransactionRequestHeader(
                type = model.type,
                onClose = model.onDismiss,
            )
            Spacer(Modifier.height(spacing.medium.sdp))
            when (model.type) {
                // Only ASK shows the input fields, and it gets the bitmap and text as MutableState
                // so its children can write them.
                TransactionRequestAlertType.ASK -> ReceiptContent(bitmap, safeTextFieldValue)
                TransactionRequestAlertType.CONNECTION_ERROR -> LoadingAnimation()
                TransactionRequestAlertType.SUCCESS -> CelebrationAnimation()
            }
            Spacer(Modifier.height(spacing.medium.sdp))
            // Reading .value here means a new pick or keystroke recomposes the actions, so the
            // main button's enabled state follows the input.
            TransactionRequestActions(
                model = model,
                bitmap = bitmap.value,
                infoText = safeTextFieldValue.value,
            )
        }
    }
}
/**
 * InfoCard and MessageCard share infoText, so InfoCard echoes whatever is typed into the field
 * below it. ImageCard writes its result straight into bitmap.
 */
@Composable
fun ReceiptContent(
    bitmap: MutableState<Bitmap?>,
    infoText: MutableState<String>,
    modifier: Modifier = Modifier,
) {
    val spacing = LocalSpacing.current
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        InfoCard(infoText.value)
        Spacer(
            Modifier
                .height(spacing.extraLarge.sdp)
        )
        // Passing null clears the image and brings the selector back.
        ImageCard(bitmap.value, function = {
            bitmap.value = it
        })
        Spacer(Modifier.height(spacing.extraLarge.sdp))
        MessageCard(infoText)
    }
}
/**
 * Loops the loading Lottie forever; reverseOnRepeat makes each cycle run forward and then
 * backward. An error-tinted connection-failed message sits below it.
 */
@Composable
fun LoadingAnimation(modifier: Modifier = Modifier) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val alertDialogColorScheme = MaterialTheme.colorScheme
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.ic_loading)
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        restartOnPlay = false,
        reverseOnRepeat = true,
        speed = 1f,
        iterations = LottieConstants.IterateForever,
    )
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(112.sdp),
            contentScale = ContentScale.FillWidth
        )
        Spacer(Modifier.height(spacing.medium.sdp))
        Surface(
            modifier = Modifier.fillMaxWidth(1f),
            shape = RoundedCornerShape(16.sdp),
            color = alertDialogColorScheme.error.copy(alpha = 0.1f),
            border = BorderStroke(1.sdp, alertDialogColorScheme.error.copy(alpha = 0.2f)),
        ) {
            Text(
                text = stringResource(R.string.label_connection_failed),
                modifier = Modifier.padding(spacing.medium.sdp),
                color = alertDialogColorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
/**
 * Plays the celebration Lottie a single time at three times normal speed, so it ends in a third of
 * its own length and does not repeat.
 */
@Composable
fun CelebrationAnimation(modifier: Modifier = Modifier) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val alertDialogColorScheme = MaterialTheme.colorScheme
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.ic_celebration)
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        restartOnPlay = false,
        reverseOnRepeat = false,
        speed = 3f,
        iterations = 1,
    )
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // scale(2f) doubles only the drawing, not the measured size. The animation still takes
        // 112.sdp in layout but is drawn about 224.sdp wide, spilling over the spacer and its
        // neighbours.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(112.sdp).scale(2f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(Modifier.height(spacing.medium.sdp))
        // The success message is tinted with accentColor instead of a MaterialTheme colour role,
        // matching the header badge for SUCCESS.
        Surface(
            modifier = Modifier.fillMaxWidth(1f),
            shape = RoundedCornerShape(16.sdp),
            color = accentColor.copy(alpha = 0.12f),
            border = BorderStroke(1.sdp, accentColor.copy(alpha = 0.22f)),
        ) {
            Text(
                text = stringResource(R.string.label_successful),
                modifier = Modifier.padding(spacing.medium.sdp),
                color = alertDialogColorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
/**
 * Draws a pill-shaped label: a 100.sdp corner radius is larger than half of a one-line height, so
 * both ends come out fully round. The text is kept to one ellipsized line.
 */
@Composable
fun StatusBadge(
    text: String,
    modifier: Modifier = Modifier,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val alertDialogColorScheme = MaterialTheme.colorScheme

    // Clipping first cuts the RectangleShape background to the pill, and the border gets the same
    // rounded shape so its stroke follows that outline.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(100.sdp))
            .background(alertDialogColorScheme.primary.copy(alpha = 0.11f), RectangleShape)
            .border(
                width = 1.sdp,
                color = alertDialogColorScheme.primary.copy(alpha = 0.18f),
                shape = RoundedCornerShape(100.sdp)
            ).padding(horizontal = spacing.medium.sdp, vertical = spacing.tiny.sdp),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.material3.Text(
            text = text,
            style = MaterialTheme.typography.labelMedium,
            color = alertDialogColorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
/**
 * Picks the buttons by type; cancel and back only call onDismiss. The main button is enabled only
 * while the text passes isValidAmount for the current fund currency and no request is loading.
 */
@Composable
fun TransactionRequestActions(
    model: TransactionRequestAlertModel,
    bitmap: Bitmap?,
    infoText: String,
    modifier: Modifier = Modifier,
) {
    val spacing = LocalSpacing.current
    val currency = LocalFundCurrency.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
    ) {
        when (model.type) {
            TransactionRequestAlertType.CONNECTION_ERROR -> {
                OutlinedTextButton(
                    text = stringResource(R.string.label_back),
                    onClick = model.onDismiss,
                    modifier = Modifier.weight(1f),
                )
                // Retry does not need a bitmap. Its click builds DismissLambda from the current
                // text, currency, model and bitmap with a trailing 1 and invokes it at once.
                GradientButton(
                    text = stringResource(R.string.label_try_again),
                    enabled = isValidAmount(infoText, LocalFundCurrency.current) && model.isLoading.not(),
                    isLoading = model.isLoading,
                    onClick = { DismissLambda(infoText, currency, model, bitmap, 1).invoke() },
                    modifier = Modifier.weight(1f),
                )
            }
            // Uses the same pair as the error case, with cancel and confirm labels and a trailing
            // 0 passed to DismissLambda. Confirm also needs a bitmap: with valid text and a picked
            // image but isLoading true, it stays disabled.
            TransactionRequestAlertType.ASK -> {
                OutlinedTextButton(
                    text = stringResource(R.string.label_cancel),
                    onClick = model.onDismiss,
                    modifier = Modifier.weight(1f),
                )
                // Sending needs an attached receipt image and a valid amount
                GradientButton(
                    text = stringResource(R.string.label_confirm_and_send),
                    enabled = bitmap != null &&
                        isValidAmount(infoText, LocalFundCurrency.current) &&
                        model.isLoading.not(),
                    isLoading = model.isLoading,
                    onClick = { DismissLambda(infoText, currency, model, bitmap, 0).invoke() },
                    modifier = Modifier.weight(1f),
                )
            }
            // Success has one full-width OK button that is always enabled and only dismisses.
            TransactionRequestAlertType.SUCCESS -> {
                GradientButton(
                    text = stringResource(R.string.label_ok),
                    enabled = true,
                    isLoading = false,
                    onClick = model.onDismiss,
                    modifier = Modifier.fillMaxWidth(1f),
                )
            }
        }

    }
}
/**
 * Lays out a 42.sdp round icon badge, a fixed title with a subtitle chosen by type, and a 36.sdp
 * close mark that calls onClose. The text column has weight 1f, so long text ellipsizes instead of
 * pushing the close mark out.
 */
@Composable
fun TransactionRequestHeader(
    type: TransactionRequestAlertType,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val alertDialogColorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    // SUCCESS has no drawable and is shown as a check-mark glyph below instead, so icon is null
    // only for that type.
    val icon = when (type) {
        TransactionRequestAlertType.ASK -> painterResource(R.drawable.ic_notify_fill_record)
        TransactionRequestAlertType.CONNECTION_ERROR -> painterResource(R.drawable.err_icon)
        TransactionRequestAlertType.SUCCESS -> null
    }
    Row(
        modifier = modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.size(42.sdp)
                .clip(CircleShape)
                .background(
                    color = when (type) {
                        // Fill and border tints are paired for each type, with the border a little
                        // stronger; for example, ASK uses primary at 0.13 for the fill and 0.24
                        // for the border.
                        TransactionRequestAlertType.CONNECTION_ERROR -> alertDialogColorScheme.error.copy(alpha = 0.12f)
                        TransactionRequestAlertType.SUCCESS -> accentColor.copy(alpha = 0.16f)
                        TransactionRequestAlertType.ASK -> alertDialogColorScheme.primary.copy(alpha = 0.13f)
                    },
                    shape = RectangleShape,
                )
                .border(
                    width = 1.sdp,
                    color = when (type) {
                        TransactionRequestAlertType.CONNECTION_ERROR -> alertDialogColorScheme.error.copy(alpha = 0.22f)
                        TransactionRequestAlertType.SUCCESS -> accentColor.copy(alpha = 0.28f)
                        TransactionRequestAlertType.ASK -> alertDialogColorScheme.primary.copy(alpha = 0.24f)
                    },
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            if (type == TransactionRequestAlertType.SUCCESS) {
                androidx.compose.material3.Text(
                    text = "\u2713",
                    color = accentColor,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            } else if (icon != null) {
                // The tint follows the type: error for CONNECTION_ERROR and primary for ASK. The
                // 22.sdp icon sits centred in the 42.sdp circle.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = if (type == TransactionRequestAlertType.CONNECTION_ERROR) {
                        alertDialogColorScheme.error
                    } else {
                        alertDialogColorScheme.primary
                    },
                    modifier = Modifier.size(22.sdp),
                )
            }
        }
        Spacer(Modifier.width(spacing.small.sdp))
        Column(
            modifier = Modifier.weight(1f),
        ) {
            androidx.compose.material3.Text(
                text = stringResource(R.string.label_payment_request),
                style = MaterialTheme.typography.bodyMedium,
                color = alertDialogColorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(spacing.extraSmall.sdp))
            // The subtitle reuses the body's strings for the error and success cases and wraps to
            // at most three lines.
            androidx.compose.material3.Text(
                text = when (type) {
                    TransactionRequestAlertType.ASK -> stringResource(R.string.title_transaction_creation)
                    TransactionRequestAlertType.CONNECTION_ERROR -> stringResource(R.string.label_connection_failed)
                    TransactionRequestAlertType.SUCCESS -> stringResource(R.string.label_successful)
                },
                style = MaterialTheme.typography.labelLarge,
                color = alertDialogColorScheme.onSurfaceVariant,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(Modifier.width(spacing.medium.sdp))
        // The clickable comes after the clip, so the tap area and ripple are round and 36.sdp
        // across.
        Box(
            modifier = Modifier.size(36.sdp)
                .clip(CircleShape)
                .background(alertDialogColorScheme.surfaceVariant.copy(alpha = 0.62f), RectangleShape)
                .clickable(onClick = onClose),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "\u00d7",
                color = alertDialogColorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
            )
        }
    }
}
/**
 * A 39.sdp-tall box with 12.sdp corners, the same size as GradientButton so the two line up in a
 * Row; it is always clickable.
 */
@Composable
fun OutlinedTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val alertDialogColorScheme = MaterialTheme.colorScheme
    val sizing = LocalSizing.current
    val shape = RoundedCornerShape(12.sdp)
    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(shape)
            .background(
                color = alertDialogColorScheme.surfaceVariant.copy(alpha = 0.72f),
                shape = RectangleShape
            )
            .border(
                width = 1.sdp,
                color = alertDialogColorScheme.outline.copy(alpha = 0.2f),
                shape = shape
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = alertDialogColorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
/**
 * enabled picks the gradient, border and text colours, but clicking also requires not loading, so
 * a loading button ignores taps whatever enabled says.
 */
@Composable
fun GradientButton(
    text: String,
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val alertDialogColorScheme = MaterialTheme.colorScheme
    val sizing = LocalSizing.current
    val shape = RoundedCornerShape(12.sdp)
    // When enabled, the brush is a two-stop gradient from full primary to primary at 0.64 alpha.
    // The disabled brush repeats one colour, which gives a flat fill.
    val buttonBrush = if (enabled) {
        Brush.horizontalGradient(
            listOf(
                alertDialogColorScheme.primary,
                alertDialogColorScheme.primary.copy(alpha = 0.64f),
            )
        )
    } else {
        Brush.horizontalGradient(
            listOf(
                alertDialogColorScheme.surfaceVariant,
                alertDialogColorScheme.surfaceVariant,
            )
        )
    }
    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(shape)
            .background(
                brush = buttonBrush,
                shape = RectangleShape
            )
            .border(
                width = 1.sdp,
                color = if (enabled) {
                    alertDialogColorScheme.primary.copy(alpha = 0.3f)
                } else {
                    alertDialogColorScheme.outline.copy(alpha = 0.16f)
                },
                shape = shape
            )
            .clickable(
                enabled = enabled && !isLoading,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // While loading, a spinner of size sizing.progressIndicatorSize replaces the label and is
        // coloured onPrimary whether or not the button is enabled.
        if (isLoading) {
            val size = sizing.progressIndicatorSize.sdp
            CircularProgressIndicator(
                modifier = Modifier.size(size),
                color = alertDialogColorScheme.onPrimary,
                strokeWidth = 2.sdp,
            )
        } else {
            Text(
                text = text,
                color = if (enabled) {
                    alertDialogColorScheme.onPrimary
                } else {
                    alertDialogColorScheme.onSurfaceVariant.copy(alpha = 0.74f)
                },
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
/**
 * Shows infoText in a primary-tinted card. Inside ReceiptContent it gets the live field text, so
 * it changes with each keystroke and is empty before any typing.
 */
@Composable
fun InfoCard(
    infoText: String,
    modifier: Modifier = Modifier,
) {
    val alertDialogColorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val shape = RoundedCornerShape(16.sdp)
    Surface(
        modifier = modifier.fillMaxWidth(1f),
        shape = shape,
        color = alertDialogColorScheme.primaryContainer.copy(alpha = 0.18f),
        border = BorderStroke(1.sdp, alertDialogColorScheme.primary.copy(alpha = 0.18f)),
    ) {
        Text(
            text = infoText,
            modifier = Modifier.padding(spacing.medium.sdp),
            color = alertDialogColorScheme.primary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
/**
 * A single-line numeric field that writes every edit into the shared state without filtering; the
 * amount is checked only by isValidAmount where the buttons are built.
 */
@Composable
fun MessageCard(
    infoText: MutableState<String>,
    modifier: Modifier = Modifier,
) {
    val alertDialogColorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val currency = LocalFundCurrency.current
    val shape = RoundedCornerShape(16.sdp)
    Surface(
        modifier = modifier
            .fillMaxWidth(1f),
        shape = shape,
        color = alertDialogColorScheme.surfaceVariant.copy(alpha = 0.38f),
        border = BorderStroke(1.sdp, alertDialogColorScheme.outline.copy(alpha = 0.14f)),
    ) {
        // Done hides the soft keyboard when a controller exists and clears focus, so the field
        // loses its cursor.
        OutlinedTextField(
            value = infoText.value,
            onValueChange = { newValue -> infoText.value = newValue },
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = alertDialogColorScheme.onSurface),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
            ),
        )
    }
}
/**
 * Shows the picked image, which reports null when tapped so it can be removed, or the selector
 * when no image is set. The function parameter is the only path for both, so the caller decides
 * where the bitmap is stored.
 */
@Composable
fun ImageCard(
    bitmap: Bitmap?,
    function: (Bitmap?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val alertDialogColorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    Surface(
        modifier = modifier
            .fillMaxWidth(1f),
        shape = RoundedCornerShape(16.sdp),
        color = alertDialogColorScheme.surfaceVariant.copy(alpha = 0.38f),
        border = BorderStroke(1.sdp, alertDialogColorScheme.outline.copy(alpha = 0.14f)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            contentAlignment = Alignment.Center,
        ) {
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { function(null) },
                )
            } else {
                // The selector always gets null as its current bitmap, since this branch runs only
                // when no image is picked.
                TransactionImageSelector(null, Modifier.fillMaxWidth(), function)
            }
        }
    }
}

/** The receipt's image picker of the request dialog (RetryCardContent kind 1 restarts it). */
@Composable
fun TransactionImageSelector(bitmap: Bitmap?, modifier: Modifier, onResult: (Bitmap?) -> Unit) {
    // Forwards all three arguments to ImageSelector unchanged.
    ImageSelector(bitmap, modifier, onResult)
}
