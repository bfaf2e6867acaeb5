/*
 * Lays out a full-width LazyRow over the stored item List, with its scroll position kept in the
 * stored LazyListState. On each invoke it either skips, or it derives item gaps and padding from
 * the Spacing tokens. It then builds or reuses a remembered LazyRowContentLambda and hands it to
 * LazyRow as the row's content. The remembered content function is rebuilt only when the list,
 * Sizing or Spacing instance changes.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds a LazyRow over the stored LazyListState. Both variants are identical except for
 * the variant handed to LazyRowContentLambda.
 */
public final class LazyBorrowersListLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 builds the row content with variant 1, and any other value
     * builds it with variant 0.
     */
    public final int $variant;
    public final LazyListState $data;
    /**
     * $items holds the Spacing tokens, $modifier the item List and $spacing the Sizing, whatever
     * their names suggest.
     */
    public final Spacing $items;
    public final List $modifier;
    public final Sizing $spacing;

    public LazyBorrowersListLambda(Spacing spacing, LazyListState lazyListState, List list, Sizing sizing, int variant) {
        this.$variant = variant;
        this.$items = spacing;
        this.$data = lazyListState;
        this.$modifier = list;
        this.$spacing = sizing;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException on a null second argument. Unlike in the
        // neighbouring classes, this value drives the skip check below.
        int changed = (Integer) obj2;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored in the current slot
        // yet.
        Object empty = Composer.Companion.getEmpty();
        Modifier.Companion companion = Modifier.Companion;
        Sizing sizing = this.$spacing;
        List list = this.$modifier;
        Spacing spacing = this.$items;
        switch (variant) {
            case 0:
                // The row is skipped only when the low two bits of changed equal 2 and the
                // composer reports skipping. For example, changed 2 or 6 while skipping leads to
                // skipToGroupEnd, while changed 3 or a non-skipping composer always emits the row.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0f);
                    Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                    // Gaps between items use the medium spacing token, and both padding arguments
                    // use the giant token, each value passed through SdpHelperKt.a with the
                    // composer.
                    Arrangement.HorizontalOrVertical itemArrangement = LazyRowContentLambdaKt.rowSpacing(SdpHelperKt.a(spacing.getMedium(), composer));
                    PaddingValues contentPadding = LazyRowContentLambdaKt.rowPadding(SdpHelperKt.a(spacing.getGiant(), composer), SdpHelperKt.a(spacing.getGiant(), composer));
                    // A plain | rather than || makes all three changedInstance checks run on every
                    // pass, so each one compares its own instance even when an earlier one already
                    // reported a change.
                    boolean inputsChanged = composer.changedInstance(list) | composer.changedInstance(sizing) | composer.changedInstance(spacing);
                    Object rowContent = composer.rememberedValue();
                    // A new content lambda is built on first composition or when any of the three
                    // inputs changed. Otherwise the stored one is reused, so LazyRow keeps
                    // receiving the same function instance.
                    if (inputsChanged || rowContent == empty) {
                        rowContent = new LazyRowContentLambda(list, sizing, spacing, 1);
                        composer.updateRememberedValue(rowContent);
                    }
                    Function1 function1 = (Function1) rowContent;
                    // Scroll position lives in this.$data, so it depends on the caller passing the
                    // same LazyListState across recompositions.
                    LazyDslKt.LazyRow(rowModifier, this.$data, contentPadding, false, itemArrangement, null, null, false, function1, composer, 6, 232);
                } else {
                    // Skipping leaves the previously emitted row as it was.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Modifier rowModifier2 = SizeKt.fillMaxWidth(companion, 1.0f);
                    Arrangement.Horizontal horizontalArrangement2 = Arrangement.INSTANCE.getStart();
                    Arrangement.HorizontalOrVertical itemArrangement2 = LazyRowContentLambdaKt.rowSpacing(SdpHelperKt.a(spacing.getMedium(), composer));
                    PaddingValues contentPadding2 = LazyRowContentLambdaKt.rowPadding(SdpHelperKt.a(spacing.getGiant(), composer), SdpHelperKt.a(spacing.getGiant(), composer));
                    boolean inputsChanged2 = composer.changedInstance(list) | composer.changedInstance(sizing) | composer.changedInstance(spacing);
                    Object rowContent2 = composer.rememberedValue();
                    if (inputsChanged2 || rowContent2 == empty) {
                        // Variant 0 here against 1 in the first branch, so the outer and inner
                        // variants are opposite in each branch.
                        rowContent2 = new LazyRowContentLambda(list, sizing, spacing, 0);
                        composer.updateRememberedValue(rowContent2);
                    }
                    Function1 function12 = (Function1) rowContent2;
                    LazyDslKt.LazyRow(rowModifier2, this.$data, contentPadding2, false, itemArrangement2, null, null, false, function12, composer, 6, 232);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
