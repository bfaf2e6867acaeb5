/*
 * Shows a modal dialog where the user enters an amount, toggles two options and starts a draw,
 * which plays a looping Lottie animation before the result is handed back to the caller.
 * LotteryAlertDialog holds all dialog state in remembered values keyed on isVisible. The other
 * composables hold no state of their own and only get values and callbacks from it. Control goes
 * from the confirm button to onLotteryStart or onRetry, through a fixed five-second animation
 * window, and then waits on drawState.status before calling onResultReady. Every dismiss path runs
 * through one guard that ignores it while the draw is busy.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.LocalFundCurrency
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.model.money.FundMoney
import ir.privilor.core_ui.model.money.FundMoneyPurpose
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryDrawState
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryDrawStatus
import ir.privilor.lottery_fund_presentation.util.isMoneyInputWithinLimits
import ir.privilor.lottery_fund_presentation.util.parseMoneyInputToAtomic
import kotlinx.coroutines.delay

/**
 * Splits the row into two equal-width buttons. The confirm button does two jobs: when
 * isSubscriptionRequired is true it is enabled whatever isConfirmEnabled says, shows a fixed label
 * and calls onSubscriptionClick. Otherwise it follows isConfirmEnabled and calls onConfirm.
 */
@Composable
fun LotteryActionButtons(
    isLoading: Boolean,
    isConfirmEnabled: Boolean,
    isSubscriptionRequired: Boolean,
    confirmText: String,
    onCancel: () -> Unit,
    onSubscriptionClick: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cancel button is disabled only while isLoading, and its text is dimmed in the same
        // case so the look matches the click state.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(39.sdp)
                .clip(RoundedCornerShape(12.sdp))
                .background(colorScheme.surfaceVariant.copy(alpha = 0.72f))
                .border(
                    1.sdp,
                    colorScheme.outline.copy(alpha = 0.2f),
                    RoundedCornerShape(12.sdp)
                )
                .clickable(
                    enabled = !isLoading,
                    onClick = onCancel
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(2131755197),
                color = if (isLoading) colorScheme.onSurfaceVariant.copy(alpha = 0.45f) else colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // The muted fill and border use the same condition that disables the click (both flags
        // false), so the button never looks enabled while ignoring taps, or the reverse.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(39.sdp)
                .clip(RoundedCornerShape(12.sdp))
                .background(color = if (!isConfirmEnabled && !isSubscriptionRequired) colorScheme.surfaceVariant else colorScheme.primary)
                .border(
                    1.sdp,
                    if (!isConfirmEnabled && !isSubscriptionRequired) colorScheme.outline.copy(alpha = 0.18f) else colorScheme.primary.copy(alpha = 0.3f),
                    RoundedCornerShape(12.sdp)
                )
                .clickable(
                    enabled = isConfirmEnabled || isSubscriptionRequired,
                    onClick = if (isSubscriptionRequired) onSubscriptionClick else onConfirm
                ),
            contentAlignment = Alignment.Center
        ) {
            // isLoading only swaps the label for a spinner and does not block clicks; whether the
            // button can be clicked still depends only on isConfirmEnabled and
            // isSubscriptionRequired.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(sizing.iconSmall.sdp),
                    color = colorScheme.onPrimary,
                    strokeWidth = 2.sdp
                )
            } else {
                // While a subscription is required, the fixed resource label replaces confirmText,
                // to match the callback chosen above.
                Text(
                    text = if (isSubscriptionRequired) stringResource(2131757021) else confirmText,
                    color = if (!isConfirmEnabled && !isSubscriptionRequired) colorScheme.onSurfaceVariant.copy(alpha = 0.7f) else colorScheme.onPrimary,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * onLotteryStart receives, in this order, the amount in atomic units, the fair flag, the credit
 * flag and drawCount. onResultReady fires once per started draw, after both the animation window
 * has ended and drawState reports SUCCESS.
 */
@Composable
fun LotteryAlertDialog(
    status: ServiceStatus?,
    isVisible: Boolean,
    title: String,
    description: String,
    label: String,
    errorText: String,
    fairFilterText: String,
    creditFilterText: String,
    confirmButtonText: String,
    drawCount: Int,
    balance: Long,
    initialAmount: Long,
    onGetServices: () -> Unit,
    onSubscriptionRequired: () -> Unit,
    onDismissRequest: () -> Unit,
    drawState: LotteryDrawState,
    onLotteryStart: (Long, Boolean, Boolean, Int) -> Unit,
    onRetry: () -> Unit,
    onResultReady: () -> Unit
) {
    val drawStatus = drawState.status
    // The one composition is shared by the progress driver below and by LottieSurface, so both
    // show the same loaded animation; its value is null until loading finishes.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131689475))

    // Keying on isVisible throws away this state whenever the caller hides or shows the dialog, so
    // each opening starts with fair on, credit off, an empty amount and no draw in progress.
    val isFairSelected = remember(isVisible) { mutableStateOf(true) }
    val isCreditSelected = remember(isVisible) { mutableStateOf(false) }
    val isAnimationPlaying = remember(isVisible) { mutableStateOf(false) }
    val isAnimationFinished = remember(isVisible) { mutableStateOf(false) }
    val isDrawStarted = remember(isVisible) { mutableStateOf(false) }
    val amountText = remember(isVisible) { mutableStateOf("") }
    // Also keyed on drawCount, so this resets to true whenever the caller passes a different
    // count.
    val showFilters = remember(isVisible, drawCount) { mutableStateOf(true) }
    // Makes sure onGetServices is called at most once per visible session, even though status may
    // stay null across many recompositions.
    val servicesRequested = remember(isVisible) { mutableStateOf(false) }

    val isNonPersianLocale = stringResource(2131756683) != "\u067e\u0627\u0631\u0633\u06cc"
    val currency = LocalFundCurrency.current
    // This single value drives both scale and alpha of the dialog card in graphicsLayer below.
    val appearance = alertAnimation(isVisible)

    // Prefill the amount field with the initial amount when the dialog opens empty
    LaunchedEffect(isVisible, initialAmount) {
        // The blank check keeps text the user already typed from being overwritten if
        // initialAmount changes while the dialog is open; zero or negative amounts never prefill.
        if (isVisible && amountText.value.isBlank() && initialAmount > 0L) {
            amountText.value = FundMoney.toEditableValue(initialAmount, currency)
        }
    }

    // The draw animation runs for a fixed time before the result may be shown
    LaunchedEffect(isAnimationPlaying.value) {
        // The effect is keyed on this flag, so when the flag is cleared early (the ERROR branch
        // below) the effect restarts and cancels the pending delay, and the timer cannot later
        // mark the animation as finished.
        if (isAnimationPlaying.value) {
            delay(5000L)
            isAnimationPlaying.value = false
            isAnimationFinished.value = true
        }
    }

    // Keyed on status and both flags, so the check reruns whenever the result arrives or the timer
    // ends, whichever comes later. Example: SUCCESS at 2 s and timer end at 5 s gives
    // onResultReady at 5 s; SUCCESS at 7 s gives it at 7 s.
    LaunchedEffect(drawStatus, isAnimationFinished.value, isDrawStarted.value) {
        when (drawState.status) {
            LotteryDrawStatus.SUCCESS -> if (isDrawStarted.value && isAnimationFinished.value) {
                // Clearing isDrawStarted before the callback stops a later rerun with the same
                // SUCCESS status from calling onResultReady twice. It also returns the dialog to
                // the input stage and drops isBusy.
                isDrawStarted.value = false
                onResultReady()
            }

            // On error the animation stops at once and is marked finished. That makes
            // showDrawError true and isBusy false, so the confirm button turns into a retry and
            // the dialog can be dismissed again.
            LotteryDrawStatus.ERROR -> if (isDrawStarted.value) {
                isAnimationPlaying.value = false
                isAnimationFinished.value = true
            }

            else -> Unit
        }
    }

    // While playing, the animation loops forever and reverses on each repeat. restartOnPlay =
    // false means a restarted play (on retry) continues from the current progress instead of
    // jumping back to frame zero.
    val animationState = animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = isAnimationPlaying.value,
        restartOnPlay = false,
        reverseOnRepeat = true,
        speed = 1f,
        iterations = LottieConstants.IterateForever
    )

    if (isVisible) {
        val spacing = LocalSpacing.current
        val sizing = LocalSizing.current
        val colorScheme = MaterialTheme.colorScheme
        val focusManager = LocalFocusManager.current
        // Caps the card at 90% of the screen height before sdp scaling; for example, 800 dp gives
        // 720, then 720.sdp.
        val maxDialogHeight = (LocalConfiguration.current.screenHeightDp * 0.9f).toInt().sdp
        // Two separate interaction sources with no indication let the outside area and the card
        // take taps without showing a ripple.
        val outsideInteractionSource = remember { MutableInteractionSource() }
        val contentInteractionSource = remember { MutableInteractionSource() }

        // Validity uses the LOAN limits for the current currency; the same flag gates the confirm
        // button.
        val isAmountValid = isMoneyInputWithinLimits(amountText.value, currency, purpose = FundMoneyPurpose.LOAN)
        // An empty field is never flagged as an error; only non-blank text outside the limits
        // shows errorText.
        val showAmountError = amountText.value.isNotBlank() && !isAmountValid
        // Unparseable text becomes 0; confirm is enabled only for non-blank valid input, which is
        // what the start path below relies on.
        val amountAtomic = parseMoneyInputToAtomic(amountText.value, currency, currency.maxAtomic) ?: 0L
        // The spinner appears only when the five-second animation has ended but the server is
        // still SUBMITTING, that is, when the request takes longer than the animation.
        val isSubmitting = isDrawStarted.value && isAnimationFinished.value &&
            drawStatus == LotteryDrawStatus.SUBMITTING
        val showDrawError = isDrawStarted.value && drawStatus == LotteryDrawStatus.ERROR
        // Busy covers three cases after a start: the animation is playing, the request is
        // submitting, or SUCCESS arrived but the result effect has not yet cleared isDrawStarted.
        // An error is not busy, so the user can leave or retry.
        val isBusy = isDrawStarted.value && (isAnimationPlaying.value ||
            drawStatus == LotteryDrawStatus.SUBMITTING || drawStatus == LotteryDrawStatus.SUCCESS)
        // Before a draw starts, the amount and option inputs are shown; after it starts, they are
        // replaced by the animation.
        val isInputStage = !isDrawStarted.value

        // Every close path (system back, outside tap, header close, cancel) calls this guard, so a
        // close request during a busy draw is ignored. It resets the local fields before telling
        // the caller, so a dialog that stays visible reopens its input stage clean.
        val dismissDialog: () -> Unit = {
            if (!isBusy) {
                amountText.value = ""
                isFairSelected.value = true
                isCreditSelected.value = false
                isAnimationPlaying.value = false
                isAnimationFinished.value = false
                isDrawStarted.value = false
                onDismissRequest()
            }
        }

        // Turning off the platform width lets the card span the screen minus its own horizontal
        // padding.
        Dialog(
            onDismissRequest = dismissDialog,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Runs when the dialog content enters composition and again on each status change; it
            // asks for services only while status is null and only once, thanks to
            // servicesRequested.
            LaunchedEffect(status) {
                if (status == null && !servicesRequested.value) {
                    servicesRequested.value = true
                    onGetServices()
                }
            }
            // This full-size box stands for the area outside the card: a tap there dismisses the
            // dialog unless it is busy.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = outsideInteractionSource,
                        indication = null,
                        enabled = !isBusy,
                        onClick = dismissDialog
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Modifier order matters here. graphicsLayer applies the appear animation to the
                // whole card, and the card's own clickable takes taps so they don't reach the
                // outside box and dismiss. That clickable also clears focus to hide the keyboard,
                // and verticalScroll sits inside the height cap so long content scrolls.
                Column(
                    modifier = Modifier
                        .padding(horizontal = spacing.medium.sdp)
                        .graphicsLayer {
                            scaleX = appearance
                            scaleY = appearance
                            alpha = appearance
                        }
                        .fillMaxWidth()
                        .heightIn(max = maxDialogHeight)
                        .clip(RoundedCornerShape(16.sdp))
                        .background(colorScheme.surface)
                        .clickable(
                            interactionSource = contentInteractionSource,
                            indication = null,
                            onClick = { focusManager.clearFocus() }
                        )
                        .verticalScroll(rememberScrollState())
                        .padding(spacing.medium.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
                ) {
                    // The header gets isBusy so its close button is disabled whenever
                    // dismissDialog would ignore the tap anyway.
                    LotteryDialogHeader(
                        title = title,
                        subtitle = description,
                        isBusy = isBusy,
                        onDismiss = dismissDialog
                    )
                    if (isInputStage) {
                        // While no service status exists, a hint is shown; it switches to a
                        // spinner once services have been requested.
                        if (status == null) {
                            HintSurface(isLoading = servicesRequested.value)
                        }
                        // The field is editable only while the dialog is not busy.
                        LotteryAmountInput(
                            value = amountText.value,
                            onValueChange = { amountText.value = it },
                            label = label,
                            errorText = errorText,
                            isError = showAmountError,
                            enabled = !isBusy,
                            onDone = { focusManager.clearFocus() }
                        )
                        if (showFilters.value) {
                            // The two options toggle on their own, so fair and credit can both be
                            // on, both off, or either one; the current pair is passed unchanged to
                            // onLotteryStart.
                            ContentSurface(
                                fairText = fairFilterText,
                                creditText = creditFilterText,
                                isFairSelected = isFairSelected.value,
                                isCreditSelected = isCreditSelected.value,
                                note = label,
                                enabled = !isBusy,
                                onFairClick = { isFairSelected.value = !isFairSelected.value },
                                onCreditClick = { isCreditSelected.value = !isCreditSelected.value }
                            )
                        }
                    } else {
                        // In the draw stage the animation is driven from the shared progress
                        // state, not by LottieAnimation's own clock, so it pauses in place when
                        // playing stops.
                        LottieSurface(
                            isPlaying = isAnimationPlaying.value,
                            progress = animationState.progress,
                            composition = composition.value
                        )
                        // With showGenericMessage false, errorText is shown unless it is blank, in
                        // which case InfoSurface falls back to its generic message.
                        if (showDrawError) {
                            InfoSurface(showGenericMessage = false, message = errorText)
                        }
                    }
                    // Confirm is enabled for a retry after an error, or in the input stage for
                    // non-blank valid input. A null status makes the button a subscription prompt
                    // instead, whatever those conditions say.
                    LotteryActionButtons(
                        isLoading = isSubmitting,
                        isConfirmEnabled = showDrawError ||
                            (isInputStage && amountText.value.isNotBlank() && isAmountValid),
                        isSubscriptionRequired = status == null,
                        confirmText = confirmButtonText,
                        onCancel = dismissDialog,
                        onSubscriptionClick = onSubscriptionRequired,
                        onConfirm = {
                            focusManager.clearFocus()
                            isAnimationFinished.value = false
                            isAnimationPlaying.value = true
                            if (showDrawError) {
                                // A retry restarts the animation window (finished was cleared and
                                // playing set above) but keeps isDrawStarted true and sends no
                                // amount again; onRetry must reuse the earlier request.
                                onRetry()
                            } else {
                                // Setting isDrawStarted switches the body to the animation stage
                                // and arms the result effect, before the caller is told to start.
                                isDrawStarted.value = true
                                onLotteryStart(amountAtomic, isFairSelected.value, isCreditSelected.value, drawCount)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * A close button in the header that is disabled and dimmed while busy. The title is kept to one
 * line with an ellipsis, and the subtitle wraps freely under it.
 */
@Composable
internal fun LotteryDialogHeader(
    title: String,
    subtitle: String,
    isBusy: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(42.sdp)
                .clip(CircleShape)
                .background(colorScheme.primary.copy(alpha = 0.14f))
                .border(1.sdp, colorScheme.primary.copy(alpha = 0.22f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(28.sdp),
                painter = painterResource(R.drawable.ic_lottery_2),
                contentDescription = null,
                tint = colorScheme.primary
            )
        }
        Spacer(modifier = Modifier.width(spacing.small.sdp))
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                color = colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(spacing.extraSmall.sdp))
            Text(
                text = subtitle,
                color = colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.width(spacing.small.sdp))
        Box(
            modifier = Modifier
                .size(36.sdp)
                .clip(CircleShape)
                .background(colorScheme.surfaceVariant.copy(alpha = 0.7f))
                .clickable(
                    enabled = !isBusy,
                    onClick = onDismiss
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                modifier = Modifier.size(20.sdp),
                contentDescription = null,
                tint = if (isBusy) colorScheme.onSurfaceVariant.copy(alpha = 0.45f) else colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * An amount field that holds no state itself: the caller owns the text and validation. The number
 * keyboard only shapes the on-screen keyboard and does not filter pasted text, so isError must
 * come from the caller's own check. The error line is added below the field only while isError is
 * true.
 */
@Composable
internal fun LotteryAmountInput(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    errorText: String,
    isError: Boolean,
    enabled: Boolean,
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = colorScheme.surfaceVariant.copy(alpha = 0.28f),
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.12f))
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
        ) {
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                label = { Text(text = label, style = MaterialTheme.typography.bodySmall) },
                isError = isError,
                singleLine = true,
                shape = RoundedCornerShape(12.sdp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { onDone() })
            )
            if (isError) {
                Text(
                    text = errorText,
                    color = colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * The caller's message wins only when showGenericMessage is false and the message is not blank;
 * for example, (false, "") and (true, "x") both show the generic resource string.
 */
@Composable
internal fun InfoSurface(
    showGenericMessage: Boolean,
    message: String,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val genericMessage = stringResource(2131755413)
    val shownMessage = if (!showGenericMessage && message.isNotBlank()) message else genericMessage
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = colorScheme.errorContainer.copy(alpha = 0.22f),
        border = BorderStroke(1.sdp, colorScheme.error.copy(alpha = 0.22f))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp)
        ) {
            Icon(
                modifier = Modifier.size(18.sdp),
                imageVector = Icons.Filled.Info,
                contentDescription = null,
                tint = colorScheme.error
            )
            Text(
                text = shownMessage,
                color = colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * clip comes before clickable so the ripple follows the rounded shape. When selected, the chip
 * shows a check icon and uses primary colors for text and border.
 */
@Composable
internal fun SelectableChip(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.sdp))
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        shape = RoundedCornerShape(12.sdp),
        color = if (selected) colorScheme.primaryContainer.copy(alpha = 0.22f) else colorScheme.surface.copy(alpha = 0.64f),
        border = BorderStroke(
            1.sdp,
            if (selected) colorScheme.primary.copy(alpha = 0.28f) else colorScheme.outline.copy(alpha = 0.14f)
        )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
            horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (selected) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    modifier = Modifier.size(sizing.iconSmall.sdp),
                    contentDescription = null,
                    tint = colorScheme.primary
                )
            }
            Text(
                text = text,
                color = if (selected) colorScheme.primary else colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Stacks the two option chips, each with its own callback, so selection logic stays with the
 * caller. The note is drawn only when it is non-blank; in the dialog it is the same label as the
 * amount field.
 */
@Composable
internal fun ContentSurface(
    fairText: String,
    creditText: String,
    isFairSelected: Boolean,
    isCreditSelected: Boolean,
    note: String,
    enabled: Boolean,
    onFairClick: () -> Unit,
    onCreditClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = colorScheme.surfaceVariant.copy(alpha = 0.24f),
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.12f))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
        ) {
            SelectableChip(
                text = fairText,
                selected = isFairSelected,
                enabled = enabled,
                onClick = onFairClick
            )
            SelectableChip(
                text = creditText,
                selected = isCreditSelected,
                enabled = enabled,
                onClick = onCreditClick
            )
            if (note.isNotBlank()) {
                Text(
                    text = note,
                    color = colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Shows a spinner while isLoading and an info icon otherwise; no text is drawn in either case.
 */
@Composable
internal fun HintSurface(
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = colorScheme.primaryContainer.copy(alpha = 0.18f),
        border = BorderStroke(1.sdp, colorScheme.primary.copy(alpha = 0.18f))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp)
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(sizing.iconSmall.sdp),
                    color = colorScheme.primary,
                    strokeWidth = 2.sdp
                )
            } else {
                Icon(
                    modifier = Modifier.size(sizing.iconSmall.sdp),
                    imageVector = Icons.Filled.Info,
                    contentDescription = null,
                    tint = colorScheme.primary
                )
            }
        }
    }
}

/**
 * Progress goes in as a lambda over a plain Float, so the animation frame follows whatever value
 * the caller last passed. A null composition draws nothing, and the background is stronger while
 * isPlaying is true.
 */
@Composable
internal fun LottieSurface(
    isPlaying: Boolean,
    progress: Float,
    composition: LottieComposition?,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.sdp),
        color = colorScheme.primaryContainer.copy(alpha = if (isPlaying) 0.28f else 0.16f),
        border = BorderStroke(1.sdp, colorScheme.primary.copy(alpha = 0.16f))
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .height(150.sdp)
        )
    }
}
