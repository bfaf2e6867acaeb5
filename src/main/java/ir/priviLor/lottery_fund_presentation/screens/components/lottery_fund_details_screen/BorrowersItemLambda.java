/*
 * Captures the seven arguments of a BorrowerStatusChip call and re-issues that call each time
 * invoke receives a Composer. The flag value passed is always updateChangedFlags(1).
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorrowersItemLambda implements Function2 {
    public final boolean $enabled;
    public final long $iconTint;
    public final long $iconVector;
    public final boolean $selected;
    public final Sizing $shape;
    public final Spacing $showIcon;
    public final Modifier $toneBorderColor;

    /**
     * $iconTint and $iconVector are adjacent longs, so a swapped call site compiles without error.
     * The trailing int is not kept.
     */
    public BorrowersItemLambda(boolean enabled, long iconTint, long iconVector, boolean selected, Sizing shape, Spacing showIcon, Modifier toneBorderColor, int flags) {
        this.$enabled = enabled;
        this.$iconTint = iconTint;
        this.$iconVector = iconVector;
        this.$selected = selected;
        this.$shape = shape;
        this.$showIcon = showIcon;
        this.$toneBorderColor = toneBorderColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LotteryFundBorrowersItemKt.BorrowerStatusChip(this.$enabled, this.$iconTint, this.$iconVector, this.$selected, this.$shape, this.$showIcon, this.$toneBorderColor, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
