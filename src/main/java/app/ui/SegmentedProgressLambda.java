/*
 * Stores the arguments of one FundSegmentedProgressIndicator call and repeats that call each time
 * it is invoked with a Composer. Progress, stroke width, spacing, modifier and color are passed in
 * the same order the constructor received them.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.lottery_fund_presentation.screens.components.FundSegmentedProgressIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SegmentedProgressLambda implements Function2 {
    public final float progress;
    public final float strokeWidth;
    public final float spacing;
    public final long color;
    public final Modifier modifier;
    /**
     * Passed as the indicator's last int argument rather than merged into the changed word.
     */
    public final int changedFlags;

    public SegmentedProgressLambda(float progress, float strokeWidth, float spacing, Modifier modifier, long color, int i, int changedFlags) {
        this.progress = progress;
        this.strokeWidth = strokeWidth;
        this.spacing = spacing;
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The changed word is built from 1 alone, independent of the stored flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FundSegmentedProgressIndicatorKt.FundSegmentedProgressIndicator(this.progress, this.strokeWidth, this.spacing, this.modifier, this.color, composer, changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}
