package app.ui.drawer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.priviLor.familybank.ui.model.navigation.NavigationDrawerItemModel;
import ir.privilor.core_ui.Sizing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a navigation item's icon at the size taken from sizing. variant selects a branch, but
 * every branch builds the same icon, so its value does not change the output.
 */
public final class DrawerItemIconLambda implements Function2 {
    public final int variant;
    public final Sizing sizing;
    public final NavigationDrawerItemModel item;

    public DrawerItemIconLambda(Sizing sizing, NavigationDrawerItemModel item, int variant) {
        this.variant = variant;
        this.sizing = sizing;
        this.item = item;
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
                    // The second argument is false only when the low two bits of changed are
                    // binary 10. changed 2 or 6 gives false, while 3 or 7 gives true.
                    if (composer.F(changed & 1, (changed & 3) != 2)) {
                        float iconSize = SdpHelperKt.a(this.sizing.getIconSize(), composer);
                        Modifier modifier = SizeKt.p(Modifier.Companion.j, iconSize);
                        // Every item gets the same string resource as its description. Only
                        // item.icon varies.
                        IconKt.a(PainterResources_androidKt.a(this.item.icon, 0, composer), StringResources_androidKt.a(2131756593, composer), modifier, MaterialTheme.a(composer).a, composer, 0, 0);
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
                        float iconSize = SdpHelperKt.a(this.sizing.getIconSize(), composer);
                        Modifier modifier = SizeKt.p(Modifier.Companion.j, iconSize);
                        IconKt.a(PainterResources_androidKt.a(this.item.icon, 0, composer), StringResources_androidKt.a(2131756593, composer), modifier, MaterialTheme.a(composer).a, composer, 0, 0);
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
                        float iconSize = SdpHelperKt.a(this.sizing.getIconSize(), composer);
                        Modifier modifier = SizeKt.p(Modifier.Companion.j, iconSize);
                        IconKt.a(PainterResources_androidKt.a(this.item.icon, 0, composer), StringResources_androidKt.a(2131756593, composer), modifier, MaterialTheme.a(composer).a, composer, 0, 0);
                    } else {
                        composer.x();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
