/*
 * Recomposes LoginFormSection with the modifier, state, sizing, flags and view model captured at
 * construction. Each invoke forwards the same stored values together with freshly computed flags.
 */
package ir.privilor.login_presentation.screens.login_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.login_presentation.model.login_screen.LoginState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginScreenLambda implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final LoginState state;
    public final Sizing sizing;
    public final boolean isCompact;
    public final boolean isLoading;
    public final LoginViewModel viewModel;
    public final boolean isEnabled;

    /**
     * changed is accepted but not stored; only kind and the form arguments reach invoke.
     */
    public LoginScreenLambda(Modifier modifier,
            LoginState state,
            Sizing sizing,
            boolean isCompact,
            boolean isLoading,
            LoginViewModel viewModel,
            boolean isEnabled,
            int changed,
            int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.sizing = sizing;
        this.isCompact = isCompact;
        this.isLoading = isLoading;
        this.viewModel = viewModel;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The first argument must be a Composer; any other object makes this cast throw
        // ClassCastException.
        Composer composer = (Composer) composerObj;
        int changed;
        // Both cases make the same call, so kind has no effect on the output. changedObj is not
        // read; the flags always come from updateChangedFlags(1).
        switch (kind) {
            case 0:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // isCompact, isLoading and isEnabled are all booleans passed by position, so
                // reordering them would compile and silently swap their meanings.
                LoginScreenKt.LoginFormSection(modifier, state, sizing, isCompact, isLoading, viewModel, isEnabled,
                        composer, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                LoginScreenKt.LoginFormSection(modifier, state, sizing, isCompact, isLoading, viewModel, isEnabled,
                        composer, changed);
                return Unit.INSTANCE;
        }
    }
}
