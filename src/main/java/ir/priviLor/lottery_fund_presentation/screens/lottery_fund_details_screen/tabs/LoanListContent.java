/*
 * Emits a vertically spaced, horizontally centred LazyColumn of loan entries and remembers the
 * lambda that fills it. That lambda is rebuilt only when a compared input changes or no value is
 * stored yet. When the lambda runs, it forwards the captured items, flags, texts, sizes, callbacks
 * and two MutableState objects to fundBorrowersLazyList in the list scope. modifier and listState
 * go straight to LazyColumn. alertState and dialogState are read through the instance that built
 * the lambda and are never compared.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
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
 * Composable body for the loan list. Item spacing comes from spacing.extraLarge, and the item
 * content comes from a remembered fundBorrowersLazyList call.
 */
public final class LoanListContent implements Function2 {
    public final Spacing spacing;
    public final Modifier modifier;
    public final LazyListState listState;
    public final List items;
    public final boolean hasHeader;
    public final boolean hasFooter;
    public final List secondaryItems;
    public final boolean showAmounts;
    public final String title;
    public final boolean showDates;
    public final String subtitle;
    public final boolean showStatus;
    public final boolean isEnabled;
    public final Sizing sizing;
    public final Function1 onItemClick;
    public final Function2 itemContent;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final ComposableLambda footerContent;
    /**
     * The cached lambda reads this field through the instance that built it. A newer instance
     * holding a different state object has no effect until some compared input changes and the
     * lambda is rebuilt.
     */
    public final MutableState alertState;
    public final MutableState dialogState;

    public LoanListContent(Spacing spacing, Modifier modifier, LazyListState listState, List list, boolean z, boolean z2, List list2, boolean z3, String str, boolean z4, String str2, boolean z5, boolean z6, Sizing sizing, Function1 function1, Function2 function2, Function1 function12, Function1 function13, ComposableLambda composableLambdaImpl, MutableState mutableState, MutableState mutableState2) {
        this.spacing = spacing;
        this.modifier = modifier;
        this.listState = listState;
        this.items = list;
        this.hasHeader = z;
        this.hasFooter = z2;
        this.secondaryItems = list2;
        this.showAmounts = z3;
        this.title = str;
        this.showDates = z4;
        this.subtitle = str2;
        this.showStatus = z5;
        this.isEnabled = z6;
        this.sizing = sizing;
        this.onItemClick = function1;
        this.itemContent = function2;
        this.onSelect = function12;
        this.onLongPress = function13;
        this.footerContent = composableLambdaImpl;
        this.alertState = mutableState;
        this.dialogState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bit 0 of the int argument, together with whether its low two bits differ from 2, decides
        // if the list is emitted. For example, 2 gives (2 & 3) == 2, so false is passed, while 3
        // passes true. When the check fails, only composer.skipToGroupEnd() runs.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            Spacing spacing = this.spacing;
            // The spacing arrangement is worked out on every pass that is not skipped, outside the
            // cached block.
            Arrangement.HorizontalOrVertical arrangement = FundListItemsKt.listSpacing(SdpHelperKt.a(spacing.getExtraLarge(), composer));
            List list = this.items;
            // The checks use composer slots in call order. items, secondaryItems, Spacing and
            // Sizing are compared by identity through changedInstance, and everything else by
            // equality through changed. The order of the checks must stay the same from pass to
            // pass.
            boolean changed = composer.changedInstance(list);
            boolean z = this.hasHeader;
            changed |= composer.changed(z);
            boolean z2 = this.hasFooter;
            changed |= composer.changed(z2);
            List list2 = this.secondaryItems;
            changed |= composer.changedInstance(list2);
            boolean z3 = this.showAmounts;
            changed |= composer.changed(z3);
            String str = this.title;
            changed |= composer.changed(str);
            boolean z4 = this.showDates;
            changed |= composer.changed(z4);
            String str2 = this.subtitle;
            changed |= composer.changed(str2);
            boolean z5 = this.showStatus;
            changed |= composer.changed(z5);
            boolean z6 = this.isEnabled;
            // The non-short-circuit | keeps every check running. With ||, the checks after the
            // first change would be skipped, the slots would drift, and later compositions would
            // break.
            changed |= composer.changed(z6) | composer.changedInstance(spacing);
            Sizing sizing = this.sizing;
            changed |= composer.changedInstance(sizing);
            Function1 function1 = this.onItemClick;
            changed |= composer.changed(function1);
            Function2 function2 = this.itemContent;
            changed |= composer.changed(function2);
            Function1 function12 = this.onSelect;
            changed |= composer.changed(function12);
            Function1 function13 = this.onLongPress;
            changed |= composer.changed(function13);
            ComposableLambda composableLambdaImpl = this.footerContent;
            changed |= composer.changed(composableLambdaImpl);
            // Reuse the remembered list content unless one of its inputs changed
            Object content = composer.rememberedValue();
            // On the first composition the slot holds Composer.Companion.getEmpty(), so the lambda
            // is built even when changed is false.
            if (changed || content == Composer.Companion.getEmpty()) {
                // The captured locals fix this pass's values. The lambda casts the scope
                // LazyColumn passes in to LazyListScope and casts the footer to Function2 before
                // forwarding them.
                Function1 builder = scope -> { FundBorrowersLazyListKt.fundBorrowersLazyList((LazyListScope) scope, list, z, z2, list2, z3, str, z4, str2, z5, z6, spacing, sizing, function1, function2, function12, function13, this.alertState, this.dialogState, (Function2) composableLambdaImpl); return Unit.INSTANCE; };
                composer.updateRememberedValue(builder);
                content = builder;
            }
            // The remembered lambda serves as the LazyColumn content, whether it was rebuilt on
            // this pass or reused.
            LazyDslKt.LazyColumn(this.modifier, this.listState, null, false, arrangement, Alignment.Companion.getCenterHorizontally(), null, false, (Function1) content, composer, 196608, 204);
        } else {
            // A skipped pass reuses what this group emitted last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
