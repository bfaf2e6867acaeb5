package app.ui.drawer;

import android.content.Context;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;

import ir.priviLor.familybank.ui.model.navigation.NavigationDrawerItemModel;
import ir.privilor.core_ui.Sizing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a navigation item's title text. variant selects a branch, but all three branches are
 * identical, so any value renders the same.
 */
public final class DrawerItemTextLambda implements Function2 {
    public final int variant;
    public final NavigationDrawerItemModel item;
    public final Context context;
    public final Sizing sizing;

    public DrawerItemTextLambda(NavigationDrawerItemModel item, Context context, Sizing sizing, int variant) {
        this.variant = variant;
        this.item = item;
        this.context = context;
        this.sizing = sizing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // obj2 must be a non-null Integer, since unboxing null throws
                    // NullPointerException.
                    int changed = (Integer) obj2;
                    // False only when the low two bits of changed are binary 10. changed 2 or 6
                    // goes to composer.x(), while 3 or 7 draws.
                    if (composer.F(changed & 1, (changed & 3) != 2)) {
                        FontWeight weight = FontWeight.r;
                        // The title is resolved through the stored context on every invocation
                        // that reaches this branch.
                        String title = this.item.title.asString(this.context);
                        long baseColor = MaterialTheme.a(composer).q;
                        // Weight, color and style are the same for every item, so only the title
                        // varies.
                        TextKt.b(title, null, Color.b(0.5F, baseColor), MaterialTheme.c(composer).l.a.b, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                    } else {
                        composer.x();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.F(changed & 1, (changed & 3) != 2)) {
                        FontWeight weight = FontWeight.r;
                        String title = this.item.title.asString(this.context);
                        long baseColor = MaterialTheme.a(composer).q;
                        TextKt.b(title, null, Color.b(0.5F, baseColor), MaterialTheme.c(composer).l.a.b, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                    } else {
                        composer.x();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.F(changed & 1, (changed & 3) != 2)) {
                        FontWeight weight = FontWeight.r;
                        String title = this.item.title.asString(this.context);
                        long baseColor = MaterialTheme.a(composer).q;
                        TextKt.b(title, null, Color.b(0.5F, baseColor), MaterialTheme.c(composer).l.a.b, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                    } else {
                        composer.x();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
