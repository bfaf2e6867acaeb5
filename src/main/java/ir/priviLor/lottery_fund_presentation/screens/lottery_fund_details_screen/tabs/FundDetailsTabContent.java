package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The merged label lambda's kinds that universal's ContentScreenKt builds (17 and 18): a button's label, drawn by
 * SheetButtonLabel. The block of a composableLambdaInstance, so a plain Function3 that takes the composer.
 */
public final class FundDetailsTabContent implements Function3 {
    public final int kind;

    public FundDetailsTabContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        FundDetailsTabContentKt.SheetButtonLabel(this.kind, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
