package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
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
 * Builds a LazyDslKt.c list over the stored LazyListState. Both variants are identical except for
 * the variant handed to LazyRowContentLambda.
 */
public final class LazyBorrowersListLambda implements Function2 {
    public final int $variant;
    public final LazyListState $data;
    public final Spacing $items;
    public final List $modifier;
    public final Sizing $spacing;

    /**
     * Field names do not match their contents: $items holds the Spacing, $modifier the List and
     * $spacing the Sizing.
     */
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
        // obj2 is unboxed at once, so a null value throws NullPointerException.
        int changed = (Integer) obj2;
        Unit unit = Unit.a;
        Object empty = Composer.Companion.a;
        Modifier.Companion companion = Modifier.Companion.j;
        Sizing sizing = this.$spacing;
        List list = this.$modifier;
        Spacing spacing = this.$items;
        switch (variant) {
            case 0:
                // changed & 3 is compared against 2. For changed 6 the result is 2, which gives
                // false and takes the else branch; for 7 it is 3, which gives true. Only the low
                // bit is passed as the first argument.
                if (composer.F(changed & 1, (changed & 3) != 2)) {
                    Modifier rowModifier = SizeKt.f(companion, 1.0f);
                    Arrangement.Horizontal horizontalArrangement = Arrangement.a;
                    Arrangement.SpacedAligned itemArrangement = Arrangement.g(SdpHelperKt.a(spacing.medium, composer));
                    PaddingValuesImpl contentPadding = PaddingKt.b(SdpHelperKt.a(spacing.giant, composer), 0.0f, SdpHelperKt.a(spacing.giant, composer), 0.0f, 10);
                    // The three checks are joined with | rather than ||, so all three calls run on
                    // every pass. With ||, the later calls would be skipped once an earlier one
                    // returned true.
                    boolean inputsChanged = composer.m(list) | composer.m(sizing) | composer.m(spacing);
                    Object rowContent = composer.g();
                    // A new LazyRowContentLambda is built only when a check returned true, or when
                    // the value read back is the very object Composer.Companion.a (compared by
                    // reference). Otherwise the object read back is reused.
                    if (inputsChanged || rowContent == empty) {
                        // Case 0 here pairs with LazyRowContentLambda variant 1, and the default
                        // branch pairs with variant 0.
                        rowContent = new LazyRowContentLambda(list, sizing, spacing, 1);
                        composer.H(rowContent);
                    }
                    Function1 function1 = (Function1) rowContent;
                    LazyDslKt.c(rowModifier, this.$data, contentPadding, itemArrangement, null, null, false, null, function1, composer, 6, 488);
                } else {
                    composer.x();
                }
                return unit;
            default:
                if (composer.F(changed & 1, (changed & 3) != 2)) {
                    Modifier rowModifier2 = SizeKt.f(companion, 1.0f);
                    Arrangement.Horizontal horizontalArrangement2 = Arrangement.a;
                    Arrangement.SpacedAligned itemArrangement2 = Arrangement.g(SdpHelperKt.a(spacing.medium, composer));
                    PaddingValuesImpl contentPadding2 = PaddingKt.b(SdpHelperKt.a(spacing.giant, composer), 0.0f, SdpHelperKt.a(spacing.giant, composer), 0.0f, 10);
                    boolean inputsChanged2 = composer.m(list) | composer.m(sizing) | composer.m(spacing);
                    Object rowContent2 = composer.g();
                    if (inputsChanged2 || rowContent2 == empty) {
                        rowContent2 = new LazyRowContentLambda(list, sizing, spacing, 0);
                        composer.H(rowContent2);
                    }
                    Function1 function12 = (Function1) rowContent2;
                    LazyDslKt.c(rowModifier2, this.$data, contentPadding2, itemArrangement2, null, null, false, null, function12, composer, 6, 488);
                } else {
                    composer.x();
                }
                return unit;
        }
    }
}
