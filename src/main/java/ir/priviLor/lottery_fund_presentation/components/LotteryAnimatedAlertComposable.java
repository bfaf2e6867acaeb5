/*
 * Replays a LottieSurface call with a stored playing flag, speed, Lottie composition and modifier
 * each time it is invoked with a Composer.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.airbnb.lottie.LottieComposition;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LotteryAnimatedAlertComposable implements Function2 {
    public final LottieComposition $composition;
    public final boolean $isPlaying;
    public final Modifier $modifier;
    /**
     * Forwarded as given; no range check on the speed is made here.
     */
    public final float $speed;

    public LotteryAnimatedAlertComposable(boolean z, float f, LottieComposition lottieComposition, Modifier modifier, int i) {
        this.$isPlaying = z;
        this.$speed = f;
        this.$composition = lottieComposition;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The first argument must be a Composer, and the flags are rebuilt from 1.
        LotteryAlertDialogKt.LottieSurface(this.$isPlaying, this.$speed, this.$composition, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
