/*
 * Draws the action area under the OTP card. A top spacer comes first, then, depending on the
 * OtpCardAction held in shared state, either nothing, a filled request-by-SMS button, or an
 * outlined retry button. Because the action is read from MutableState inside the composable,
 * changing it recomposes this content with the matching button. The isLoading flag is a plain
 * value fixed at construction and disables both buttons, so its effect changes only when a new
 * instance is built.
 */
package ir.privilor.login_presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.login_presentation.R

class OtpActionButtonsContent (
    private val actionState: MutableState<OtpCardAction>,
    private val spacing: Spacing,
    private val onRequestSmsClick: () -> Unit,
    private val sizing: Sizing,
    private val isLoading: Boolean,
    private val onSubmitClick: () -> Unit
) {
    @Composable
    operator fun invoke(
        col: AnimatedVisibilityScope
    ) {
        val currentAction = actionState.value
        // RequestSms gets the larger extraLarge gap above the button, and every other action uses
        // medium.
        val actionSpacing = if (currentAction == OtpCardAction.RequestSms) {
            spacing.extraLarge.sdp
        } else {
            spacing.medium.sdp
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(actionSpacing))
            // Branches follow the declaration order of OtpCardAction; the first action shows no button.
            when (currentAction.ordinal) {
                0 -> {}

                // Both buttons share the 42 sdp height and the 12 sdp corner radius, but only this
                // one sets explicit primary container and content colors.
                1 -> {
                    val buttonModifier = Modifier.fillMaxWidth().height(42.sdp)
                    val shape = RoundedCornerShape(12.sdp)
                    val colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                    Button(
                        onClick = onRequestSmsClick,
                        modifier = buttonModifier,
                        enabled = !isLoading,
                        shape = shape,
                        colors = colors,
                        content = { Text(stringResource(R.string.request_code_by_sms)) },
                    )
                }

                // The retry button invokes onSubmitClick, not onRequestSmsClick.
                2 -> {
                    val buttonModifier = Modifier.fillMaxWidth().height(42.sdp)
                    val shape = RoundedCornerShape(12.sdp)
                    OutlinedButton(
                        onClick = onSubmitClick,
                        modifier = buttonModifier,
                        enabled = !isLoading,
                        shape = shape,
                        content = { Text(stringResource(R.string.retry)) },
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
