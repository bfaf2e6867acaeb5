/*
 * One class backs two composables: the first constructor fixes $variant at 0, and invoke then
 * calls LotteryFundActionButton. The second fixes it at 1, and invoke calls BorrowerCardBadgeBox.
 * The two Object fields hold different types per variant and are cast back in invoke. Because
 * $variant is final and set only by these constructors, each branch's casts match what its
 * constructor stored.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LotteryFundSectionLambda implements Function2 {
    public final int $variant;
    public final Modifier $modifier;
    public final boolean $iconRes;
    public final boolean $homeId$delegate;
    /**
     * Holds an ImageVector for variant 0 and a Sizing for variant 1.
     */
    public final Object $contentPadding;
    public final long $changed;
    /**
     * Holds the onClick Function0 for variant 0 and a Spacing for variant 1.
     */
    public final Object $horizontalArrangement;

    /**
     * Variant 0 constructor. The two booleans go into $iconRes and $homeId$delegate in the order
     * given, and the trailing int is not kept.
     */
    public LotteryFundSectionLambda(Modifier modifier, boolean iconRes, boolean homeIdDelegate, ImageVector icon, long changed, Function0 onClick, int flags) {
        this.$variant = 0;
        this.$modifier = modifier;
        this.$iconRes = iconRes;
        this.$homeId$delegate = homeIdDelegate;
        this.$contentPadding = icon;
        this.$changed = changed;
        this.$horizontalArrangement = onClick;
    }

    /**
     * Variant 1 constructor, with a different parameter order from the first. The long still lands
     * in $changed and is passed between the two booleans in invoke.
     */
    public LotteryFundSectionLambda(Sizing sizing, Spacing spacing, boolean iconRes, long changed, boolean homeIdDelegate, Modifier modifier, int flags) {
        this.$variant = 1;
        this.$contentPadding = sizing;
        this.$horizontalArrangement = spacing;
        this.$iconRes = iconRes;
        this.$changed = changed;
        this.$homeId$delegate = homeIdDelegate;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // The casts to ImageVector and Function0 rely on the first constructor. This
                // branch uses updateChangedFlags(196609) as the flag value, not 1 as in the other
                // branch.
                LotteryFundActionButtonKt.LotteryFundActionButton(this.$modifier, this.$iconRes, this.$homeId$delegate, (ImageVector) this.$contentPadding, this.$changed, (Function0) this.$horizontalArrangement, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
                break;
            default:
                // The cast to Sizing and Spacing matches the second constructor. The arguments
                // follow that constructor's parameter order.
                LotteryFundBorrowersItemKt.BorrowerCardBadgeBox((Sizing) this.$contentPadding, (Spacing) this.$horizontalArrangement, this.$iconRes, this.$changed, this.$homeId$delegate, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
