/*
 * Defers a call to FundOperationErrorAlertDialog until a Composer and changed flags are supplied.
 * Both variant branches make the identical call with the stored state, currency and dismiss
 * callback, so the variant value does not change what is drawn.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.model.money.FundCurrency;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundOperationErrorDialogModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FundOperationErrorComposable implements Function2 {
    public final int variant;
    public final FundCurrency $currency;
    public final Function0 $onDismiss;
    public final FundOperationErrorDialogModel $state;

    public FundOperationErrorComposable(FundOperationErrorDialogModel fundOperationErrorDialogModel, FundCurrency fundCurrency, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.$state = fundOperationErrorDialogModel;
        this.$currency = fundCurrency;
        this.$onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The second argument is cast to Number only to check its type. The flags passed
                // on are rebuilt from 1, which sets just bit 0.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                FundOperationErrorAlertDialogKt.FundOperationErrorAlertDialog(this.$state, this.$currency, (Function0) this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                FundOperationErrorAlertDialogKt.FundOperationErrorAlertDialog(this.$state, this.$currency, (Function0) this.$onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
