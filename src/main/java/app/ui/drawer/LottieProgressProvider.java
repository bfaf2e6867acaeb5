/*
 * Wraps a LottieAnimationState as a Function0 that reads the state's current value on each call
 * and returns it boxed as a Float, so callers get the value at call time rather than at
 * construction.
 */
package app.ui.drawer;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class LottieProgressProvider implements Function0 {
    public final int variant;
    public final LottieAnimationState state;

    public LottieProgressProvider(LottieAnimationState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, returns the same expression, so variant never changes
        // the result; a value that is not a Number fails the cast with ClassCastException.
        switch (this.variant) {
            case 0:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 1:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 2:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 3:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 4:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 5:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 6:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 7:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 8:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            default:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
        }
    }
}
