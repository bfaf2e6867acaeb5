/*
 * Renders one of three header texts from the same title, Spacing, Sizing and Modifier: the
 * details-screen header label, the item header title or the item header subtitle. The choice is
 * made by $variant. Every branch passes the same flag value, the captured $$changed ORed with 1
 * and run through updateChangedFlags.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.LotteryFundItemHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemHeaderLambda implements Function2 {
    public final int $variant;
    /**
     * Flag value captured at construction. Invoke ORs it with 1 in every branch, so 4 is sent as
     * updateChangedFlags(5).
     */
    public final int $$changed;
    public final Modifier $modifier;
    public final Sizing $spacing;
    public final Spacing $strValue;
    public final String $title;

    /**
     * $strValue receives the Spacing and $spacing the Sizing. Invoke passes them in that order,
     * Spacing first.
     */
    public ItemHeaderLambda(String title, Spacing spacing, Sizing sizing, Modifier modifier, int changed, int variant) {
        this.$variant = variant;
        this.$title = title;
        this.$strValue = spacing;
        this.$spacing = sizing;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 0 selects the details-screen label, 1 the item title, and any other value the subtitle.
        switch (variant) {
            case 0:
                LotteryFundDetailsScreenHeaderKt.HeaderSectionLabel(this.$title, this.$strValue, this.$spacing, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                LotteryFundItemHeaderKt.ItemHeaderTitle(this.$title, this.$strValue, this.$spacing, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                LotteryFundItemHeaderKt.ItemHeaderSubtitle(this.$title, this.$strValue, this.$spacing, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
