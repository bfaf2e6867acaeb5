/*
 * Replays one labelled row with its original changed and default masks. Variant 0 shows a text
 * value through FundReportDetailDialogKt.ValueRow, and any other variant shows a comparison metric
 * through FundReportScreenKt.ComparisonMetricRow. The row label, first flag and both masks are
 * passed the same way in both branches.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.lottery_fund_domain.model.response.report.FundReportComparisonMetric;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundReportLabelContent implements Function2 {
    public final int $variant;
    public final String $content;
    // A String value for variant 0, a FundReportComparisonMetric otherwise.
    public final Object $summary;
    public final boolean $first;
    public final int $$changed;
    public final int $$default;

    public FundReportLabelContent(String content, int changed, int defaults, boolean first, int variant, Object summary) {
        this.$variant = variant;
        this.$content = content;
        this.$summary = summary;
        this.$first = first;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$variant) {
            case 0: {
                // Throws ClassCastException if $summary is not a String for this variant; the
                // other branch has the same rule for FundReportComparisonMetric.
                String value = (String) this.$summary;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The stored changed mask is ORed with 1 before updateChangedFlags, e.g. 6 becomes
                // 7, while $$default is passed unchanged.
                FundReportDetailDialogKt.ValueRow(this.$content, value, this.$first, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            }
            default: {
                FundReportComparisonMetric metric = (FundReportComparisonMetric) this.$summary;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                FundReportScreenKt.ComparisonMetricRow(this.$content, metric, this.$first, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
