/*
 * Captures the arguments of one of three composables so that the recompose scope can call it again
 * with the same values. Each constructor fixes the variant and stores its arguments in shared,
 * loosely typed fields. invoke casts them back according to that variant and forwards the composer
 * it receives. The second argument of invoke is not read.
 */
package app.contentlist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_presentation.components.transaction_request.SetStatusSectionKt;
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundDetailsScreenHeaderKt;
import ir.privilor.universal_presentation.components.content.LimitedContentCardKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda shared by several composables; the variant selects which one is re-invoked. */
public final class ComposeSectionLambda implements Function2 {
    public final int variant;
    public final Object content;
    public final Object payload;
    public final long colorValue;
    public final Modifier modifier;
    /**
     * Typed as Function because variant 2 stores a ComposableLambdaImpl rather than a Function0.
     */
    public final Function onClick;
    public final int changed;

    /**
     * Variant 0, for LimitedContentCard; here changed is forwarded as an ordinary argument in the
     * slot after the color, not used to build the composer flags.
     */
    public ComposeSectionLambda(String content, Modifier modifier, TextStyle payload, long colorValue, int changed, Function0 onClick, int defaults) {
        this.variant = 0;
        this.content = content;
        this.modifier = modifier;
        this.payload = payload;
        this.colorValue = colorValue;
        this.changed = changed;
        this.onClick = onClick;
    }

    /**
     * Variant 1, for statusButton; its argument order places onClick before modifier, unlike the
     * field order in the variant 0 call.
     */
    public ComposeSectionLambda(String content, ImageVector payload, long colorValue, Function0 onClick, Modifier modifier, int changed) {
        this.variant = 1;
        this.content = content;
        this.payload = payload;
        this.colorValue = colorValue;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Variant 2, for LotteryFundDetailsScreenHeader, where onClick holds the composable content
     * lambda.
     */
    public ComposeSectionLambda(Spacing content, LazyListState payload, long colorValue, Modifier modifier, ComposableLambdaImpl onClick, int changed) {
        this.variant = 2;
        this.content = content;
        this.payload = payload;
        this.colorValue = colorValue;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer2;
        int changed5;
        // The default branch is reached only by variant 2, because each constructor sets one of
        // the fixed values 0, 1 or 2.
        switch (this.variant) {
            case 0:
                $composer2 = (Composer) composer;
                changed5 = RecomposeScopeImplKt.a(49);
                LimitedContentCardKt.LimitedContentCard((String) this.content, this.modifier, (TextStyle) this.payload, this.colorValue, this.changed, (Function0) this.onClick, $composer2, changed5);
                break;
            case 1:
                $composer2 = (Composer) composer;
                // OR with 1 sets the lowest bit of the captured changed value; for example, 6
                // becomes 7 and 7 stays 7.
                changed5 = RecomposeScopeImplKt.a(this.changed | 1);
                SetStatusSectionKt.statusButton((String) this.content, (ImageVector) this.payload, this.colorValue, (Function0) this.onClick, this.modifier, $composer2, changed5);
                break;
            default:
                $composer2 = (Composer) composer;
                changed5 = RecomposeScopeImplKt.a(this.changed | 1);
                LotteryFundDetailsScreenHeaderKt.LotteryFundDetailsScreenHeader((Spacing) this.content, (LazyListState) this.payload, this.colorValue, this.modifier, (ComposableLambdaImpl) this.onClick, $composer2, changed5);
                break;
        }
        return Unit.INSTANCE;
    }
}
