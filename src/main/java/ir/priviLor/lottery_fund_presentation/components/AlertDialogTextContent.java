package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda that redraws a text button with the captured title, sizing and click handler.
 */
public final class AlertDialogTextContent implements Function2 {
    public final Function0 onClick;
    public final Sizing sizing;
    public final String title;
    public final int variant;

    public AlertDialogTextContent(String title, Sizing sizing, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.sizing = sizing;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Variant 0 gives the loan-details button. Any other value gives the member-details
        // button.
        switch (variant) {
            case 0:
                // The callee takes the flags and the composer first, then sizing, title and
                // onClick, which is not the constructor's order.
                LoanDetailsAlertDialogKt.LoanDetailsTextButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.sizing, this.title, this.onClick);
                break;
            default:
                MemberDetailsAlertDialogKt.MemberDetailsTextButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.sizing, this.title, this.onClick);
                break;
        }
        return Unit.INSTANCE;
    }
}
