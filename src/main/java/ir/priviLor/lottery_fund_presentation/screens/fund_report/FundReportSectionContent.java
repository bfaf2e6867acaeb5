/*
 * Draws a title-and-subtitle block with a modifier, picking by $variant the dialog header (0),
 * section header (1) or section hint (any other value). All three receive the same three stored
 * values and a fixed changed value.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundReportSectionContent implements Function2 {
    public final int $variant;
    public final Modifier $modifier;
    public final String $title;
    public final String $subtitle;

    /**
     * The first string becomes the title and the second the subtitle; both are passed on
     * unchanged.
     */
    public FundReportSectionContent(Modifier modifier, String str, String str2, int changed, int variant) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$title = str;
        this.$subtitle = str2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (this.$variant) {
            case 0:
                // The changed value is always RecomposeScopeImplKt.updateChangedFlags(1).
                FundReportDetailDialogKt.DialogHeader(this.$modifier, this.$title, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                // The screen header and hint receive the same arguments as the dialog header
                // above.
                FundReportScreenKt.SectionHeader(this.$modifier, this.$title, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                FundReportScreenKt.SectionHint(this.$modifier, this.$title, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
