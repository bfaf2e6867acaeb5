/*
 * Draws one chart of a fund report summary, chosen by $variant, from amounts and loan counts read
 * off the stored FundReportSummary. Variants 0, 1, 5 and the default compare two parsed amounts in
 * TwoValueComparisonChart using the first two colours. Variants 2 to 4 pass a list of values and
 * the whole colour list to FundReportColumnChart. Amount strings go through
 * FundReportScreenKt.parseAmount and colours through colorValue before charting.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummary;
import ir.privilor.lottery_fund_presentation.screens.fund_report.components.FundReportChartComponentsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class FundReportSummaryChartContent implements Function2 {
    public final int $variant;
    /**
     * Must hold at least two entries for the two-value variants, which read indices 0 and 1; fewer
     * throws IndexOutOfBoundsException.
     */
    public final List<Color> $colors;
    public final boolean $showLabels;
    public final FundReportSummary $summary;

    public FundReportSummaryChartContent(FundReportSummary fundReportSummary, List<Color> list, boolean showLabels, int variant) {
        this.$variant = variant;
        this.$summary = fundReportSummary;
        this.$colors = list;
        this.$showLabels = showLabels;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skipping needs changed & 3 to equal 2: changed 6 has low bits 2 and skips if the
        // composer is skipping, while changed 5 has low bits 1 and draws.
        int changed = (Integer) p2;
        // The chart is drawn unless nothing changed and the composer skips; then it skips to the group
        // end and nothing is drawn in this call.
        if (!((changed & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            switch (this.$variant) {
                case 0:
                    // Issued principal against assessed fees, both parsed to long.
                    FundReportScreenKt.TwoValueComparisonChart(FundReportScreenKt.parseAmount(this.$summary.getTotalLoanPrincipalIssued()), FundReportScreenKt.parseAmount(this.$summary.getTotalLoanFeesAssessedIssued()), FundReportScreenKt.colorValue(this.$colors.get(0)), FundReportScreenKt.colorValue(this.$colors.get(1)), this.$showLabels, composer, 0);
                    break;
                case 1:
                    // Loan amount repaid at the end against the total outstanding at the end.
                    FundReportScreenKt.TwoValueComparisonChart(FundReportScreenKt.parseAmount(this.$summary.getLoanRepaidAtEnd()), FundReportScreenKt.parseAmount(this.$summary.getTotalOutstandingAtEnd()), FundReportScreenKt.colorValue(this.$colors.get(0)), FundReportScreenKt.colorValue(this.$colors.get(1)), this.$showLabels, composer, 0);
                    break;
                case 2:
                    // Four loan counts, each cast to long, in the order on track, due soon,
                    // overdue, schedule disabled, with the whole colour list.
                    FundReportChartComponentsKt.FundReportColumnChart(CollectionsKt.listOf(new Long[]{
                            (long) this.$summary.getOnTrackLoanCount(),
                            (long) this.$summary.getDueSoonLoanCount(),
                            (long) this.$summary.getOverdueLoanCount(),
                            (long) this.$summary.getScheduleDisabledLoanCount()
                    }), this.$colors, this.$showLabels, composer, 0);
                    break;
                case 3:
                    // Same as variant 2 without the schedule-disabled count, so three values.
                    FundReportChartComponentsKt.FundReportColumnChart(CollectionsKt.listOf(new Long[]{
                            (long) this.$summary.getOnTrackLoanCount(),
                            (long) this.$summary.getDueSoonLoanCount(),
                            (long) this.$summary.getOverdueLoanCount()
                    }), this.$colors, this.$showLabels, composer, 0);
                    break;
                case 4:
                    // Inflow and outflow for the range, parsed from amount strings in the same way
                    // as the two-value variants.
                    FundReportChartComponentsKt.FundReportColumnChart(CollectionsKt.listOf(new Long[]{
                            FundReportScreenKt.parseAmount(this.$summary.getRangeInflow()),
                            FundReportScreenKt.parseAmount(this.$summary.getRangeOutflow())
                    }), this.$colors, this.$showLabels, composer, 0);
                    break;
                case 5:
                    // Total shares paid against total repayments.
                    FundReportScreenKt.TwoValueComparisonChart(FundReportScreenKt.parseAmount(this.$summary.getTotalSharesPaid()), FundReportScreenKt.parseAmount(this.$summary.getTotalRepayments()), FundReportScreenKt.colorValue(this.$colors.get(0)), FundReportScreenKt.colorValue(this.$colors.get(1)), this.$showLabels, composer, 0);
                    break;
                // Any variant above 5 or below 0 lands here: issued principal against shares
                // withdrawn.
                default:
                    FundReportScreenKt.TwoValueComparisonChart(FundReportScreenKt.parseAmount(this.$summary.getTotalLoanPrincipalIssued()), FundReportScreenKt.parseAmount(this.$summary.getTotalSharesWithdrawn()), FundReportScreenKt.colorValue(this.$colors.get(0)), FundReportScreenKt.colorValue(this.$colors.get(1)), this.$showLabels, composer, 0);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
