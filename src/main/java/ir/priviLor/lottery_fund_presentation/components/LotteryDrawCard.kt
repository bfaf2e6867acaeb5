/*
 * Shows the lottery fund detail as a modal: a dimmed full-screen scrim with a centered card whose
 * whole content is drawn by FundDetailContent. Taps on the scrim call onDismiss unless
 * isDismissDisabled is set. The card consumes its own taps with an empty click handler, so they
 * don't fall through to the scrim. The many MutableState parameters are hoisted: this composable
 * only hands them on, and the code that reads and writes them is FundDetailContent, so their owner
 * must keep them alive across recompositions.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryDrawState

/**
 * Only colorScheme, the two interaction sources and cardScaleY are used here; every other
 * parameter goes straight to FundDetailContent. isDismissDisabled and onDismiss are used for the
 * scrim and are also passed down to the content.
 */
@Composable
internal fun LotteryDrawCard(
    colorScheme: ColorScheme,
    isDismissDisabled: Boolean,
    scrimInteractionSource: MutableInteractionSource,
    onDismiss: () -> Unit,
    cardScaleY: Float,
    cardInteractionSource: MutableInteractionSource,
    contentProgress: Float,
    spacing: Spacing,
    title: String,
    subtitle: String,
    serviceStatus: ServiceStatus,
    isClosed: Boolean,
    isWinner: Boolean,
    drawDate: String,
    dialogOpen: MutableState<Boolean>,
    amountText: MutableState<String>,
    onRefresh: () -> Unit,
    amountError: MutableState<Boolean>,
    onCancel: () -> Unit,
    canPurchase: Boolean,
    onClick: () -> Unit,
    quantityState: MutableState<Int>,
    currencyType: FundCurrency,
    amountState: MutableState<String>,
    focusManager: FocusManager,
    onSubmit: (Any?, Any?, Any?, Any?) -> Unit,
    showConfirm: MutableState<Boolean>,
    isProcessing: MutableState<Boolean>,
    showResult: MutableState<Boolean>,
    animationState: LottieAnimatable,
    compositionResult: LottieCompositionResultImpl,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    accentColor: Color,
    prize: String,
    message: String,
    isPrizeVisible: Boolean,
    isMessageVisible: Boolean,
    retryCount: Int,
    drawNumber: String,
    resultTitle: String,
    isResultReady: Boolean,
    drawState: LotteryDrawState
) {
    // The scrim fills the screen with the scheme's scrim color at 56% alpha and shows no ripple.
    // When isDismissDisabled is true the clickable is disabled, so taps outside the card do
    // nothing. The card inside takes 90% of the width, capped at 373.sdp. scale(1f, cardScaleY)
    // squeezes only its drawing, vertically and around the center: at 0.5 it draws at half height
    // while its layout size stays the same.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorScheme.scrim.copy(alpha = 0.56f), RectangleShape)
            .clickable(
                interactionSource = scrimInteractionSource,
                indication = null,
                enabled = !isDismissDisabled,
                onClick = onDismiss
            ),
        contentAlignment = Alignment.Center
    ) {
        // Swallows clicks on the card so they don't reach the scrim
        val consumeClick: () -> Unit = remember { {} }

        // Container
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .widthIn(max = 373.sdp)
                .scale(1f, cardScaleY)
                .clickable(
                    interactionSource = cardInteractionSource,
                    indication = null,
                    onClick = consumeClick
                ),
            shape = RoundedCornerShape(18.sdp),
            color = colorScheme.surface,
            tonalElevation = 5.sdp,
            shadowElevation = 16.sdp,
            border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.22f))
        ) {
            // The arguments are positional, and many neighbors share a type (Strings, Booleans,
            // MutableState<Boolean>). Reordering parameters here or in FundDetailContent's
            // signature can therefore swap values, such as title and subtitle, without a compile
            // error.
            FundDetailContent(
                contentProgress,
                spacing,
                title,
                subtitle,
                isDismissDisabled,
                onDismiss,
                serviceStatus,
                isClosed,
                isWinner,
                drawDate,
                dialogOpen,
                amountText,
                onRefresh,
                amountError,
                onCancel,
                canPurchase,
                onClick,
                quantityState,
                currencyType,
                amountState,
                focusManager,
                onSubmit,
                showConfirm,
                isProcessing,
                showResult,
                animationState,
                compositionResult,
                primaryTextColor,
                secondaryTextColor,
                accentColor,
                prize,
                message,
                isPrizeVisible,
                isMessageVisible,
                retryCount,
                drawNumber,
                resultTitle,
                isResultReady,
                drawState
            )
        }
    }
}
