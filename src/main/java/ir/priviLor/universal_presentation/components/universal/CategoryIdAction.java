/*
 * Zero-argument click handler that reports a category's id to the given callback and returns Unit.
 */
package ir.privilor.universal_presentation.components.universal;

import ir.privilor.universal_domain.model.response.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryIdAction implements Function0 {
    /**
     * Picks a branch in invoke, but both branches make the same call, so any value, such as 0 or
     * 5, gives the same result.
     */
    public final int variant;
    public final Function1 onCategoryClick;
    public final Category category;

    public CategoryIdAction(Function1 onCategoryClick, Category category, int variant) {
        this.variant = variant;
        this.onCategoryClick = onCategoryClick;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // category must be non-null here; getId is read each time the action runs, not
                // when it is built.
                this.onCategoryClick.invoke(this.category.getId());
                return Unit.INSTANCE;
            default:
                this.onCategoryClick.invoke(this.category.getId());
                return Unit.INSTANCE;
        }
    }
}
