/*
 * Replays one HeaderTitle call on the details screen from a captured Modifier, Sizing, Spacing,
 * title, subtitle, boolean and long. It appends the composer and updateChangedFlags(1) as the flag
 * value.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenHeaderTextLambda implements Function2 {
    public final Modifier $enabled;
    public final Spacing $fundId;
    public final long $loading;
    public final int $spacing;
    public final String $subtitle;
    public final String $title;
    public final Sizing $token;
    public final boolean $provide;

    /**
     * Field mapping: $enabled holds the Modifier, $token the Sizing, $fundId the Spacing, $loading
     * the long and $provide the boolean.
     */
    public ScreenHeaderTextLambda(int spacing, int flags, long loading, Modifier enabled, Sizing token, Spacing fundId, String title, String subtitle, boolean provide) {
        this.$enabled = enabled;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$loading = loading;
        this.$spacing = spacing;
        this.$provide = provide;
        this.$fundId = fundId;
        this.$token = token;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order differs from construction: modifier, sizing, spacing, title,
        // subtitle, boolean, long, then composer and flag value.
        LotteryFundDetailsScreenHeaderKt.HeaderTitle(this.$enabled, this.$token, this.$fundId, this.$title, this.$subtitle, this.$provide, this.$loading, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
