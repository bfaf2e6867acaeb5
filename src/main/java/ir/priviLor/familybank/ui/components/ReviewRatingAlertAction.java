/*
 * Click action for the review rating alert that reads a captured boolean and calls the matching
 * callback on the model. Kind 0 chooses between onPositiveClick and onNegativeClick. Every other
 * kind calls onDismiss only when value is true and otherwise does nothing.
 */
package ir.priviLor.familybank.ui.components;

import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewRatingAlertAction implements Function0 {
    public final int kind;
    public final boolean value;
    public final ReviewRatingAlertModel model;

    public ReviewRatingAlertAction(boolean value, ReviewRatingAlertModel model, int kind) {
        this.kind = kind;
        this.value = value;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 always fires exactly one callback: true calls the positive one and false the
            // negative one.
            case 0:
                if (this.value) {
                    this.model.onPositiveClick.invoke();
                } else {
                    this.model.onNegativeClick.invoke();
                }
                return Unit.INSTANCE;
            // Kinds 1, 2 and the default branch run the same body. When value is false, they
            // return without touching the model.
            case 1:
                if (this.value) {
                    this.model.onDismiss.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.value) {
                    this.model.onDismiss.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.value) {
                    this.model.onDismiss.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
