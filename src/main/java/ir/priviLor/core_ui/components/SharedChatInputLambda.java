/*
 * Packs four different composable calls into one restart lambda. Each constructor records a
 * variant from 0 to 3 and spreads its arguments over the shared Object, boolean and int fields.
 * invoke switches on variant, casts the Object fields back and calls SharedChatInputContainer,
 * LotteryFundsSection, Header or VideoThumbnailPlayer. Because the fields are final and set only
 * by the matching constructor, each cast in a branch matches what was stored.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsScreenKt;
import ir.privilor.lucky_draw_presentation.components.HeaderKt;
import ir.privilor.universal_presentation.components.universal.VideoThumbnailPlayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SharedChatInputLambda implements Function2 {
    /** Selects which composable this restart lambda calls. */
    public final int variant;
    /**
     * Holds the callback (variants 1 and 3), the third text (variant 2) or the content lambda
     * (variant 0).
     */
    public final Object thirdArg;
    public final boolean firstFlag;
    /**
     * Holds the url, the Sizing, the second text or the colours, depending on variant.
     */
    public final Object secondArg;
    /**
     * Holds the Modifier (variants 0 and 3), the Spacing (variant 1) or the first text (variant
     * 2).
     */
    public final Object firstArg;
    public final boolean secondFlag;
    /**
     * Changed mask for variants 0, 2 and 3; for variant 1 it is instead the first
     * LotteryFundsSection argument.
     */
    public final int firstInt;
    /**
     * Trailing int argument for variants 0, 2 and 3; for variant 1 it is the changed mask.
     */
    public final int secondInt;

    /**
     * Variant 3: feeds the VideoThumbnailPlayer call.
     */
    public SharedChatInputLambda(int firstInt, int secondInt, Modifier modifier, String url, Function1 callback, boolean firstFlag, boolean secondFlag) {
        this.variant = 3;
        this.firstFlag = firstFlag;
        this.secondArg = url;
        this.firstArg = modifier;
        this.secondFlag = secondFlag;
        this.thirdArg = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Variant 1 is the only variant whose changed mask arrives in the last parameter rather than
     * the first int.
     */
    public SharedChatInputLambda(int firstInt, boolean firstFlag, boolean secondFlag, Spacing spacing, Sizing sizing, Function1 callback, int secondInt) {
        this.variant = 1;
        this.firstArg = spacing;
        this.secondArg = sizing;
        this.thirdArg = callback;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public SharedChatInputLambda(boolean firstFlag, String firstText, String secondText, String thirdText, boolean secondFlag, int firstInt, int secondInt) {
        this.variant = 2;
        this.firstFlag = firstFlag;
        this.firstArg = firstText;
        this.secondArg = secondText;
        this.thirdArg = thirdText;
        this.secondFlag = secondFlag;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public SharedChatInputLambda(Modifier modifier, boolean firstFlag, SharedChatInputColors colors, boolean secondFlag, ComposableLambdaImpl content, int firstInt, int secondInt) {
        this.variant = 0;
        this.firstArg = modifier;
        this.firstFlag = firstFlag;
        this.secondArg = colors;
        this.secondFlag = secondFlag;
        this.thirdArg = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Values outside 0 to 2 fall to the default branch, which is the path for variant 3.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                SharedChatInputUiKt.SharedChatInputContainer((Modifier) this.firstArg, this.firstFlag, (SharedChatInputColors) this.secondArg, this.secondFlag, (ComposableLambdaImpl) this.thirdArg, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Reads secondInt here, so a secondInt of 4 becomes a mask of 5, while firstInt
                // goes through untouched.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                LotteryFundsScreenKt.LotteryFundsSection(this.firstInt, this.firstFlag, this.secondFlag, (Spacing) this.firstArg, (Sizing) this.secondArg, (Function1) this.thirdArg, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                HeaderKt.Header(this.firstFlag, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.secondFlag, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // VideoThumbnailPlayer takes the mask, the second int and the Composer before the
                // captured objects and flags.
                VideoThumbnailPlayerKt.VideoThumbnailPlayer(flags, this.secondInt, composer, (Modifier) this.firstArg, (String) this.secondArg, (Function1) this.thirdArg, this.firstFlag, this.secondFlag);
                return Unit.INSTANCE;
            }
        }
    }
}
