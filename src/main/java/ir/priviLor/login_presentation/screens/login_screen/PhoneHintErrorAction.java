/*
 * Marks the phone hint box as Error through onStateChange, then passes the scope and both
 * callbacks on to launchPhoneHintReset. Each invocation repeats both steps.
 */
package ir.privilor.login_presentation.screens.login_screen;

import ir.privilor.login_presentation.screens.PhoneHintBoxState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class PhoneHintErrorAction implements Function0 {
    public final Function1 onStateChange;
    public final CoroutineScope scope;
    public final Function1 onMessage;

    public PhoneHintErrorAction(Function1 onStateChange, CoroutineScope scope, Function1 onMessage) {
        this.onStateChange = onStateChange;
        this.scope = scope;
        this.onMessage = onMessage;
    }

    @Override
    public final Object invoke() {
        // The Error state is applied right away; the reset block then gets both callbacks.
        PhoneHintBoxState state = PhoneHintBoxState.Error;
        this.onStateChange.invoke(state);
        // Arguments go as scope, onMessage, onStateChange; both callbacks are Function1, so
        // swapping them would compile but misroute the calls.
        TextFieldValueToTextKt.launchPhoneHintReset(this.scope, onMessage, onStateChange);
        return Unit.INSTANCE;
    }
}
