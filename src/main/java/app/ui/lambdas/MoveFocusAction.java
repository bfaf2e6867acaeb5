package app.ui.lambdas;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One shared action whose focusManager argument depends only on kind.
 */
public final class MoveFocusAction implements Function0 {
    public final int kind;
    public final FocusManager focusManager;

    public MoveFocusAction(FocusManager focusManager, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke() {
        // Kinds 7 to 10 pass 6. Every other kind, including out-of-range values, passes 1.
        switch (this.kind) {
            case 0:
                this.focusManager.o(1);
                break;
            case 1:
                this.focusManager.o(1);
                break;
            case 2:
                this.focusManager.o(1);
                break;
            case 3:
                this.focusManager.o(1);
                break;
            case 4:
                this.focusManager.o(1);
                break;
            case 5:
                this.focusManager.o(1);
                break;
            case 6:
                this.focusManager.o(1);
                break;
            case 7:
                this.focusManager.o(6);
                break;
            case 8:
                this.focusManager.o(6);
                break;
            case 9:
                this.focusManager.o(6);
                break;
            case 10:
                this.focusManager.o(6);
                break;
            default:
                this.focusManager.o(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
