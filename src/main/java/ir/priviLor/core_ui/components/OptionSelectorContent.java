/*
 * Composable callback with two roles chosen by the caseIndex given to the constructor. Case 0
 * re-runs InfoValueRow with onChange cast to a Modifier. Any other value renders two
 * SelectableOption rows, each labelled from a string resource, showing an int value, marked by the
 * selected index and clicked through a remembered PaymentMethodSelectAction that wraps onChange as
 * a Function1.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionsRequestsListAlertDialogKt;

import app.ui.lambdas.PaymentMethodSelectAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionSelectorContent implements Function2 {
    public final int caseIndex;
    public final int firstValue;
    /**
     * Holds the changed mask in case 0, but in the other case it is the int shown by the second
     * option.
     */
    public final int secondValue;
    /**
     * Selects which option is marked: 0 marks the first and 1 the second, so for example selected
     * = 1 gives bl false and bl3 true. Any other value leaves both unmarked.
     */
    public final int selected;
    /**
     * A Modifier in case 0 and a Function1 in every other case.
     */
    public final Object onChange;

    public OptionSelectorContent(int firstValue, int selected, int secondValue, int caseIndex, Object onChange) {
        this.caseIndex = caseIndex;
        this.firstValue = firstValue;
        this.selected = selected;
        this.onChange = onChange;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.caseIndex) {
            case 0: {
                Modifier modifier = (Modifier)this.onChange;
                BaseInfoAlertDialogKt.InfoValueRow(this.firstValue, this.selected, modifier, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)(this.secondValue | 1)));
                return Unit.INSTANCE;
            }
            default: {
                Function1 function1 = (Function1)this.onChange;
                Composer composer = (Composer)object;
                // The changed flags come from the second invoke argument, which is only read in
                // this branch.
                int n = (Integer)object2;
                // The body is skipped only when the low two bits equal 2 and the composer reports
                // that it may skip; in that case skipToGroupEnd keeps the rows already emitted.
                if ((n & 3) != 2 || !composer.getSkipping()) {
                    String string2 = StringResources_androidKt.stringResource(2131756389, composer, 0);
                    int selected = this.selected;
                    boolean bl = selected == 0;
                    // The action is rebuilt only when the composer sees a different function1
                    // instance or the slot is still empty, so the same callback object is reused
                    // across recompositions.
                    boolean bl2 = composer.changedInstance(function1);
                    Object object3 = composer.rememberedValue();
                    Object object4 = Composer.Companion.getEmpty();
                    if (bl2 || object3 == object4) {
                        // The first int differs between the two options, 2 here and 3 below, which
                        // is how one wrapped Function1 serves both rows.
                        object3 = new PaymentMethodSelectAction(2, function1);
                        composer.updateRememberedValue(object3);
                    }
                    TransactionsRequestsListAlertDialogKt.SelectableOption(string2, this.firstValue, bl, (Function0)object3, composer, 0);
                    String string3 = StringResources_androidKt.stringResource(2131756388, composer, 0);
                    boolean bl3 = selected == 1;
                    // The second row repeats the check against its own remembered slot; slots are
                    // read in call order, so reordering these calls would swap which stored action
                    // each row gets.
                    boolean bl4 = composer.changedInstance(function1);
                    Object object5 = composer.rememberedValue();
                    if (bl4 || object5 == object4) {
                        object5 = new PaymentMethodSelectAction(3, function1);
                        composer.updateRememberedValue(object5);
                    }
                    TransactionsRequestsListAlertDialogKt.SelectableOption(string3, this.secondValue, bl3, (Function0)object5, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
