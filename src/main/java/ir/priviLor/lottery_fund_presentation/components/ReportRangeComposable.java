/*
 * Replays one of two composables with a stored title, message, enabled flag, action and modifier.
 * The constructor used fixes variant: the first leads to LotteryDialogHeader and the second to
 * ReportRangeContent. Each passes the same values in its callee's own parameter order.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.lottery_fund_presentation.screens.fund_report.components.FundReportRangeComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportRangeComposable implements Function2 {
    // Selects which composable is called; set by the constructor used.
    public final int variant;
    /**
     * The caller's changed flags. Bit 0 is forced on before forwarding, so 6 becomes 7 and 7 stays
     * 7.
     */
    public final int $$changed;
    public final boolean $isEnabled;
    public final Function0 $onAction;
    public final Modifier $modifier;
    public final String $title;
    public final String $message;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // The header takes title, message, enabled, action and modifier, then the flags
                // and a final 0.
                LotteryAlertDialogKt.LotteryDialogHeader(this.$title, this.$message, this.$isEnabled, this.$onAction, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                break;
            default:
                // The content takes the modifier first and has no trailing int after the flags.
                FundReportRangeComponentsKt.ReportRangeContent(this.$modifier, this.$title, this.$message, this.$isEnabled, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ReportRangeComposable(boolean z, String str, String str2, Function0 function0, Modifier modifier, int i) {
        this.variant = 0;
        this.$isEnabled = z;
        this.$title = str;
        this.$message = str2;
        this.$onAction = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    /**
     * The argument order differs from the first constructor, which is what lets two overloads with
     * the same parameter types coexist.
     */
    public ReportRangeComposable(Modifier modifier, String str, String str2, boolean z, Function0 function0, int i) {
        this.variant = 1;
        this.$modifier = modifier;
        this.$title = str;
        this.$message = str2;
        this.$isEnabled = z;
        this.$onAction = function0;
        this.$$changed = i;
    }
}
