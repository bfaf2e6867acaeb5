/*
 * Function0 that returns a Pair of the current values of two Compose State objects, first then
 * second; both variants build the same pair.
 */
package ir.privilor.universal_presentation.screens.content;

import androidx.compose.runtime.State;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class StatePairGetter implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int variant;
    public final State firstState;
    public final State secondState;

    public StatePairGetter(State state, State state2, int i) {
        this.variant = i;
        this.firstState = state;
        this.secondState = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Values are read on each call, not at construction, so every Pair reflects the
                // latest state.
                return new Pair(this.firstState.getValue(), this.secondState.getValue());
            default:
                return new Pair(this.firstState.getValue(), this.secondState.getValue());
        }
    }
}
