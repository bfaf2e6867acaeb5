/*
 * Draws one of two animated slots as a composable body. When visible is true it shows the progress
 * content built from value and metrics; otherwise it shows the content built by PlanScreenLambda
 * from flag and metrics. Both bodies go through rememberComposableLambda, and each is wrapped in
 * its own AnimatedVisibility.
 */
package ir.privilor.core_ui.components;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ir.priviLor.familybank.ui.screen.plans.PlanScreenLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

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
        SpringSpec springSpec = SharedChatInputUiKt.getAnimationSpec();
        // Skips only when the low two bits of changed equal 2 and the composer reports skipping.
        // For example, changed 6 (6 & 3 = 2) with skipping true jumps to the group end, while
        // changed 7 renders.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            ComposableLambdaImpl content = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-1715987321, true, AnimatedProgressContentKt.AnimatedProgressContent(this.value, this.metrics), composer, 54);
            boolean visible = this.visible;
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, null, null, null, (Function3) content, composer, 196608, 30);
            PlanScreenLambda planScreenLambda = new PlanScreenLambda(this.flag, this.metrics, 1);
            // Uses !visible, so the two AnimatedVisibility calls always receive opposite
            // visibility values.
            AnimatedVisibilityKt.AnimatedVisibility(!visible, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1109744016, true, planScreenLambda, composer, 54), composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
