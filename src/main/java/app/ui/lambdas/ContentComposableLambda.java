/*
 * Repeats one of three composables that each take a string and a modifier, choosing by kind: 0
 * draws FundFormComponentsKt.FundFormLabel, 1 draws VideoPlayerKt.VideoPlayer, and any other value
 * draws VideoPlayerKt.VideoPreview. The same title and modifier go to whichever branch runs. Every
 * branch derives its changed word from the stored changedFlags with the lowest bit set.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundFormComponentsKt;
import ir.privilor.lottery_fund_presentation.screens.fund_usage.VideoPlayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposableLambda implements Function2 {
    /**
     * Values above 1 and negative values all fall to the preview branch. For example, kind 5 draws
     * VideoPreview.
     */
    public final int kind;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Passed as the first argument in every branch, so for kinds 1 and up it is the string handed
     * to the player or the preview.
     */
    public final String title;

    public ContentComposableLambda(String title, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        Integer changed = (Integer) changedValue;
        switch (kind) {
            case 0:
                changed.getClass();
                FundFormComponentsKt.FundFormLabel(this.title, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                changed.intValue();
                VideoPlayerKt.VideoPlayer(this.title, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                changed.intValue();
                VideoPlayerKt.VideoPreview(this.title, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
