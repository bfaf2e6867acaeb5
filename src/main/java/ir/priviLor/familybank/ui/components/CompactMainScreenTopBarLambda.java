/*
 * Composable lambda that calls TopBarBackground again with the four counts, the badge switch and
 * the style it captured, so each invoke draws with the values fixed at construction.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompactMainScreenTopBarLambda implements Function2 {
    public final int badgeCount;
    public final int unreadCount;
    public final int totalCount;
    public final int pendingCount;
    public final boolean showBadge;
    public final MainTopBarStyle style;
    public final int changedBits;

    public CompactMainScreenTopBarLambda(int badgeCount, int unreadCount, int totalCount, int pendingCount, boolean showBadge, MainTopBarStyle style, int changedBits) {
        this.badgeCount = badgeCount;
        this.unreadCount = unreadCount;
        this.totalCount = totalCount;
        this.pendingCount = pendingCount;
        this.showBadge = showBadge;
        this.style = style;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedBits is OR-ed with 1 before updateChangedFlags, so captured bits 6 become 7. The
        // four int arguments share a type, so their order must match the parameters of
        // TopBarBackground.
        MainScreenTopBarKt.TopBarBackground(this.badgeCount, this.unreadCount, this.totalCount, this.pendingCount, this.showBadge, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
