/*
 * Captures the arguments of one FundSearchComponent call and replays them when invoked with a
 * Composer. It forwards the query, active flag, search mode, three int counters, both callbacks
 * and the hint. The last constructor argument is not stored, and the int given to invoke is only
 * cast.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundSearchMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchComponentContent implements Function2 {
    public final String query;
    public final boolean isActive;
    public final FundSearchMode searchMode;
    public final int startIndex;
    public final int count;
    public final int totalCount;
    public final Function1 onQueryChange;
    public final Function0 onClose;
    public final String hint;

    public SearchComponentContent(String query, boolean isActive, FundSearchMode searchMode, int i, int i2, int i3, Function1 onQueryChange, Function0 onClose, String hint, int defaultMask) {
        this.query = query;
        this.isActive = isActive;
        this.searchMode = searchMode;
        this.startIndex = i;
        this.count = i2;
        this.totalCount = i3;
        this.onQueryChange = onQueryChange;
        this.onClose = onClose;
        this.hint = hint;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The three counters are copied to locals and forwarded in the same order. All three are
        // int, so swapping startIndex, count and totalCount would still compile.
        int i = this.startIndex;
        int i2 = this.count;
        int i3 = this.totalCount;
        // The flags come from a fixed constant and do not depend on the int argument.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        FundSearchComponentsKt.FundSearchComponent(this.query, this.isActive, this.searchMode, i, i2, i3, this.onQueryChange, this.onClose, this.hint, (Composer) obj, a);
        return Unit.INSTANCE;
    }
}
