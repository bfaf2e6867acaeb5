/*
 * Renders one piece of the login screen's animated content, chosen by caseIndex. Case 0 picks a
 * section from the ordinal of state.pageStatus. Any other caseIndex draws a full-width confirm
 * button. Click handlers are LoginEventDispatcher objects built from the view model and an
 * integer, and they are remembered per view model. The untyped section argument is cast to Spacing
 * in case 0 and to Sizing otherwise, so the caller must pass the matching type.
 */
package ir.privilor.login_presentation.screens.login_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.login_presentation.R
import ir.privilor.login_presentation.model.login_screen.LoginState
import ir.privilor.login_presentation.screens.CheckCodeSection
import ir.privilor.login_presentation.screens.UseDevicePhoneLink

/**
 * section must be a Spacing when caseIndex is 0 and a Sizing for every other value, or the cast in
 * invoke throws ClassCastException.
 */
class LoginAnimatedContent(
    val state: LoginState,
    val section: Any,
    val viewModel: LoginViewModel,
    val caseIndex: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (caseIndex) {
            0 -> {
                val spacing = section as Spacing
                // Phone entry, code check, then nothing once the page status moves past them
                when (state.pageStatus.ordinal) {
                    // Ordinal 0 shows the phone link with dispatcher code 3, and ordinal 1 shows
                    // the code check with code 4.
                    0 -> {
                        // Reuse the remembered click handler unless the view model changed
                        val onSendCodeClick = remember(viewModel) { LoginEventDispatcher(viewModel, 3) }
                        UseDevicePhoneLink(spacing, onSendCodeClick as Function0<Unit>)
                    }

                    1 -> {
                        val onCheckCodeClick = remember(viewModel) { LoginEventDispatcher(viewModel, 4) }
                        CheckCodeSection(spacing, onCheckCodeClick as Function0<Unit>)
                    }

                    // Ordinal 2 draws nothing, and ordinals above 2 match no branch, so they also
                    // draw nothing.
                    2 -> {}
                }
            }

            else -> {
                val sizing = section as Sizing
                val enabled = state.isButtonEnabled
                val sizedModifier = Modifier.fillMaxWidth().height(42.sdp)
                val shape = RoundedCornerShape(12.sdp)
                // The arguments go in order to container, content, disabled container and disabled
                // content colors, so a disabled button uses onSurface at 10% and 42% alpha.
                val colors = ButtonDefaults.buttonColors(
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.onPrimary,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.42f),
                )
                // The button passes state.isButtonEnabled as enabled, so this dispatcher (code 5)
                // is reachable only while that flag is true.
                val onClick = remember(viewModel) { LoginEventDispatcher(viewModel, 5) }
                Button(
                    onClick as Function0<Unit>,
                    sizedModifier,
                    enabled,
                    shape,
                    colors,
                ) { Text(stringResource(R.string.confirm)) }
            }
        }
    }
}
