/*
 * Wraps a focus move as a no-argument callback. Each invoke calls FocusMovesKt.moveFocus on the
 * stored FocusManager, and kind alone decides the boolean argument.
 */
package app.ui.lambdas;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoveFocusAction implements Function0 {
    /**
     * Set once at construction, so each instance always makes the same move. For example, kind 8
     * passes true, and kind 11 falls to the default and passes false.
     */
    public final int kind;
    public final FocusManager focusManager;

    public MoveFocusAction(FocusManager focusManager, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke() {
        // Kinds 7 to 10 move down. Every other kind, including out-of-range values, moves to the next field.
        switch (this.kind) {
            // Cases 0 to 6 make the same call as the default branch, so only kinds that must pass
            // true need a case of their own.
            case 0:
                FocusMovesKt.moveFocus(this.focusManager, false);
                break;
            case 1:
                FocusMovesKt.moveFocus(this.focusManager, false);
                break;
            case 2:
                FocusMovesKt.moveFocus(this.focusManager, false);
                break;
            case 3:
                FocusMovesKt.moveFocus(this.focusManager, false);
                break;
            case 4:
                FocusMovesKt.moveFocus(this.focusManager, false);
                break;
            case 5:
                FocusMovesKt.moveFocus(this.focusManager, false);
                break;
            case 6:
                FocusMovesKt.moveFocus(this.focusManager, false);
                break;
            // The only kinds that pass true; extending this group means adding a case next to
            // these.
            case 7:
                FocusMovesKt.moveFocus(this.focusManager, true);
                break;
            case 8:
                FocusMovesKt.moveFocus(this.focusManager, true);
                break;
            case 9:
                FocusMovesKt.moveFocus(this.focusManager, true);
                break;
            case 10:
                FocusMovesKt.moveFocus(this.focusManager, true);
                break;
            default:
                FocusMovesKt.moveFocus(this.focusManager, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
