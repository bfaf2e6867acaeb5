/*
 * Zero-argument action that, when invoked, calls the stored one-argument callback with a constant
 * picked by variant and returns Unit.INSTANCE.
 */
package app.ui.lambdas;

import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentMethodSelectAction implements Function0 {
    public final int variant;
    /**
     * Raw Function1, so nothing here checks that it accepts the value its variant sends: payment
     * types for 0 and 1, boxed integers for 2 and 3, Boolean.FALSE for every other variant.
     */
    public final Function1 callback;

    public PaymentMethodSelectAction(int variant, Function1 function1) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(FundPaymentMethodType.IR_CARD);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(FundPaymentMethodType.IBAN);
                return Unit.INSTANCE;
            case 2:
                // The literals 0 and 1 in these two branches are autoboxed to Integer before
                // reaching the callback.
                this.callback.invoke(0);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(1);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
