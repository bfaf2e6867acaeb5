package app.ui.drawer;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResultImpl;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds the drawer sheet and passes every captured value on to ActivePlansTopBar as its content.
 */
public final class LottieDrawerContentLambda implements Function2 {
    public final boolean translucentBackground;
    public final Sizing sizing;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final int firstNumber;
    public final int secondNumber;
    public final int thirdNumber;
    public final int fourthNumber;
    public final List items;
    public final boolean secondFlag;
    public final Function1 onItemClick;
    public final boolean thirdFlag;
    public final Context context;
    public final boolean fourthFlag;
    public final Spacing spacing;
    public final LottieAnimationState animationState;
    public final String fourthText;
    public final LottieCompositionResultImpl compositionResult;

    /**
     * animationState arrives as a LottieAnimatable but is stored as LottieAnimationState, so any
     * animatable passed in is kept under the wider type.
     */
    public LottieDrawerContentLambda(boolean translucentBackground, Sizing sizing, String firstText, String secondText, String thirdText, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, List items, boolean secondFlag, Function1 onItemClick, boolean thirdFlag, Context context, boolean fourthFlag, Spacing spacing, LottieAnimatable animationState, String fourthText, LottieCompositionResultImpl compositionResult) {
        this.translucentBackground = translucentBackground;
        this.sizing = sizing;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
        this.items = items;
        this.secondFlag = secondFlag;
        this.onItemClick = onItemClick;
        this.thirdFlag = thirdFlag;
        this.context = context;
        this.fourthFlag = fourthFlag;
        this.spacing = spacing;
        this.animationState = animationState;
        this.fourthText = fourthText;
        this.compositionResult = compositionResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // This is the same bit test as the other drawer lambdas: changed 2 or 6 gives false, 3 or
        // 7 gives true.
        if (composer.F(changed & 1, (changed & 3) != 2)) {
            long background;
            // Each branch wraps its work in composer.O with its own key and a closing composer.G.
            // Keep each pair intact and the two keys distinct.
            if (this.translucentBackground) {
                composer.O(177152381);
                long baseColor = MaterialTheme.a(composer).c;
                background = Color.b(0.22F, baseColor);
                composer.G();
            } else {
                composer.O(177155295);
                background = MaterialTheme.a(composer).n;
                composer.G();
            }
            // ActivePlansTopBar takes sizing after context, not second as in this class. Keep that
            // order when adding arguments.
            NavigationDrawerKt.b(SizeKt.f(Modifier.Companion.j, 0.6F), null, background, 0L, 0.0F, null,
                    ComposableLambdaKt.c(1565881905, new ActivePlansTopBar(this.translucentBackground, this.firstText, this.secondText, this.thirdText, this.firstNumber, this.secondNumber, this.thirdNumber, this.fourthNumber, this.items, this.secondFlag, this.onItemClick, this.thirdFlag, this.context, this.sizing, this.fourthFlag, this.spacing, this.animationState, this.fourthText, this.compositionResult), composer), composer, 1572864);
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
