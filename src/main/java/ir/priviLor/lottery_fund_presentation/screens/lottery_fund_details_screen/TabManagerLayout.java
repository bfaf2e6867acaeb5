/*
 * Runs TabManagerKt.FundDetailsContent again with the arguments captured at construction, as a
 * Compose lambda taking a Composer and flags. Each invoke() passes on the Composer it is given but
 * not the flags it receives.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabManagerLayout implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final int selectedIndex;
    public final boolean isCompact;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String label;
    public final Spacing spacing;
    public final Sizing sizing;
    public final Context context;
    public final Function1 onSelect;
    public final Function1 onAction;
    /**
     * The flags of the original call; invoke() ORs in 1 before updateChangedFlags, so 4, for
     * example, becomes 5.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument, right after a fixed 0.
     */
    public final int defaultFlags;

    public TabManagerLayout(Modifier modifier, List list, int i, boolean z, String str, String str2, String str3, String str4, Spacing spacing, Sizing sizing, Context context, Function1 function1, Function1 function12, int i2, int i3) {
        this.modifier = modifier;
        this.items = list;
        this.selectedIndex = i;
        this.isCompact = z;
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.label = str4;
        this.spacing = spacing;
        this.sizing = sizing;
        this.context = context;
        this.onSelect = function1;
        this.onAction = function12;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    /**
     * The second argument is only cast, and the value is thrown away. A non-Integer throws
     * ClassCastException and null throws NullPointerException before anything is drawn.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The arguments must stay in this order: title, subtitle, description and label are four
        // Strings in a row, so a swap would still compile.
        TabManagerKt.FundDetailsContent(this.modifier, this.items, this.selectedIndex, this.isCompact, this.title, this.subtitle, this.description, this.label, this.spacing, this.sizing, this.context, this.onSelect, this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
