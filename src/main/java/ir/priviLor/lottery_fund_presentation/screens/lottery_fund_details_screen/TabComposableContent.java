/*
 * Supplies two Compose content lambdas, chosen by kind, and each draws one piece of the tab screen
 * when Compose invokes it with a Composer and changed flags. Kind 0 takes a DraggableState and a
 * Function0. It shows EmptyScreen with a pull-to-refresh string inside a horizontally draggable
 * modifier. Any other kind takes a Tab and a Context and draws the tab's title text. Both kinds
 * run the Compose skip check before drawing.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import android.content.Context;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import ir.privilor.core_ui.components.EmptyScreenKt;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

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
                // Flags whose bits 0-1 are 2 skip while the composer skips; skipToGroupEnd() then
                // runs instead of drawing.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Modifier.Companion companion = Modifier.Companion;
                    Orientation orientation = Orientation.Horizontal;
                    // The two rememberedValue() reads must keep this order on every composition,
                    // because the composer matches remembered slots by position. The first slot
                    // holds the handler passed as onDragStarted and the second the one passed as
                    // onDragStopped.
                    Object remembered = composer.rememberedValue();
                    Object obj3 = Composer.Companion.getEmpty();
                    // Built only when the slot is still empty; later calls reuse the
                    // stored object.
                    if (remembered == obj3) {
                        remembered = TabManagerKt.tabDragStarted();
                        composer.updateRememberedValue(remembered);
                    }
                    Function3 function3 = (Function3) remembered;
                    Function0 onDragStopped = (Function0) this.second;
                    // changedInstance compares by identity against the instance recorded last
                    // time, so if a new lambda object arrives on each recomposition, the handler
                    // is rebuilt each time.
                    boolean changed = composer.changedInstance(onDragStopped);
                    Object rememberedHandler = composer.rememberedValue();
                    // A new handler wrapping onDragStopped is built when onDragStopped changed or
                    // when the slot was empty.
                    if (changed || rememberedHandler == obj3) {
                        rememberedHandler = TabManagerKt.tabDragStopped(onDragStopped);
                        composer.updateRememberedValue(rememberedHandler);
                    }
                    // The draggable arguments are positional: enabled is true, there is no
                    // interaction source, startDragImmediately is false, then come the two
                    // remembered handlers, and reverseDirection is false.
                    EmptyScreenKt.EmptyScreen(DraggableKt.draggable(companion, (DraggableState) this.first, orientation, true, null, false, function3, (Function3) rememberedHandler, false), 0, StringResources_androidKt.stringResource(ir.privilor.lottery_fund_presentation.base.R.string.pull_to_refresh, composer, 0), composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 lands here, so first must be a Tab and second a Context,
                // or the casts throw.
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    // The title is turned into a String with the captured Context each time this
                    // body runs.
                    TabManagerKt.TabTitleText(((Tab) this.first).title.asString((Context) this.second), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
