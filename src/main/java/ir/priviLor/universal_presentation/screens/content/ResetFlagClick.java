/*
 * Click handler that sets a Boolean MutableState to false; both variants do the same, so the
 * variant number changes nothing observable.
 */
package ir.privilor.universal_presentation.screens.content;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagClick implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int variant;
    public final MutableState<Boolean> visibilityState;

    public ResetFlagClick(MutableState mutableState, int i) {
        this.variant = i;
        this.visibilityState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Writing through the MutableState lets any composable that reads it recompose
                // with the new value.
                this.visibilityState.setValue(Boolean.FALSE);
                break;
            default:
                this.visibilityState.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
