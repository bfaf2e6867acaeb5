/*
 * Holds the arguments of a scrollable content item so that the recompose scope can call the same
 * composable again. The variant picks horizontal (0) or overlay (1), and any other value selects
 * vertical. All three branches receive the same six captured values in the same order, plus the
 * composer handed to invoke. The second argument of invoke is not read.
 */
package app.contentlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.universal_domain.model.response.Content;
import ir.privilor.universal_presentation.components.content.ScrollableContentHorizontalItemKt;
import ir.privilor.universal_presentation.components.content.ScrollableContentOverlayItemKt;
import ir.privilor.universal_presentation.components.content.ScrollableContentVerticalItemKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

/** Restart lambda for the horizontal, overlay and vertical scrollable content items. */
public final class ScrollableContentItemLambda implements Function2 {
    public final int variant;
    public final boolean isHighlighted;
    public final String subtitle;
    /**
     * Raw List passed unchanged to whichever item composable runs; its element type is not checked
     * here.
     */
    public final List items;
    public final Content content;
    public final boolean compact;
    /**
     * Item click callback that is only forwarded to the composable, never called here.
     */
    public final Function7 onItemClick;

    public ScrollableContentItemLambda(boolean isHighlighted, String subtitle, List items, Content content, boolean compact, Function7 onItemClick, int $changed, int variant) {
        this.variant = variant;
        this.isHighlighted = isHighlighted;
        this.subtitle = subtitle;
        this.items = items;
        this.content = content;
        this.compact = compact;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer;
        int changed3;
        // The variant comes from the constructor caller, so any value other than 0 or 1 renders
        // the vertical item.
        switch (this.variant) {
            case 0:
                $composer = (Composer) composer;
                changed3 = RecomposeScopeImplKt.a(1);
                ScrollableContentHorizontalItemKt.ScrollableContentHorizontalItem(this.isHighlighted, this.subtitle, this.items, this.content, this.compact, this.onItemClick, $composer, changed3);
                break;
            case 1:
                $composer = (Composer) composer;
                changed3 = RecomposeScopeImplKt.a(1);
                ScrollableContentOverlayItemKt.ScrollableContentOverlayItem(this.isHighlighted, this.subtitle, this.items, this.content, this.compact, this.onItemClick, $composer, changed3);
                break;
            default:
                $composer = (Composer) composer;
                changed3 = RecomposeScopeImplKt.a(1);
                ScrollableContentVerticalItemKt.ScrollableContentVerticalItem(this.isHighlighted, this.subtitle, this.items, this.content, this.compact, this.onItemClick, $composer, changed3);
                break;
        }
        return Unit.INSTANCE;
    }
}
