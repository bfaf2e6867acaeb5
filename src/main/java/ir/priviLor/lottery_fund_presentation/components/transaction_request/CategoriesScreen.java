/*
 * Composes a tab row whose indicator and tabs are built from the captured tab index, color scheme,
 * sizing, option count and selection callback. invoke first decides whether this group can be
 * skipped. If it can't, it wraps TabIndicatorContent and OptionSelectorContent as composable
 * lambdas and passes both to TabRowKt.a, together with a background color and a lambda shared from
 * ComposableSingletons.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.components.OptionSelectorContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoriesScreen implements Function2 {
    public final int tabIndex;
    public final ColorScheme colorScheme;
    public final Sizing sizing;
    public final int count;
    public final Function1 onSelect;
    public final int selectedIndex;

    public CategoriesScreen(int tabIndex, ColorScheme colorScheme, Sizing sizing, int count, Function1 onSelect, int selectedIndex) {
        this.tabIndex = tabIndex;
        this.colorScheme = colorScheme;
        this.sizing = sizing;
        this.count = count;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = ((Number) rawChanged).intValue();
        // With changed = 2 the first argument is 2 & 1 = 0 and the second is (2 & 3) != 2, which
        // is false. Whenever composer.F returns false, the group is skipped and nothing new is
        // emitted.
        if (!composer.F(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            // Color.h is passed as the tab row's background color.
            long backgroundColor = Color.h;
            // The indicator depends only on the tab index, color scheme and sizing, and not on the
            // selection callback.
            ComposableLambdaImpl indicator = ComposableLambdaKt.c(1697302001, new TabIndicatorContent(this.tabIndex, this.colorScheme, this.sizing), composer);
            // OptionSelectorContent gets the option count, the tab index, the selected index, the
            // literal 1 and the onSelect callback. These are the tabs given to TabRowKt.a.
            ComposableLambdaImpl tabs = ComposableLambdaKt.c(-1404143631, new OptionSelectorContent(this.count, this.tabIndex, this.selectedIndex, 1, this.onSelect), composer);
            // The tab index is the first argument, then a null slot, the background color,
            // colorScheme.a, the indicator, the shared ComposableSingletons lambda, the tabs, the
            // composer and a fixed flag mask.
            TabRowKt.a(this.tabIndex, null, backgroundColor, this.colorScheme.a, indicator, ComposableSingletons$TransactionsRequestsListAlertDialogKt.a, tabs, composer, 1794432);
        }
        return Unit.INSTANCE;
    }
}
