/*
 * Restart callback that re-runs one of two composables with the arguments it was built with, using
 * the Composer passed as the first invoke argument. The constructor used picks the target: the
 * five-argument form selects EmptyScreen and the six-argument form selects ExportFundOption. The
 * second invoke argument is ignored.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.lottery_fund_presentation.components.ExportFundAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyScreenContent implements Function2 {
    /**
     * Fixed by the constructor, 0 for EmptyScreen and 1 for ExportFundOption.
     */
    public final int caseIndex;
    public final Modifier modifier;
    public final int index;
    /**
     * In case 0 this holds the caller's changed mask, not a padding; in case 1 it is passed
     * through unchanged as the third ExportFundOption argument.
     */
    public final int firstPadding;
    public final String label;
    public final int secondPadding;

    public EmptyScreenContent(Modifier modifier, int n, String string2, int n2, int n3) {
        this.caseIndex = 0;
        this.modifier = modifier;
        this.index = n;
        this.label = string2;
        this.firstPadding = n2;
        this.secondPadding = n3;
    }

    public EmptyScreenContent(String string2, int n, int n2, int n3, Modifier modifier, int n4) {
        this.caseIndex = 1;
        this.label = string2;
        this.index = n;
        this.firstPadding = n2;
        this.secondPadding = n3;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Case 0 has no body, so it leaves the switch and reaches the EmptyScreen call below;
        // every other value runs the default branch.
        switch (this.caseIndex) {
            default: {
                // No mask is stored for this form, so the flags are built from the constant 1
                // alone.
                ExportFundAlertDialogKt.ExportFundOption(this.label, this.index, this.firstPadding, this.secondPadding, this.modifier, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)1));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // The stored mask gets its lowest bit set before updateChangedFlags, while secondPadding
        // goes in raw as the final argument.
        EmptyScreenKt.EmptyScreen(this.modifier, this.index, this.label, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)(this.firstPadding | 1)), this.secondPadding);
        return Unit.INSTANCE;
    }
}
