/*
 * Re-runs BorrowerTitle with the captured title, subtitle, badge flag, long tint value, Modifier,
 * Sizing and Spacing, plus two ints. The first of these ints is combined with 1 before it is
 * handed over.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorrowersTitleLambda implements Function2 {
    public final long $iconTint;
    public final int $selected;
    public final boolean $showBadge;
    public final String $subtitle;
    public final String $title;
    public final int $toneSize;
    public final Modifier $verticalSpacing;
    public final Sizing $clientAvatarUrl;
    public final Spacing $toneTokens;

    /**
     * This constructor has no trailing flags parameter: $selected carries the incoming value that
     * invoke ORs with 1, while $toneSize is passed through unchanged.
     */
    public BorrowersTitleLambda(int selected, int toneSize, long iconTint, Modifier verticalSpacing, Sizing sizing, Spacing spacing, String title, String subtitle, boolean showBadge) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$iconTint = iconTint;
        this.$clientAvatarUrl = sizing;
        this.$toneTokens = spacing;
        this.$verticalSpacing = verticalSpacing;
        this.$showBadge = showBadge;
        this.$selected = selected;
        this.$toneSize = toneSize;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // BorrowerTitle takes the two ints, the long and the composer ahead of the modifier and
        // texts, so this order differs from the field order. $selected | 1 sets bit 0 (4 becomes
        // 5, 5 stays 5) before the result goes through RecomposeScopeImplKt.a.
        LotteryFundBorrowersItemKt.BorrowerTitle(RecomposeScopeImplKt.a(this.$selected | 1), this.$toneSize, this.$iconTint, composer, this.$verticalSpacing, this.$clientAvatarUrl, this.$toneTokens, this.$title, this.$subtitle, this.$showBadge);
        return Unit.a;
    }
}
