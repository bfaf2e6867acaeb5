/*
 * Watches lifecycle events for the sign-in screen and decides when to start a coroutine on pause.
 * ON_RESUME sets the shared resumedFlag only while screenState is SIGN_IN_SCREEN. The next
 * ON_PAUSE launches a block in scope that carries all the captured states and references, but only
 * if that flag is set, the screen is still sign-in and nothing is loading. The flag and phoneRef
 * are Ref holders, so their values are shared with whoever created them.
 */
package ir.privilor.login_presentation.screens.login_screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ir.privilor.core_ui.Sizing
import ir.privilor.login_presentation.model.login_screen.LoginScreens
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginLifecycleObserver(
    val resumedFlag: Ref.BooleanRef,
    val scope: CoroutineScope,
    val screenState: MutableState<LoginScreens>,
    val isLoadingState: MutableState<Boolean>,
    val context: Context,
    val sizing: Sizing,
    val phoneRef: Ref.ObjectRef<Any>,
    val viewModel: LoginViewModel,
    val phoneState: MutableState<Any>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (screenState.value == LoginScreens.SIGN_IN_SCREEN) {
                    resumedFlag.element = true
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Both checks are needed: the screen may change between resume and pause, so the
                // flag alone does not prove that sign-in is still showing.
                if (resumedFlag.element && screenState.value == LoginScreens.SIGN_IN_SCREEN) {
                    // While isLoadingState is true the pause is ignored, so a load already in
                    // progress gets no second launch.
                    if (!isLoadingState.value) {
                        scope.launch(
                            block = `LoginScreenKt$LoginScreen$4$1$observer$1$1`(
                                context,
                                sizing,
                                phoneRef,
                                viewModel,
                                screenState,
                                isLoadingState,
                                phoneState,
                                null
                            )
                        )
                    }
                }
                // The flag is cleared on every pause, whether or not a launch happened, so each
                // launch needs a fresh resume on the sign-in screen.
                resumedFlag.element = false
            }

            else -> Unit
        }
    }
}
