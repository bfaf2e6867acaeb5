/*
 * Draws a full-width Lottie animation at a fixed height chosen by variant, showing the frame given
 * by a stored progress value. Each invocation first checks whether Compose may skip the group. If
 * it may not, the code builds the modifier, caches a progress provider in the composer's
 * remembered slot, and hands both to LottieAnimation with ContentScale.Fit.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationKt;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LottieAnimationComposable implements Function2 {
    // 0: 128 sdp tall animation, otherwise 160 sdp.
    public final int variant;
    /**
     * Fixed at construction. A new progress value needs a new instance, and the remembered
     * provider then picks it up through composer.changed.
     */
    public final float $progress;
    public final LottieComposition $composition;

    public LottieAnimationComposable(Sizing sizing, LottieComposition lottieComposition, float f, int i) {
        this.variant = i;
        this.$composition = lottieComposition;
        this.$progress = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Low two bits equal to 2 mean no input was reported as changed. The group is
                // skipped with skipToGroupEnd only in that case and only while the composer is
                // skipping.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Width fills the parent at fraction 1.0 and height is 128 sdp; the other
                    // branch uses 160.
                    Modifier modifier = SdpHelperKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 128, composer);
                    float f = this.$progress;
                    // The provider is rebuilt only when progress differs from the value the
                    // composer last saw, or when the slot is still empty. For example, progress
                    // 0.4 yields a lambda returning 0.4, which is reused until progress changes.
                    boolean changed = composer.changed(f);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        cached = (Function0) () -> Float.valueOf(f);
                        composer.updateRememberedValue(cached);
                    }
                    LottieAnimationKt.LottieAnimation(this.$composition, (Function0) cached, modifier, false, false, false, false, null, false, null, null, ContentScale.Companion.getFit(), true, false, null, null, false, composer, 0, 432, 124920);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    Modifier modifier2 = SdpHelperKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 160, composer2);
                    float f2 = this.$progress;
                    boolean changed2 = composer2.changed(f2);
                    Object cached2 = composer2.rememberedValue();
                    if (changed2 || cached2 == Composer.Companion.getEmpty()) {
                        cached2 = (Function0) () -> Float.valueOf(f2);
                        composer2.updateRememberedValue(cached2);
                    }
                    LottieAnimationKt.LottieAnimation(this.$composition, (Function0) cached2, modifier2, false, false, false, false, null, false, null, null, ContentScale.Companion.getFit(), true, false, null, null, false, composer2, 0, 432, 124920);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
