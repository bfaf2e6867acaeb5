/*
 * Re-issues one of two action composables with the same Spacing, Sizing, Function0 click handler
 * and Modifier. The choice is made by $variant: BorrowersActionCard for 0, MemberActionItem
 * otherwise. Both calls use updateChangedFlags(1) as the flag value.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LotteryFundItemLambda implements Function2 {
    public final int $variant;
    public final Spacing $content;
    public final Sizing $contentPadding;
    public final Function0 $onClick;
    public final Modifier $modifier;

    /**
     * The flags int is not stored, so only variant selects behavior.
     */
    public LotteryFundItemLambda(Spacing spacing, Sizing sizing, Function0 onClick, Modifier modifier, int flags, int variant) {
        this.$variant = variant;
        this.$content = spacing;
        this.$contentPadding = sizing;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any value other than 0 falls to MemberActionItem.
        switch (variant) {
            case 0:
                // BorrowersActionCard takes one more trailing int than MemberActionItem, and that
                // int is passed as 0 here.
                LotteryFundBorrowersItemKt.BorrowersActionCard(this.$content, this.$contentPadding, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            default:
                LotteryFundMemberItemKt.MemberActionItem(this.$content, this.$contentPadding, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
