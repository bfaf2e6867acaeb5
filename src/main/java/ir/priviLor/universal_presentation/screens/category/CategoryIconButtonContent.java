package ir.privilor.universal_presentation.screens.category;

import androidx.compose.runtime.Composer;

import ir.privilor.core_ui.Sizing;
import ir.privilor.universal_presentation.screens.UniversalViewModel;
import ir.privilor.universal_presentation.screens.UniversalViewModelAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 taking a Composer and an int flag word. The variant picks which view model action is
 * built and which CategoryTopBarIcon variant draws the icon.
 */
public final class CategoryIconButtonContent implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int variant;
    public final Sizing sizing;
    public final UniversalViewModel viewModel;

    public CategoryIconButtonContent(UniversalViewModel universalViewModel, Sizing sizing, int i) {
        this.variant = i;
        this.viewModel = universalViewModel;
        this.sizing = sizing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // It skips only when the low two bits of the changed flags are 2 (unchanged) and the
                // composer may skip; then no icon button is emitted.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    UniversalViewModel universalViewModel = this.viewModel;
                    boolean changed = composer.changedInstance(universalViewModel);
                    Object remembered = composer.rememberedValue();
                    // A new action is built only when the view model changed or the slot holds
                    // Composer.Companion.getEmpty(). Otherwise the stored one is reused, so the click
                    // lambda stays the same object across recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new UniversalViewModelAction(universalViewModel, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    // Variant 0 pairs action 1 with top-bar icon 7.
                    CategoryTopBarIconKt.CategoryTopBarIcon((Function0) remembered, this.sizing, 7, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    UniversalViewModel universalViewModel2 = this.viewModel;
                    boolean changed2 = composer2.changedInstance(universalViewModel2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new UniversalViewModelAction(universalViewModel2, 2);
                        composer2.updateRememberedValue(remembered2);
                    }
                    // The other variant pairs action 2 with top-bar icon 8.
                    CategoryTopBarIconKt.CategoryTopBarIcon((Function0) remembered2, this.sizing, 8, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
