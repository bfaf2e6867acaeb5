/*
 * Restart callback that re-runs one of two MoreVertItem composables in different packages with the
 * same stored title, subtitle, icon, selection flag and click callback. The two constructors fill
 * identical fields and differ only in parameter order, and that order is what fixes caseIndex to 0
 * or 1. The Composer comes from the first invoke argument, and the second is ignored.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MoreVertMenuContent implements Function2 {
    public final int caseIndex;
    public final int changed;
    public final int defaultFlags;
    public final String title;
    public final String subtitle;
    public final ImageVector icon;
    public final boolean selected;
    public final Function0 onClick;

    /**
     * Selected comes first here, matching the order of the same-package MoreVertItem that case 0
     * calls.
     */
    public MoreVertMenuContent(boolean selected, String title, String subtitle, ImageVector icon, Function0 onClick, int n, int n2) {
        this.caseIndex = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.onClick = onClick;
        this.selected = selected;
        this.changed = n;
        this.defaultFlags = n2;
    }

    public MoreVertMenuContent(String string2, String string3, ImageVector imageVector, boolean bl, Function0 function0, int n, int n2) {
        this.caseIndex = 1;
        this.title = string2;
        this.subtitle = string3;
        this.icon = imageVector;
        this.onClick = function0;
        this.selected = bl;
        this.changed = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Case 0 has no body and falls out of the switch to the same-package call below, while any
        // other value takes the default branch.
        switch (this.caseIndex) {
            default: {
                // The fully qualified name is needed because the same-package MoreVertItemKt used
                // below shares the simple name; this overload takes selected after the icon.
                ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.MoreVertItemKt.MoreVertItem(this.title, this.subtitle, this.icon, this.selected, this.onClick, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)(this.changed | 1)), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Both branches set the lowest mask bit the same way and pass defaultFlags raw.
        MoreVertItemKt.MoreVertItem(this.selected, this.title, this.subtitle, this.icon, this.onClick, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)(this.changed | 1)), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
