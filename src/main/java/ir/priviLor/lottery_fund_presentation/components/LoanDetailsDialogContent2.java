/*
 * Captures the fifteen arguments of LoanDetailsAlertDialogKt.LoanDetailsBody and, when invoked
 * with a Composer, passes them through in the same order with the fixed value from
 * RecomposeScopeImplKt.a(1), returning Unit. Unlike the other holders here it has no variant
 * field, so every instance makes exactly this one call.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoanDetailsDialogContent2 implements Function2 {
    public final String title;
    public final String amountText;
    public final String dateText;
    public final Sizing sizing;
    public final Spacing spacing;
    public final int count;
    public final int itemCount;
    public final int paidCount;
    /**
     * Boxed Integer, so a null can be stored and handed to LoanDetailsBody unchanged; nothing in
     * this class unboxes it.
     */
    public final Integer selectedIndex;
    public final boolean visible;
    public final String statusText;
    public final String noteText;
    public final int remainingCount;
    /**
     * The reference is stored as given and not copied here, so LoanDetailsBody sees the list's
     * contents as they are when invoke runs.
     */
    public final List installments;
    public final String footerText;

    /**
     * Parameters come in the same order as the LoanDetailsBody call in invoke, which keeps the two
     * easy to check against each other when either changes.
     */
    public LoanDetailsDialogContent2(boolean visible, Spacing spacing, Sizing sizing, String title, int count, String amountText, String dateText, String statusText, Integer selectedIndex, int itemCount, int paidCount, int remainingCount, List installments, String noteText, String footerText, int i) {
        this.visible = visible;
        this.spacing = spacing;
        this.sizing = sizing;
        this.title = title;
        this.count = count;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.selectedIndex = selectedIndex;
        this.itemCount = itemCount;
        this.paidCount = paidCount;
        this.remainingCount = remainingCount;
        this.installments = installments;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        LoanDetailsAlertDialogKt.LoanDetailsBody(this.visible, this.spacing, this.sizing, this.title, this.count, this.amountText, this.dateText, this.statusText, this.selectedIndex, this.itemCount, this.paidCount, this.remainingCount, this.installments, this.noteText, this.footerText, (Composer) composerArg, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}
