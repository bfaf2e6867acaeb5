/*
 * Wraps one MutableState and a fixed kind code so that a single Function0 class can serve as many
 * different no-argument callbacks. Each call to invoke either writes a new value into the shared
 * state and returns Unit, or reads the state and returns what it holds. The kind is set at
 * construction and the state reference is never replaced. Every callback built from the same state
 * object therefore acts on the same value that other holders of that state observe.
 */
package app.composables;

import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;


import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateActionLambda implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * including a negative one, falls to default, which sets TRUE.
     */
    public final int kind;
    /**
     * Shared with the creator. Its value type must match the kind, because each branch casts it to
     * Boolean, Integer, LayoutCoordinates, IntSize or RippleAlpha, and a mismatch throws
     * ClassCastException.
     */
    public final MutableState state;

    public StateActionLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // Each kind is a separate callback that reads or updates the captured state.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Toggles the value: it reads the current Boolean and writes its negation, so true
                // becomes false. A null value fails on unboxing with NullPointerException.
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                // Returns the stored coordinates. A null here is treated as a missing required
                // value and raises IllegalStateException instead of being returned.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.state.getValue();
                if (layoutCoordinates != null) {
                    return layoutCoordinates;
                }
                // If the helper ever returned, the following throw still ends the branch, so no
                // path out of this case yields null.
                InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                throw new KotlinNothingValueException();
            case 6:
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) this.state.getValue();
                if (layoutCoordinates2 != null) {
                    return layoutCoordinates2;
                }
                InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                throw new KotlinNothingValueException();
            case 7:
                LayoutCoordinates layoutCoordinates3 = (LayoutCoordinates) this.state.getValue();
                if (layoutCoordinates3 != null) {
                    return layoutCoordinates3;
                }
                InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                throw new KotlinNothingValueException();
            case 8:
                // Unlike kinds 5 to 7, no null check is made here, so whatever the state holds is
                // returned, null included.
                IntSize size = (IntSize) this.state.getValue();
                return size;
            case 9:
                return (RippleAlpha) this.state.getValue();
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                // Resets the state to null rather than to a Boolean, so any reader of this state
                // has to handle null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                MutableState mutableState3 = this.state;
                // Adds 90 and wraps at 360, so repeated calls go 0, 90, 180, 270, 0. A start of
                // 300 gives 390 % 360 = 30, and a start of -90 gives 0.
                mutableState3.setValue(Integer.valueOf((((Integer) mutableState3.getValue()).intValue() + 90) % 360));
                return Unit.INSTANCE;
            case 26:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 27:
                MutableState mutableState5 = this.state;
                mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                // Reached for any kind outside 0 to 28.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
