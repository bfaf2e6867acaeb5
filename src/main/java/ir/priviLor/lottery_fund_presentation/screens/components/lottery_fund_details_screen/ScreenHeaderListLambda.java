/*
 * Renders either the borrowers list or the members list of the details-screen header from one
 * captured List, Spacing and Sizing. The choice is made by $variant. Both calls pass
 * updateChangedFlags(1) as the flag value.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenHeaderListLambda implements Function2 {
    public final int $variant;
    /**
     * Holds whichever list the caller supplied, and the members branch receives it too.
     */
    public final List $borrowers;
    public final Spacing $spacing;
    public final Sizing $activeLoan;

    /**
     * The flags int is not stored; only variant affects invoke.
     */
    public ScreenHeaderListLambda(List list, Spacing spacing, Sizing sizing, int flags, int variant) {
        this.$variant = variant;
        this.$borrowers = list;
        this.$spacing = spacing;
        this.$activeLoan = sizing;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 0 renders HeaderBorrowersList, and any other value renders HeaderMembersList.
        switch (variant) {
            case 0:
                LotteryFundDetailsScreenHeaderKt.HeaderBorrowersList(this.$borrowers, this.$spacing, this.$activeLoan, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                LotteryFundDetailsScreenHeaderKt.HeaderMembersList(this.$borrowers, this.$spacing, this.$activeLoan, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
