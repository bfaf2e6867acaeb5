package ir.privilor.login_presentation.screens.login_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.modifiers.a_2
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.login_presentation.model.login_screen.LoginState
import ir.privilor.login_presentation.screens.CheckCodeSection
import ir.privilor.login_presentation.screens.UseDevicePhoneLink

/**
 * Content for one animated login slot. A caseIndex of 0 draws the step for the current page
 * status, and any other value draws the submit button. The section must be a Spacing for case 0
 * and a Sizing for any other case, or the cast throws ClassCastException.
 */
class LoginAnimatedContent(
    val state: LoginState,
    val section: Any,
    val viewModel: LoginViewModel,
    val caseIndex: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                val spacing = section as Spacing
                // Phone entry, code check, then nothing once the page status moves past them
                when (state.pageStatus.ordinal) {
                    // Ordinal 0 shows the device phone link, with its click handler built as a
                    // dispatcher tagged 3.
                    0 -> {
                        composer.O(-1017034189)
                        val viewModelChanged = composer.m(viewModel)
                        var onSendCodeClick = composer.g()
                        // Reuse the remembered click handler unless the view model changed
                        if (viewModelChanged || onSendCodeClick === Composer.Companion.a) {
                            onSendCodeClick = LoginEventDispatcher(viewModel, 3)
                            composer.H(onSendCodeClick)
                        }
                        UseDevicePhoneLink(spacing, onSendCodeClick as Function0<Unit>, composer, 0)
                        composer.G()
                    }

                    // Ordinal 1 caches its handler the same way as ordinal 0, with tag 4 for the
                    // code check.
                    1 -> {
                        composer.O(-1016786933)
                        val viewModelChanged = composer.m(viewModel)
                        var onCheckCodeClick = composer.g()
                        if (viewModelChanged || onCheckCodeClick === Composer.Companion.a) {
                            onCheckCodeClick = LoginEventDispatcher(viewModel, 4)
                            composer.H(onCheckCodeClick)
                        }
                        CheckCodeSection(spacing, onCheckCodeClick as Function0<Unit>, composer, 0)
                        composer.G()
                    }

                    // Ordinal 2 deliberately draws nothing.
                    2 -> {
                        composer.O(1629777388)
                        composer.G()
                    }

                    else -> {
                        // Any ordinal above 2 ends in a thrown exception, so a new page status
                        // needs its own branch here.
                        throw a_2.v(1629758709, composer)
                    }
                }
            }

            else -> {
                val sizing = section as Sizing
                // Whether the button is enabled depends only on the state. The handler below is
                // always the dispatcher tagged 5.
                val enabled = state.isButtonEnabled
                val modifier = SizeKt.f(Modifier, 1.0f)
                val sizedModifier = SizeKt.h(modifier, SdpHelperKt.a(42, composer))
                val shape = RoundedCornerShapeKt.b(SdpHelperKt.a(12, composer))
                val colors = ButtonDefaults.a(
                    MaterialTheme.a(composer).a,
                    MaterialTheme.a(composer).b,
                    Color.b(0.1f, MaterialTheme.a(composer).q),
                    Color.b(0.42f, MaterialTheme.a(composer).q),
                    composer, 0
                )
                val viewModelChanged = composer.m(viewModel)
                var onClick = composer.g()
                // The handler is rebuilt only when the view model changes, the same rule the
                // status branches use.
                if (viewModelChanged || onClick === Composer.Companion.a) {
                    onClick = LoginEventDispatcher(viewModel, 5)
                    composer.H(onClick)
                }
                ButtonKt.a(
                    onClick as Function0<Unit>,
                    sizedModifier,
                    enabled,
                    shape,
                    colors,
                    null, null, null, null,
                    `ComposableSingletons$LoginScreenKt`.a,
                    composer, 805306368, 480
                )
            }
        }
    }
}
