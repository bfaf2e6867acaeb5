/*
 * Composable lambda that draws ReviewRatingAlertDialog again from the captured model. Both
 * branches of the switch make the same call with the mask updateChangedFlags(1), so neither kind
 * nor the constructor's flags changes the call.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewRatingAlertContentLambda implements Function2 {
    public final int kind;
    public final ReviewRatingAlertModel model;

    public ReviewRatingAlertContentLambda(ReviewRatingAlertModel model, int flags, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Compose calls this with the Composer first and the Integer changed bits second, which is
        // why both arguments are cast.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                ReviewRatingAlertDialogKt.ReviewRatingAlertDialog(this.model, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ReviewRatingAlertDialogKt.ReviewRatingAlertDialog(this.model, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
