/*
 * Captures every argument of a bannerCard call so the Compose runtime can run that call again
 * later: invoke receives the Composer and a change mask, then replays bannerCard with the stored
 * modifier, slide, two function arguments, six callbacks and stored mask. The instance keeps no
 * other state, so each invoke redraws the same card.
 */
package ir.privilor.universal_presentation.components.universal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.universal_domain.model.response.universal.Slide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function7;

public final class BannerSectionContent implements Function2 {
    public final Modifier modifier;
    public final Slide slide;
    public final Function7 sevenArgFunction;
    public final Function3 threeArgFunction;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function1 fifthCallback;
    public final Function1 sixthCallback;
    /**
     * Change mask from the first call; invoke ORs in 1 before passing it through
     * updateChangedFlags, so a stored 6 goes in as 7.
     */
    public final int changed;

    public BannerSectionContent(Modifier modifier, Slide slide, Function7 sevenArgFunction, Function3 threeArgFunction, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, int changed) {
        this.modifier = modifier;
        this.slide = slide;
        this.sevenArgFunction = sevenArgFunction;
        this.threeArgFunction = threeArgFunction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The runtime's mask in the second argument is unboxed but ignored; only the stored mask
        // reaches bannerCard. Both casts throw if the arguments have other types.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        BannerSectionKt.bannerCard(this.modifier, this.slide, this.sevenArgFunction, this.threeArgFunction, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
