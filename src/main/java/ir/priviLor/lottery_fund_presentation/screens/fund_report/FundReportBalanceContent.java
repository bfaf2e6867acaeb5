package ir.privilor.lottery_fund_presentation.screens.fund_report;

import androidx.compose.runtime.Composer;

import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the opening fund cash balance against the closing one from the summary. $variant is stored
 * but never read.
 */
public final class FundReportBalanceContent implements Function2 {
    // Both variants render the same content.
    public final int $variant;
    public final boolean $showLabels;
    public final FundReportSummary $summary;

    public FundReportBalanceContent(FundReportSummary fundReportSummary, boolean showLabels, int variant) {
        this.$variant = variant;
        this.$summary = fundReportSummary;
        this.$showLabels = showLabels;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // When nothing changed and the composer skips, it skips to the group end and the chart is not drawn.
        if (!((changed & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            // Both balances go through parseAmount on every drawing call, and nothing is cached
            // here.
            FundReportScreenKt.OpeningClosingBalanceChart(FundReportScreenKt.parseAmount(this.$summary.getOpeningFundCashBalance()), FundReportScreenKt.parseAmount(this.$summary.getClosingFundCashBalance()), this.$showLabels, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
