package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * Written from app's ScreenContentLambda case 7, its one call (nothing reaches that case): the content over that
 * case's dismissing scrim, the [painter]'s image, whose tap (through its own interaction source, so it doesn't
 * reach the scrim) runs [onAction]; the scrim runs [onDismiss].
 */
class FundsScreenContentLambda(
    val painter: Painter,
    val onDismiss: () -> Unit,
    val onAction: () -> Unit,
    val interactionSource: MutableInteractionSource,
) {
    @Composable
    operator fun invoke() {
        Image(painter, null, Modifier.clickable(interactionSource, null, onClick = onAction))
    }
}
