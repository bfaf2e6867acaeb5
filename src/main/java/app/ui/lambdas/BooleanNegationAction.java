/*
 * Wraps a Function1 and a boolean so that a later call sends the callback the negation of that
 * boolean. Every branch of the switch, including default, does exactly the same thing, so the
 * constructor's mode changes nothing. For a stored true the callback receives false, and for false
 * it receives true. The value is captured at construction, so repeated calls keep sending the same
 * negation instead of alternating.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanNegationAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final boolean value;

    /**
     * value is fixed when the object is built. A caller that wants to follow a changing state must
     * build a new instance after each change.
     */
    public BooleanNegationAction(Function1 callback, boolean value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                // The result is boxed as a Boolean so it can be passed to the generic Function1.
                Boolean negated = (Boolean)!this.value;
                this.callback.invoke(negated);
                break;
            }
            case 9: {
                Boolean negated = (Boolean)!this.value;
                this.callback.invoke(negated);
                break;
            }
            case 8: {
                Boolean negated = (Boolean)!this.value;
                this.callback.invoke(negated);
                break;
            }
            case 7: {
                Boolean negated = (Boolean)!this.value;
                this.callback.invoke(negated);
                break;
            }
            case 6: {
                Boolean negated = (Boolean)!this.value;
                this.callback.invoke(negated);
                break;
            }
            case 5: {
                Boolean negated = (Boolean)!this.value;
                this.callback.invoke(negated);
                break;
            }
            case 4: {
                Boolean negated = (Boolean)!this.value;
                this.callback.invoke(negated);
                break;
            }
            case 3: {
                Boolean negated = (Boolean)!this.value;
                this.callback.invoke(negated);
                break;
            }
            case 2: {
                Boolean negated = (Boolean)!this.value;
                this.callback.invoke(negated);
                break;
            }
            case 1: {
                Boolean negated = (Boolean)!this.value;
                this.callback.invoke(negated);
                break;
            }
            case 0: {
                Boolean negated = (Boolean)!this.value;
                this.callback.invoke(negated);
            }
        }
        return Unit.INSTANCE;
    }
}
