/*
 * Zero-argument action that closes a bottom sheet by handing its coroutine scope, sheet state and
 * dismiss callback to hideSheetThenDismiss, returning Unit.
 */
package ir.privilor.universal_presentation.components.universal;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetDismissAction implements Function0 {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDismiss;

    /**
     * Takes the scope last, unlike the field order, so callers must pass sheet state, then
     * callback, then scope.
     */
    public BottomSheetDismissAction(SheetState sheetState, Function0 onDismiss, CoroutineScope scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // onDismiss is not called here directly: hideSheetThenDismiss calls it once the sheet is hidden.
        BottomSheetDismissKt.hideSheetThenDismiss(this.scope, this.sheetState, this.onDismiss);
        return Unit.INSTANCE;
    }
}
