/*
 * Composable lambda that draws ReviewRatingIconBadge again with two colours, a title, an icon and
 * a modifier, all captured at construction.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewRatingAlertIconLambda implements Function2 {
    public final int changedBits;
    /**
     * Each colour is kept as a long, the packed form that Compose Color values take when passed as
     * raw arguments. containerColor and contentColor share that type, so their order must match in
     * the constructor and in the call.
     */
    public final long containerColor;
    public final long contentColor;
    public final ImageVector icon;
    public final Modifier modifier;
    public final String title;
    public final int extraBits;

    public ReviewRatingAlertIconLambda(long j, long j2, String str, ImageVector imageVector, Modifier modifier, int i, int i2) {
        this.containerColor = j;
        this.contentColor = j2;
        this.title = str;
        this.icon = imageVector;
        this.modifier = modifier;
        this.changedBits = i;
        this.extraBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedBits is OR-ed with 1 before updateChangedFlags, so 2 becomes 3. extraBits is
        // passed unchanged as the last argument.
        ReviewRatingAlertDialogKt.ReviewRatingIconBadge(this.containerColor, this.contentColor, this.title, this.icon, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraBits);
        return Unit.INSTANCE;
    }
}
