/*
 * Draws a two-value comparison chart from two stored long amounts, their two colours and a label
 * flag when invoked with a Composer, passing each value on unchanged.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundReportMetricsContent implements Function2 {
    public final long $firstValue;
    public final long $secondValue;
    /**
     * Colour values are longs of the kind FundReportScreenKt.colorValue yields in
     * FundReportSummaryChartContent, in the same argument positions.
     */
    public final long $firstColor;
    public final long $secondColor;
    public final boolean $showLabels;

    /**
     * Stores the five chart inputs that each invoke reads.
     */
    public FundReportMetricsContent(int changed, long firstValue, long secondValue, long firstColor, long secondColor, boolean showLabels) {
        this.$firstValue = firstValue;
        this.$secondValue = secondValue;
        this.$firstColor = firstColor;
        this.$secondColor = secondColor;
        this.$showLabels = showLabels;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // p2 is not used, and the chart always receives RecomposeScopeImplKt.updateChangedFlags(1) as its changed
        // value.
        FundReportScreenKt.TwoValueComparisonChart(this.$firstValue, this.$secondValue, this.$firstColor, this.$secondColor, this.$showLabels, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
