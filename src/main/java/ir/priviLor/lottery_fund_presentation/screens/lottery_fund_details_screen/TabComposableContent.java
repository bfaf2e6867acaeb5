package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import android.content.Context;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import ir.privilor.core_ui.components.EmptyScreenKt;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable body with two kinds. Kind 0 expects a DraggableState and a Function0 and draws the
 * pull-to-refresh empty screen. Any other kind expects a Tab and a Context and draws the tab
 * title.
 */
public final class TabComposableContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TabComposableContent(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Passes bit 0 of the flags and whether bits 0-1 differ from 2. Flags 2 give (0,
                // false) and flags 3 give (1, true). When F returns false, x() runs instead of
                // drawing.
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.j;
                    Orientation orientation = Orientation.Horizontal;
                    Object remembered = composer.g();
                    Object obj3 = Composer.Companion.a;
                    // Built only when g() returns Composer.Companion.a; later calls reuse the
                    // stored object.
                    if (remembered == obj3) {
                        remembered = new TabManagerKt$TabManager$3$8$4$1$1(3, null);
                        composer.H(remembered);
                    }
                    Function3 function3 = (Function3) remembered;
                    Function0 onDragStopped = (Function0) this.second;
                    boolean changed = composer.N(onDragStopped);
                    Object rememberedHandler = composer.g();
                    // A new handler wrapping onDragStopped is built when N returns true or when
                    // the slot held Composer.Companion.a.
                    if (changed || rememberedHandler == obj3) {
                        rememberedHandler = new TabManagerKt$TabManager$3$8$4$2$1(onDragStopped, null);
                        composer.H(rememberedHandler);
                    }
                    EmptyScreenKt.EmptyScreen(DraggableKt.b(companion, (DraggableState) this.first, orientation, false, null, false, function3, (Function3) rememberedHandler, false, 156), 0, StringResources_androidKt.a(ir.privilor.lottery_fund_presentation.base.R.string.pull_to_refresh, composer), composer, 0, 2);
                } else {
                    composer.x();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.F(intValue2 & 1, (intValue2 & 3) != 2)) {
                    TextKt.b(((Tab) this.first).title.asString((Context) this.second), null, 0L, MaterialTheme.c(composer2).k.a.b, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131062);
                } else {
                    composer2.x();
                }
                return Unit.INSTANCE;
        }
    }
}
