package ir.privilor.universal_presentation.screens.category;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ir.privilor.ai_presentation.ui.screens.ActivePlansTopBar;
import ir.privilor.core_ui.Sizing;
import ir.privilor.universal_presentation.screens.UniversalViewModel;
import ir.privilor.universal_presentation.screens.UniversalViewModelAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 taking a Composer and an int flag word. The variant picks which view model action is
 * built and which ActivePlansTopBar variant draws the icon.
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
                // The second argument is true unless the low two bits are exactly 2. For example 2
                // gives (0, false) and 3 gives (1, true). When this returns false, no icon button
                // is emitted.
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    UniversalViewModel universalViewModel = this.viewModel;
                    boolean changed = composer.m(universalViewModel);
                    Object remembered = composer.g();
                    // A new action is built only when the view model changed or the slot holds
                    // Composer.Companion.a. Otherwise the stored one is reused, so the click
                    // lambda stays the same object across recompositions.
                    if (changed || remembered == Composer.Companion.a) {
                        remembered = new UniversalViewModelAction(universalViewModel, 1);
                        composer.H(remembered);
                    }
                    // Variant 0 pairs action 1 with top-bar variant 7.
                    IconButtonKt.a((Function0) remembered, null, false, null, ComposableLambdaKt.c(1203235819, new ActivePlansTopBar(this.sizing, 7, (byte) 0), composer), composer, 196608, 30);
                } else {
                    composer.x();
                }
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.F(intValue2 & 1, (intValue2 & 3) != 2)) {
                    UniversalViewModel universalViewModel2 = this.viewModel;
                    boolean changed2 = composer2.m(universalViewModel2);
                    Object remembered2 = composer2.g();
                    if (changed2 || remembered2 == Composer.Companion.a) {
                        remembered2 = new UniversalViewModelAction(universalViewModel2, 2);
                        composer2.H(remembered2);
                    }
                    // The other variant pairs action 2 with top-bar variant 8.
                    IconButtonKt.a((Function0) remembered2, null, false, null, ComposableLambdaKt.c(1963245892, new ActivePlansTopBar(this.sizing, 8, (byte) 0), composer2), composer2, 196608, 30);
                } else {
                    composer2.x();
                }
                return Unit.a;
        }
    }
}
