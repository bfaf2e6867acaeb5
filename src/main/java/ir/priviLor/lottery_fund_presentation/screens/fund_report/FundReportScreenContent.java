/*
 * Renders one section of the fund report screen from a shared summary response: variant 0 gives
 * the overview, 1 the loans and any other value the cash section. Each section receives the same
 * response, active tab, advanced-reports flag and stored dirty mask.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummaryResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundReportScreenContent implements Function2 {
    public final int $variant;
    /**
     * Mask recorded when the content was created; invoke ORs it with 1 before updateChangedFlags,
     * so 4 is passed as 5.
     */
    public final int $$dirty;
    public final int $activeTab;
    public final FundReportSummaryResponse $response;
    public final boolean $showAdvancedReports;

    public FundReportScreenContent(FundReportSummaryResponse fundReportSummaryResponse, int activeTab, boolean showAdvancedReports, int dirty, int variant) {
        this.$variant = variant;
        this.$response = fundReportSummaryResponse;
        this.$activeTab = activeTab;
        this.$showAdvancedReports = showAdvancedReports;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.$variant) {
            case 0:
                FundReportScreenKt.ReportOverviewSection(this.$response, this.$activeTab, this.$showAdvancedReports, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                break;
            case 1:
                FundReportScreenKt.ReportLoansSection(this.$response, this.$activeTab, this.$showAdvancedReports, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                break;
            default:
                FundReportScreenKt.ReportCashSection(this.$response, this.$activeTab, this.$showAdvancedReports, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
