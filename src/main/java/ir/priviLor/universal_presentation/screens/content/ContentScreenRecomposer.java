/*
 * Composable lambda that redraws the content header by passing its stored sizing, spacing and
 * contentId to ContentScreenKt.ContentHeader with the given Composer. obj2 must be an Integer, as
 * it is cast and unboxed.
 */
package ir.privilor.universal_presentation.screens.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentScreenRecomposer implements Function2 {
    public final String contentId;
    public final Spacing spacing;
    public final Sizing sizing;

    public ContentScreenRecomposer(Spacing spacing, int i, Sizing sizing, String str) {
        this.contentId = str;
        this.spacing = spacing;
        this.sizing = sizing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Sizing comes before spacing here, the reverse of the constructor's order.
        ContentScreenKt.ContentHeader(RecomposeScopeImplKt.a(1), (Composer) obj, this.sizing, this.spacing, this.contentId);
        return Unit.a;
    }
}
