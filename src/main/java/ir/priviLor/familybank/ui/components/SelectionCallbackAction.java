/*
 * Zero-argument action that either passes a captured int to a Function1 or asks a text layout
 * which line holds an offset. Kinds 0 to 4 all box argument, pass it to the target callback and
 * return Unit. Any other kind treats target as SelectableInfo and returns the line index from
 * getLineForOffset, so the type of the result depends on kind.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.foundation.text.selection.SelectableInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallbackAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * target must fit kind: a Function1 for kinds 0 to 4, and a SelectableInfo for any other kind.
     * Otherwise the cast in invoke fails.
     */
    public SelectionCallbackAction(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Integer.valueOf(this.argument));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(Integer.valueOf(this.argument));
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke(Integer.valueOf(this.argument));
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.target).invoke(Integer.valueOf(this.argument));
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.target).invoke(Integer.valueOf(this.argument));
                return Unit.INSTANCE;
            default:
                // Here argument is read as a text offset, and the boxed line number it maps to is
                // returned instead of Unit.
                return ((SelectableInfo) this.target).getTextLayoutResult().getMultiParagraph().getLineForOffset(this.argument);
        }
    }
}
