/*
 * Holds the arguments of one CategoryCard call so the Compose runtime can replay it: invoke takes
 * the Composer and a change mask and calls UsageListKt.CategoryCard with the stored modifier,
 * selection flag, category, click callback and mask.
 */
package ir.privilor.universal_presentation.components.universal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.universal_domain.model.response.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda for a category card; both variants draw the usage list's card (the
 * provider list's is a second copy of it, out of the build).
 */
public final class CategoryListContent implements Function2 {
    /**
     * Selects a branch in invoke; both branches make the same CategoryCard call, so its value
     * changes nothing here.
     */
    public final int variant;
    public final Modifier modifier;
    public final boolean selected;
    public final Category category;
    public final Function1 onCategoryClick;
    /**
     * Stored change mask; each replay passes it with the lowest bit set, so 4 becomes 5, through
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * variant comes last in the constructor although it is the first field.
     */
    public CategoryListContent(Modifier modifier, boolean selected, Category category, Function1 onCategoryClick, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.selected = selected;
        this.category = category;
        this.onCategoryClick = onCategoryClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // The runtime's own mask is unboxed and dropped; an argument of the wrong type
                // throws a ClassCastException.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                UsageListKt.CategoryCard(this.modifier, this.selected, this.category, this.onCategoryClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer usageComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                UsageListKt.CategoryCard(this.modifier, this.selected, this.category, this.onCategoryClick, usageComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
