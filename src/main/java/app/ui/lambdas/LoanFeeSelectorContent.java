/*
 * Captures two strings, a callback and a modifier for one of two input composables, with the
 * constructor overload fixing which one: the overload taking both strings first draws
 * FundLoanFeeSelector, the one taking the callback second draws LoanRequestInputField. Each branch
 * replays its call with the given Composer, flags from updateChangedFlags(1) and a trailing 0.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundLoanFeeSelectorKt;
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoanFeeSelectorContent implements Function2 {
    public final int variant;
    public final String value;
    /**
     * Second string argument of either constructor, whatever its position in the parameter list.
     */
    public final String viewState;
    /**
     * Function1 handed on unchanged to the selected composable; this class never invokes it.
     */
    public final Function1 failedResult;
    public final Modifier setViewState;

    public LoanFeeSelectorContent(String str, String str2, Function1 function1, Modifier modifier, int flags) {
        this.variant = 0;
        this.value = str;
        this.viewState = str2;
        this.failedResult = function1;
        this.setViewState = modifier;
    }

    /**
     * Arguments are later forwarded in this constructor's own order: value, callback, viewState,
     * modifier.
     */
    public LoanFeeSelectorContent(String str, Function1 function1, String str2, Modifier modifier, int flags) {
        this.variant = 1;
        this.value = str;
        this.failedResult = function1;
        this.viewState = str2;
        this.setViewState = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Arguments follow the first constructor's order: value, viewState, callback,
                // modifier.
                FundLoanFeeSelectorKt.FundLoanFeeSelector(this.value, this.viewState, this.failedResult, this.setViewState, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LoanRequestAlertDialogKt.LoanRequestInputField(this.value, this.failedResult, this.viewState, this.setViewState, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
