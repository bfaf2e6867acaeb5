/*
 * Turns a one-argument callback and a stored string into a no-argument click handler. Invoking it
 * calls the callback with the string and returns Unit.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallback implements Function0 {
    public final int branch;// every branch passes the stored value to the callback
    public final Function1 callback;
    public final String value;

    /**
     * Nothing is checked here, so a null callback only fails with a NullPointerException when
     * invoke runs.
     */
    public ClickCallback(Function1 callback, String value, int branch) {
        this.branch = branch;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0 -> callback.invoke(value);
            case 1 -> callback.invoke(value);
            default -> callback.invoke(value);
        }

        return Unit.INSTANCE;
    }
}
