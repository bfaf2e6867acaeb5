/*
 * One Function2 class stands in for three composable lambdas, chosen by kind. Kinds 0 and 1 come
 * from the first constructor and pass a rating and a Function1 to ReviewRatingStars or to
 * ReviewRatingStarsLayout. Kind 2 comes from the second constructor and passes an
 * AssistanceProfileAlertVisualType to AssistanceProfileAlertVisual. payload is typed Object so it
 * can hold either value, and invoke casts it according to kind.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewRatingDialogLambda implements Function2 {
    public final int kind;
    // The rating for the star variants, the changed flags for the profile alert variant
    public final int number;
    public final Object payload;
    public final Modifier modifier;

    /**
     * Call this constructor only with kind 0 or 1. Any other value reaches the default branch,
     * which casts the Function1 payload to AssistanceProfileAlertVisualType and fails.
     */
    public ReviewRatingDialogLambda(int number, Function1 onRatingChange, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.number = number;
        this.payload = onRatingChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function1 onRatingChange = (Function1) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ReviewRatingAlertDialogKt.ReviewRatingStars(this.number, onRatingChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 1: {
                Function1 onRatingChange = (Function1) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ReviewRatingAlertDialogKt.ReviewRatingStarsLayout(this.number, onRatingChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                AssistanceProfileAlertVisualType visualType = (AssistanceProfileAlertVisualType) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only this branch puts number into the mask. A changedBits of 4 becomes 5 before
                // updateChangedFlags.
                AssistanceProfileAlertKt.AssistanceProfileAlertVisual(visualType, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor fixes kind at 2 and stores the changed bits in number, which is why the
     * star variants use the same field for the rating.
     */
    public ReviewRatingDialogLambda(AssistanceProfileAlertVisualType visualType, Modifier modifier, int changedBits) {
        this.kind = 2;
        this.payload = visualType;
        this.modifier = modifier;
        this.number = changedBits;
    }
}
