/*
 * Restart callback that calls LotteryDetailsAlertDialogKt.TryAgainCard again with a stored retry
 * handler and modifier each time it is invoked with a Composer. Every value of switching_field
 * leads to the same call. The flags passed on are always updateChangedFlags(1), whatever changed
 * value was given to the constructor or to invoke.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogActionLambda implements Function2 {
    public final int switching_field;
    public final Function0 $onRetry;
    public final Modifier $modifier;

    public DialogActionLambda(Function0 onRetry, Modifier modifier, int changedFlags, int variant) {
        this.switching_field = variant;
        this.$onRetry = onRetry;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.switching_field;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                LotteryDetailsAlertDialogKt.TryAgainCard(this.$onRetry, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            default:
                LotteryDetailsAlertDialogKt.TryAgainCard(this.$onRetry, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
