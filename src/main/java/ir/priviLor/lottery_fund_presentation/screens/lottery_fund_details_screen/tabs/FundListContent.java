/*
 * Emits a vertically spaced, horizontally centred LazyColumn of fund members and caches the block
 * that fills it. On each pass that is not skipped, invoke computes the spacing, compares the list
 * inputs against the Composer's stored slots, and keeps one FundMembersLazyContent in remembered
 * state, building a new one only when an input changed or no value is stored yet. modifier and
 * listState go straight to LazyColumn. The three MutableState fields are handed to the builder but
 * never compared.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the fund list. Item spacing comes from spacing.extraLarge, and the item
 * content comes from a remembered FundMembersLazyContent.
 */
public final class FundListContent implements Function2 {
    public final Spacing spacing;
    public final Modifier modifier;
    public final LazyListState listState;
    public final List items;
    public final boolean isExpanded;
    public final String query;
    public final boolean showSearch;
    public final boolean showTotals;
    public final boolean showDetails;
    public final String label;
    public final Sizing sizing;
    public final Function1 onItemClick;
    public final Function2 itemContent;
    public final Function1 onQueryChange;
    public final Function1 onSelect;
    public final boolean isVisible;
    public final ComposableLambda footerContent;
    /**
     * searchState, filterState and sortState are passed to the builder as they are but are left
     * out of the change check. A new state object in any of them is therefore picked up only when
     * some compared input also changes.
     */
    public final MutableState searchState;
    public final MutableState filterState;
    public final MutableState sortState;

    public FundListContent(Spacing spacing, Modifier modifier, LazyListState lazyListState, List list, boolean z, String str, boolean z2, boolean z3, boolean z4, String str2, Sizing sizing, Function1 function1, Function2 function2, Function1 function12, Function1 function13, boolean z5, ComposableLambda composableLambdaImpl, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.spacing = spacing;
        this.modifier = modifier;
        this.listState = lazyListState;
        this.items = list;
        this.isExpanded = z;
        this.query = str;
        this.showSearch = z2;
        this.showTotals = z3;
        this.showDetails = z4;
        this.label = str2;
        this.sizing = sizing;
        this.onItemClick = function1;
        this.itemContent = function2;
        this.onQueryChange = function12;
        this.onSelect = function13;
        this.isVisible = z5;
        this.footerContent = composableLambdaImpl;
        this.searchState = mutableState;
        this.filterState = mutableState2;
        this.sortState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bit 0 of the int argument, together with whether its low two bits differ from 2, decides
        // if the list is emitted. For example, 2 makes (2 & 3) == 2, so false is passed, while 1
        // or 3 pass true. Otherwise only composer.skipToGroupEnd() runs.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            Spacing spacing = this.spacing;
            // The extraLarge value is passed through SdpHelperKt.a and FundListItemsKt.listSpacing
            // on every pass that is not skipped, so the arrangement is recomputed rather than
            // cached.
            Arrangement.HorizontalOrVertical arrangement = FundListItemsKt.listSpacing(SdpHelperKt.a(spacing.getExtraLarge(), composer));
            List list = this.items;
            // Each changed or changedInstance call uses one composer slot in call order, so the
            // sequence of checks must stay identical between passes. Adding, removing or
            // reordering a check shifts every later comparison. The list, Spacing and Sizing are
            // compared by identity, and the rest by equality.
            boolean changed = composer.changedInstance(list);
            boolean z = this.isExpanded;
            changed |= composer.changed(z);
            String str = this.query;
            changed |= composer.changed(str);
            boolean z2 = this.showSearch;
            changed |= composer.changed(z2);
            boolean z3 = this.showTotals;
            changed |= composer.changed(z3);
            boolean z4 = this.showDetails;
            changed |= composer.changed(z4);
            String str2 = this.label;
            // The non-short-circuit | makes every comparison run even after one has returned true,
            // which keeps the slot sequence fixed.
            changed |= composer.changed(str2) | composer.changedInstance(spacing);
            Sizing sizing = this.sizing;
            changed |= composer.changedInstance(sizing);
            Function1 function1 = this.onItemClick;
            changed |= composer.changed(function1);
            Function2 function2 = this.itemContent;
            changed |= composer.changed(function2);
            Function1 function12 = this.onQueryChange;
            changed |= composer.changed(function12);
            Function1 function13 = this.onSelect;
            changed |= composer.changed(function13);
            boolean z5 = this.isVisible;
            changed |= composer.changed(z5);
            ComposableLambda composableLambdaImpl = this.footerContent;
            changed |= composer.changed(composableLambdaImpl);
            // Reuse the remembered list content unless one of its inputs changed
            Object content = composer.rememberedValue();
            // The Empty check catches a slot that holds no value yet, so the builder is also
            // created on a pass where no input reports a change.
            if (changed || content == Composer.Companion.getEmpty()) {
                // The builder captures this pass's values, and the footer is cast to Function2. A
                // later pass with new inputs must rebuild the builder before those inputs take
                // effect.
                FundMembersLazyContent builder = new FundMembersLazyContent(list, z, str, z2, z3, z4, str2, spacing, sizing, function1, function2, function12, function13, z5, this.searchState, this.filterState, this.sortState, (Function2) composableLambdaImpl);
                composer.updateRememberedValue(builder);
                content = builder;
            }
            LazyDslKt.LazyColumn(this.modifier, this.listState, null, false, arrangement, Alignment.Companion.getCenterHorizontally(), null, false, (Function1) content, composer, 196608, 204);
        } else {
            // When the pass is skipped, the list emitted last time and its remembered builder stay
            // as they are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
