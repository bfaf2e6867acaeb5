/*
 * Reads a lazy list's current layout through small no-argument functions that report a visible
 * item index, so callers can ask for the first or the largest visible position on demand. The kind
 * chosen at construction decides both what is read and what the caller must pass as target. Kinds
 * 0 to 4 cast the target to LazyListState and read getLayoutInfo() again on each call. Any other
 * kind casts it to Function0 and just runs it. A target of the wrong type fails with
 * ClassCastException on the first invoke().
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyListIndexProvider implements Function0 {
    /**
     * Set once at construction; it selects one case of invoke() for the object's whole lifetime.
     */
    public final int kind;
    /**
     * Holds either a LazyListState or a Function0, depending on kind; because it is typed Object,
     * the compiler cannot check it against kind.
     */
    public final Object target;

    public LazyListIndexProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer num;
        switch (this.kind) {
            case 0:
                // Returns the index of the first visible item, or null when none is visible.
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.firstOrNull(((LazyListState) this.target).getLayoutInfo().getVisibleItemsInfo());
                if (lazyListItemInfo != null) {
                    return Integer.valueOf(lazyListItemInfo.getIndex());
                }
                // The result is a boxed Integer or null, so the caller must handle both.
                return null;
            case 1:
                // Kinds 1 to 4 return the largest visible index; indices 2, 5 and 3 give 5.
                // Unlike kind 0, an empty list gives 0, not null, so callers cannot tell an empty
                // list from index 0.
                Iterator it = ((LazyListState) this.target).getLayoutInfo().getVisibleItemsInfo().iterator();
                if (!it.hasNext()) {
                    num = null;
                } else {
                    num = Integer.valueOf(((LazyListItemInfo) it.next()).getIndex());
                    while (it.hasNext()) {
                        Integer num2 = Integer.valueOf(((LazyListItemInfo) it.next()).getIndex());
                        // The boxed values are compared with compareTo, and the running maximum is
                        // replaced only by a strictly larger index. For example, 4 then 4 keeps
                        // the first 4, while 4 then 7 moves to 7.
                        if (num.compareTo(num2) < 0) {
                            num = num2;
                        }
                    }
                }
                return Integer.valueOf(num != null ? num.intValue() : 0);
            // Kinds 2, 3 and 4 repeat the kind 1 scan exactly, so for the same list state any of
            // them gives the same result.
            case 2:
                Iterator it2 = ((LazyListState) this.target).getLayoutInfo().getVisibleItemsInfo().iterator();
                if (!it2.hasNext()) {
                    num = null;
                } else {
                    num = Integer.valueOf(((LazyListItemInfo) it2.next()).getIndex());
                    while (it2.hasNext()) {
                        Integer num3 = Integer.valueOf(((LazyListItemInfo) it2.next()).getIndex());
                        if (num.compareTo(num3) < 0) {
                            num = num3;
                        }
                    }
                }
                return Integer.valueOf(num != null ? num.intValue() : 0);
            case 3:
                Iterator it3 = ((LazyListState) this.target).getLayoutInfo().getVisibleItemsInfo().iterator();
                if (!it3.hasNext()) {
                    num = null;
                } else {
                    num = Integer.valueOf(((LazyListItemInfo) it3.next()).getIndex());
                    while (it3.hasNext()) {
                        Integer num4 = Integer.valueOf(((LazyListItemInfo) it3.next()).getIndex());
                        if (num.compareTo(num4) < 0) {
                            num = num4;
                        }
                    }
                }
                return Integer.valueOf(num != null ? num.intValue() : 0);
            case 4:
                Iterator it4 = ((LazyListState) this.target).getLayoutInfo().getVisibleItemsInfo().iterator();
                if (!it4.hasNext()) {
                    num = null;
                } else {
                    num = Integer.valueOf(((LazyListItemInfo) it4.next()).getIndex());
                    while (it4.hasNext()) {
                        Integer num5 = Integer.valueOf(((LazyListItemInfo) it4.next()).getIndex());
                        if (num.compareTo(num5) < 0) {
                            num = num5;
                        }
                    }
                }
                return Integer.valueOf(num != null ? num.intValue() : 0);
            // Any kind above 4, or a negative one, runs the wrapped function, discards what it
            // returns and gives Unit instead.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
