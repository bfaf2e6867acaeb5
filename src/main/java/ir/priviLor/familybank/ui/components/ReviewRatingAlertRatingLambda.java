/*
 * Composable lambda that draws ReviewRatingStarButton again with the captured count, enabled flag,
 * two floats, click callback and modifier.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewRatingAlertRatingLambda implements Function2 {
    public final int ratingCount;
    public final boolean enabled;
    public final float minValue;
    public final float maxValue;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The arguments map by position: i to ratingCount, z to enabled, f to minValue and f2 to
     * maxValue.
     */
    public ReviewRatingAlertRatingLambda(int i, boolean z, float f, float f2, Function0 function0, Modifier modifier, int i2) {
        this.ratingCount = i;
        this.enabled = z;
        this.minValue = f;
        this.maxValue = f2;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // minValue and maxValue are both floats, so swapping them here would still compile. The
        // mask is always updateChangedFlags(1).
        ReviewRatingAlertDialogKt.ReviewRatingStarButton(this.ratingCount, this.enabled, this.minValue, this.maxValue, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
