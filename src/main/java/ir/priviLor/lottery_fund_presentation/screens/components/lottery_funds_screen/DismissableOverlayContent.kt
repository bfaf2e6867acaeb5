/*
 * Draws a full-screen dimmed layer with the update card centered on top, and treats a tap on the
 * dim area as a dismissal. Almost every parameter is passed straight into
 * ActivePlanActionCardUpdate. The scrim tap reports text through onValueChange, and the same
 * callback is also handed to the card.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * This function holds no state of its own. The three input MutableStates belong to the caller and
 * are only passed down, so writes made inside the card are visible to whoever created them.
 */
@Composable
fun DismissableOverlayContent(
    interactionSource: MutableInteractionSource,
    onValueChange: (String) -> Unit,
    text: String,
    onClick: () -> Unit,
    isRtl: Boolean,
    spacingFactor: Float,
    sizing: Sizing,
    width: Float,
    contentInteractionSource: MutableInteractionSource,
    colorScheme: ColorScheme,
    spacing: Spacing,
    dismissible: Boolean,
    model: ProfileAlertDialogModel,
    keyboardController: SoftwareKeyboardController?,
    hint1: String,
    hint2: String,
    placeholder: String,
    subtitle: String,
    titleText: UiText?,
    messageText: UiText?,
    confirmText: UiText?,
    dismissText: UiText?,
    inputText1: MutableState<String>,
    inputText2: MutableState<String>,
    inputText3: MutableState<String>
) {
    // Because indication is null, tapping the scrim shows no ripple. The tap reports text through
    // onValueChange before calling onClick, so callers see them in that order. The background
    // comes after clickable in the chain and fills the whole box with black at 56 percent alpha.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource, indication = null, onClick = {
                    onValueChange(text)
                    onClick()
                }
            )
            .background(Color.Black.copy(alpha = 0.56f), shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // The layout direction for the card and everything under it is chosen here from isRtl,
        // replacing the direction supplied by the surrounding tree.
        CompositionLocalProvider(
            value = LocalLayoutDirection.provides(
                if (isRtl) LayoutDirection.Ltr else LayoutDirection.Rtl
            )
        ) {
            // The Box's contentAlignment centers the card. On the way in, titleText, messageText,
            // confirmText and dismissText are renamed to resourceTitle, resourceMessage,
            // resourceConfirm and resourceDismiss.
            ActivePlanActionCardUpdate(
                spacingFactor = spacingFactor,
                sizing = sizing,
                width = width,
                contentInteractionSource = contentInteractionSource,
                colorScheme = colorScheme,
                spacing = spacing,
                dismissible = dismissible,
                model = model,
                onValueChange = onValueChange,
                text = text,
                keyboardController = keyboardController,
                hint1 = hint1,
                hint2 = hint2,
                placeholder = placeholder,
                subtitle = subtitle,
                resourceTitle = titleText,
                resourceMessage = messageText,
                resourceConfirm = confirmText,
                resourceDismiss = dismissText,
                inputText1 = inputText1,
                inputText2 = inputText2,
                inputText3 = inputText3
            )
        }
    }
}
