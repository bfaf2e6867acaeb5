/*
 * Draws the opening/closing balance chart from two stored long amounts and a label flag when
 * invoked with a Composer. The amounts are passed on as given, unlike FundReportBalanceContent,
 * which parses them from a summary and may skip.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundBalanceRangeContent implements Function2 {
    public final long $openingBalance;
    public final long $closingBalance;
    public final boolean $showLabels;

    /**
     * Stores the three chart inputs that every invoke passes on unchanged.
     */
    public FundBalanceRangeContent(int changed, long openingBalance, long closingBalance, boolean showLabels) {
        this.$openingBalance = openingBalance;
        this.$closingBalance = closingBalance;
        this.$showLabels = showLabels;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // p2 is ignored, and the chart always receives RecomposeScopeImplKt.updateChangedFlags(1) as its changed
        // value.
        FundReportScreenKt.OpeningClosingBalanceChart(this.$openingBalance, this.$closingBalance, this.$showLabels, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
