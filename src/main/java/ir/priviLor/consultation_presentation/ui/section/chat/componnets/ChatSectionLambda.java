/*
 * Re-runs one of two composables with a Composer: the first constructor sets mode 0 and targets
 * ChatInputField, and the second sets mode 1 and targets HorizontalScrollableListSection. The
 * Object fields are shared slots whose real type depends on the mode, and invoke casts them back
 * to match.
 */
package ir.privilor.consultation_presentation.ui.section.chat.componnets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import ir.privilor.universal_domain.model.response.universal.Scrollable;
import ir.privilor.universal_presentation.components.universal.HorizontalScrollableListSectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

public final class ChatSectionLambda implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final boolean $fillWidth;
    /**
     * The slots $modifier, $text, $alignment, $onValueChange and $onClick hold different types per
     * mode; for example $text is a String in mode 0 and a Scrollable in mode 1.
     */
    public final Object $modifier;
    public final Object $text;
    public final int $mode;
    public final Object $alignment;
    public final Object $onValueChange;
    public final Object $onClick;

    public ChatSectionLambda(boolean enabled, boolean fillWidth, String text, Function1 onValueChange, Function0 onClick, Modifier modifier, int changed, Alignment.Vertical alignment, int defaultFlags) {
        $mode = 0;
        $enabled = enabled;
        $fillWidth = fillWidth;
        $text = text;
        $onValueChange = onValueChange;
        $onClick = onClick;
        $modifier = modifier;
        $$changed = changed;
        $alignment = alignment;
    }

    /**
     * Slot mapping for mode 1: scrollable goes to $text, items to $onValueChange, moreItems to
     * $onClick, content to $modifier and itemContent to $alignment, and invoke reads them back
     * from the same slots.
     */
    public ChatSectionLambda(boolean enabled, Scrollable scrollable, List items, List moreItems, boolean fillWidth, Function2 content, Function7 itemContent, int changed) {
        $mode = 1;
        $enabled = enabled;
        $text = scrollable;
        $onValueChange = items;
        $onClick = moreItems;
        $fillWidth = fillWidth;
        $modifier = content;
        $alignment = itemContent;
        $$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($mode) {
            case 0:
                // Mode 0 passes the captured $$changed as an ordinary argument and a fixed flag
                // constant through updateChangedFlags; the casts fail if a slot holds the other
                // mode's type.
                ChatInputFieldKt.ChatInputField($enabled, $fillWidth, (String) $text, (Function1) $onValueChange, (Function0) $onClick, (Modifier) $modifier, $$changed, (Alignment.Vertical) $alignment, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(0xc01));
                break;
            default:
                // Any mode other than 0 lands here; the captured flags get bit 0 set before
                // normalizing.
                HorizontalScrollableListSectionKt.HorizontalScrollableListSection($enabled, (Scrollable) $text, (List) $onValueChange, (List) $onClick, $fillWidth, (Function2) $modifier, (Function7) $alignment, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
