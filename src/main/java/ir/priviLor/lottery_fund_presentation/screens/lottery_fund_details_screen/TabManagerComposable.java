/*
 * Wraps a call to TabManagerKt.FundActionButton as a Compose lambda taking a Composer and flags,
 * so the button can be handed as content to another composable. Each instance captures its three
 * booleans and the click callback once, and every invoke() forwards them unchanged. Kind only
 * decides how the incoming flags and skip state are treated.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that draws FundActionButton with the captured flags and onClick. Kinds 0, 1, 4
 * and any other value gate the call on the skip check with the low two bits of the flags. Kinds 2 and 3 always
 * call it and pass a(1) as flags.
 */
public final class TabManagerComposable implements Function2 {
    public final int kind;
    /**
     * The three booleans reach FundActionButton in declared order. They share one type, so a swap
     * would still compile; keep the constructor, the fields and the call aligned.
     */
    public final boolean isOwnerView;
    public final boolean isManagerView;
    public final boolean canDonate;
    public final Function0 onClick;

    /**
     * The kind is taken from i, the last parameter.
     */
    public TabManagerComposable(boolean z, boolean z2, boolean z3, Function0 function0, int i) {
        this.kind = i;
        this.isOwnerView = z;
        this.isManagerView = z2;
        this.canDonate = z3;
        this.onClick = function0;
    }

    /**
     * Here the kind comes from the final parameter, i2, not from i.
     */
    public TabManagerComposable(boolean z, boolean z2, boolean z3, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.isOwnerView = z;
        this.isManagerView = z2;
        this.canDonate = z3;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Flags 2 skip when the composer is skipping; flags 3 always draw. When skipped,
                // skipToGroupEnd() runs and the button is not drawn in that call.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The same composer is passed through, and the callee receives 0 as its flags.
                    TabManagerKt.FundActionButton(this.isOwnerView, this.isManagerView, this.canDonate, this.onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Identical to kind 0; kinds 1 and 4 and every value outside 0 to 4 differ only in
            // label.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    TabManagerKt.FundActionButton(this.isOwnerView, this.isManagerView, this.canDonate, this.onClick, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The discarded cast of the second argument still runs, so a non-Integer throws
            // ClassCastException and null throws NullPointerException.
            case 2:
                ((Integer) obj2).intValue();
                // This branch ignores the caller's flags and skipping state and passes
                // updateChangedFlags(1), so it draws the button on every call.
                TabManagerKt.FundActionButton(this.isOwnerView, this.isManagerView, this.canDonate, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                // Same call as kind 2.
                TabManagerKt.FundActionButton(this.isOwnerView, this.isManagerView, this.canDonate, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Kind 4 repeats the kind 0 logic.
            case 4:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    TabManagerKt.FundActionButton(this.isOwnerView, this.isManagerView, this.canDonate, this.onClick, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind outside 0 to 4 ends up here, with the same gated call as kind 0.
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    TabManagerKt.FundActionButton(this.isOwnerView, this.isManagerView, this.canDonate, this.onClick, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
