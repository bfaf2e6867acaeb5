/*
 * Captures every argument of one showBallScaleMultiple call and, when invoked with a Composer,
 * replays that call, so the animation can be drawn again later with the same modifier, color,
 * sizes and timing.
 */
package app.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.universal_presentation.components.progress.BallScaleMultipleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both variants draw the universal_presentation animation (core_ui has no twin of it), with
 * identical arguments.
 */
public final class BallScaleMultipleContent implements Function2 {
    /**
     * Chooses the switch branch in invoke; both branches make the same call, so its value never
     * changes the output.
     */
    public final int variant;
    public final Modifier modifier;
    public final long color;
    public final int density;
    public final int size;
    public final float step;
    public final int duration;
    /**
     * Goes through x | 1 and updateChangedFlags before reaching showBallScaleMultiple as its flags
     * argument.
     */
    public final int x;
    /**
     * Passed unchanged as the last argument of showBallScaleMultiple.
     */
    public final int y;

    public BallScaleMultipleContent(Modifier modifier, long color, int density, int size, float step, int duration, int x, int y, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.color = color;
        this.density = density;
        this.size = size;
        this.step = step;
        this.duration = duration;
        this.x = x;
        this.y = y;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The | 1 forces the lowest bit on, so x = 6 becomes 7 and x = 7 stays 7 before
                // updateChangedFlags runs; this happens on every invocation, and the stored field
                // itself is never modified.
                BallScaleMultipleKt.showBallScaleMultiple(this.modifier, this.color, this.density, this.size, this.step, this.duration, composer, RecomposeScopeImplKt.updateChangedFlags(this.x | 1), this.y);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ir.privilor.universal_presentation.components.progress.BallScaleMultipleKt.showBallScaleMultiple(this.modifier, this.color, this.density, this.size, this.step, this.duration, composer, RecomposeScopeImplKt.updateChangedFlags(this.x | 1), this.y);
                return Unit.INSTANCE;
            }
        }
    }
}
