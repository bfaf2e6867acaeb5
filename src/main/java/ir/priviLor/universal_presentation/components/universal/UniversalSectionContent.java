/*
 * Holds the ten arguments shared by bannerRows and UniversalTopImageSlider so the Compose runtime
 * can replay either call. invoke takes the Composer, then variant decides which of the two
 * receives the stored modifier, list, two function arguments and six callbacks, in the same order.
 * No state changes between calls, so each replay draws the same content.
 */
package ir.privilor.universal_presentation.components.universal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function7;

public final class UniversalSectionContent implements Function2 {
    /**
     * Fixed at construction; it is the last constructor argument even though it is the first
     * field.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * Raw list passed on unchanged to whichever composable runs; nothing here checks its element
     * type.
     */
    public final List list;
    /**
     * This and the next eight fields are forwarded by position, so swapping two callbacks of the
     * same type would compile but reach the wrong slot.
     */
    public final Function7 sevenArgFunction;
    public final Function3 threeArgFunction;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function1 fifthCallback;
    public final Function1 sixthCallback;

    // The passed change flags are not stored; the call below always uses 1.
    public UniversalSectionContent(Modifier modifier, List list, Function7 sevenArgFunction, Function3 threeArgFunction, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.list = list;
        this.sevenArgFunction = sevenArgFunction;
        this.threeArgFunction = threeArgFunction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only variant 0 selects bannerRows. Any other value, not just 1, falls through to
        // UniversalTopImageSlider.
        switch (this.variant) {
            case 0:
                // The runtime's mask is unboxed and ignored; a failed Composer cast throws a
                // ClassCastException before anything is drawn.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // updateChangedFlags receives 1, the lowest bit alone, whatever mask the runtime
                // passed.
                BannerSectionKt.bannerRows(this.modifier, this.list, this.sevenArgFunction, this.threeArgFunction, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer sliderComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                UniversalTopImageSliderKt.UniversalTopImageSlider(this.modifier, this.list, this.sevenArgFunction, this.threeArgFunction, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, sliderComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
