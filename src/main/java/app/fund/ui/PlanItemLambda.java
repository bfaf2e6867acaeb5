/*
 * Replays one of two unrelated composables from shared fields: branch 0 draws a plan item header
 * and branch 1 a reply input section. The Object fields content, extra and state carry different
 * types in each branch and are cast back in invoke. The constructor that set branch therefore also
 * decides what those casts expect, and a mismatched value would raise ClassCastException.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.priviLor.familybank.ui.screen.plans.components.PlanHeaderVisualStatus;
import ir.priviLor.familybank.ui.screen.plans.components.PlanItemHeaderKt;
import ir.privilor.universal_presentation.components.comments.content.ReplyInputSectionKt;
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanItemLambda implements Function2 {
    public final int branch;// 0 - PlanItemHeader | 1 - ReplyInputSection
    public final boolean flag;
    public final String label;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;
    /**
     * In branch 0, content and extra hold Strings and state holds a PlanHeaderVisualStatus. In
     * branch 1 the same fields hold an AddCommentStatus, a Function1 and a Function0.
     */
    public final Object content, extra, state;

    public PlanItemLambda(boolean flag, String label, String content, boolean enabled, String extra,
                          PlanHeaderVisualStatus planHeaderVisualStatus,
                          int flags, int extraFlags) {
        branch = 0;
        this.flag = flag;
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.extra = extra;
        state = planHeaderVisualStatus;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Sets branch 1 and does not keep $changed. Here flags and extraFlags reach ReplyInputSection
     * as ordinary parameters, not as masks.
     */
    public PlanItemLambda(boolean flag, String label, boolean enabled, int flags, int extraFlags, AddCommentStatus status, Function1 function1, Function0 function0, int $changed) {
        branch = 1;
        this.flag = flag;
        this.label = label;
        content = status;
        extra = function1;
        this.enabled = enabled;
        this.flags = flags;
        state = function0;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (branch) {
            case 0 -> {
                String content1 = (String) content;
                String extra1 = (String) extra;
                PlanHeaderVisualStatus visualStatus = (PlanHeaderVisualStatus) state;
                // Only branch 0 folds flags into the mask, so flags 6 becomes 7. extraFlags is
                // passed after the mask unchanged.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Composer composer = (Composer) o1;

                PlanItemHeaderKt.PlanItemHeader(flag, label, content1, enabled, extra1, visualStatus, composer, $changed, extraFlags);
            }
            default -> {
                AddCommentStatus content1 = (AddCommentStatus) content;
                Function1 onEvent = (Function1) extra;
                Function0 refresh = (Function0) state;
                Composer composer = (Composer) o1;

                // This mask is always built from 1, whatever flags holds.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ReplyInputSectionKt.ReplyInputSection(flag, label, enabled, flags, extraFlags, content1, onEvent, refresh, composer, $changed);
            }
        }
        return Unit.INSTANCE;
    }
}
