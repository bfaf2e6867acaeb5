/*
 * Stores the arguments of one ChatDatedSection call so it can be run again with a Composer,
 * passing recomputed change flags and returning Unit.
 */
package ir.privilor.consultation_presentation.ui.section.chat.componnets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatDatedSectionLambda implements Function2 {
    public final int $dayOffset;
    public final int $$changed;
    public final long $endColor;
    public final int $messageCount;
    public final long $startColor;

    /**
     * The constructor order (dayOffset, messageCount, changed, startColor, endColor) differs from
     * the call order in invoke, where messageCount comes after both colors.
     */
    public ChatDatedSectionLambda(int dayOffset, int messageCount, int changed, long startColor, long endColor) {
        $dayOffset = dayOffset;
        $startColor = startColor;
        $endColor = endColor;
        $messageCount = messageCount;
        $$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the captured flags before updateChangedFlags normalizes them.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ChatDatedSectionKt.ChatDatedSection(this.$dayOffset, this.$startColor, this.$endColor, this.$messageCount, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
