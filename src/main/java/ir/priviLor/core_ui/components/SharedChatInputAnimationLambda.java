package ir.privilor.core_ui.components;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ir.priviLor.familybank.ui.screen.plans.PlanScreenLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda that shows one of two animated branches, chosen by visible.
 */
public final class SharedChatInputAnimationLambda implements Function2 {
    public final float value;
    public final boolean visible;
    public final SharedChatInputMetrics metrics;
    public final boolean flag;

    public SharedChatInputAnimationLambda(boolean visible, float value, SharedChatInputMetrics metrics, boolean flag) {
        this.visible = visible;
        this.value = value;
        this.metrics = metrics;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        SpringSpec springSpec = SharedChatInputUiKt.animationSpec;
        // (intValue & 3) != 2 is false only when the low two bits equal 2. For example, 6 gives
        // false and 7 gives true.
        if (composer.F(intValue & 1, (intValue & 3) != 2)) {
            ComposableLambdaImpl content = ComposableLambdaKt.c(-1715987321, new AnimatedProgressContent(this.value, this.metrics), composer);
            boolean visible = this.visible;
            AnimatedVisibilityKt.d(visible, null, null, null, null, content, composer, 196608, 30);
            PlanScreenLambda planScreenLambda = new PlanScreenLambda(this.flag, this.metrics, 1);
            // This call receives !visible, so exactly one of the two calls gets true at any time.
            AnimatedVisibilityKt.d(!visible, null, null, null, null, ComposableLambdaKt.c(-1109744016, planScreenLambda, composer), composer, 196608, 30);
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
