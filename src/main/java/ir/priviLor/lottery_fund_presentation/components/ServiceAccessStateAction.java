/*
 * Handles clicks around a service access dialog, with three behaviours selected by variant.
 * Variants other than 1 resolve an access decision for a stored ServiceStatus. By its ordinal,
 * they hide the dialog and call the idle callback, recompute visibility from hasStopTitle, hide
 * the dialog and run callbacks, or hide it and run a final action. Variant 1 instead resets a
 * group of states when the action is disabled. Several fields are typed as Object and change
 * meaning with the variant, so invoke casts them according to the constructor that filled them.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.MutableState;

import ir.privilor.core.domain.model.remote.response.ServiceStatus;

import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ServiceAccessStateAction implements Function0 {
    // 1: resets the dialog states; 0 and others: act on the service access decision.
    public final int variant;
    public final boolean $isEnabled;
    public final MutableState $isVisibleState;
    /**
     * Holds the ServiceStatus in the decision variants and a MutableState in variant 1.
     */
    public final Object $third;
    public final Object $secondState;
    public final Function0 $onIdle;
    public final Object $firstState;
    public final Object $thirdState;
    public final MutableState $fourthState;

    /**
     * Always builds variant 1. The six MutableState arguments fill $isVisibleState, $fourthState,
     * $third, $firstState, $secondState and $thirdState, in that order.
     */
    public ServiceAccessStateAction(boolean z, Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.variant = 1;
        this.$isEnabled = z;
        this.$onIdle = function0;
        this.$isVisibleState = mutableState;
        this.$fourthState = mutableState2;
        this.$third = mutableState3;
        this.$firstState = mutableState4;
        this.$secondState = mutableState5;
        this.$thirdState = mutableState6;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ServiceStatus serviceStatus = (ServiceStatus) this.$third;
                Function0 function0 = (Function0) this.$firstState;
                Function0 function02 = (Function0) this.$secondState;
                Function2 function2 = (Function2) this.$thirdState;
                // Ordinals 0 to 3 are handled; any other ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = ServiceAccessDialogSupportKt.resolveAccessDecision(serviceStatus).ordinal();
                MutableState mutableState2 = this.$isVisibleState;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Hides the dialog and runs the Function0 from $secondState. It then
                            // calls the Function2 with an empty string and null, and finally
                            // writes false into $fourthState.
                            Boolean bool0 = Boolean.FALSE;
                            mutableState2.setValue(bool0);
                            function02.invoke();
                            function2.invoke("", null);
                            this.$fourthState.setValue(bool0);
                        } else {
                            mutableState2.setValue(Boolean.FALSE);
                            function0.invoke();
                        }
                    } else {
                        // The dialog is visible exactly when hasStopTitle returns false for this
                        // status and enabled flag.
                        mutableState2.setValue(Boolean.valueOf(!ServiceAccessDialogSupportKt.hasStopTitle(serviceStatus, this.$isEnabled)));
                    }
                } else {
                    mutableState2.setValue(Boolean.FALSE);
                    this.$onIdle.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // Nothing happens while enabled. When disabled, the idle callback runs first and
                // the states are reset after it.
                if (!this.$isEnabled) {
                    this.$onIdle.invoke();
                    // This state receives an empty string rather than a Boolean, so it must be a
                    // MutableState that can hold a String.
                    this.$isVisibleState.setValue("");
                    Boolean bool = Boolean.TRUE;
                    // $fourthState becomes true, while the four Object-typed states become false.
                    this.$fourthState.setValue(bool);
                    Boolean bool2 = Boolean.FALSE;
                    ((MutableState) this.$third).setValue(bool2);
                    ((MutableState) this.$firstState).setValue(bool2);
                    ((MutableState) this.$secondState).setValue(bool2);
                    ((MutableState) this.$thirdState).setValue(bool2);
                }
                return Unit.INSTANCE;
            default:
                ServiceStatus serviceStatus2 = (ServiceStatus) this.$third;
                Function0 function03 = (Function0) this.$firstState;
                Function0 function04 = (Function0) this.$secondState;
                // In this variant, $thirdState holds a Function1 that receives the current Boolean
                // of $fourthState.
                Function1 function12 = (Function1) this.$thirdState;
                int ordinal2 = ServiceAccessDialogSupportKt.resolveAccessDecision(serviceStatus2).ordinal();
                MutableState mutableState4 = this.$isVisibleState;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            if (ordinal2 != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            mutableState4.setValue(Boolean.FALSE);
                            MutableState mutableState5 = this.$fourthState;
                            // $fourthState must hold a non-null Boolean, because unboxing null
                            // throws NullPointerException.
                            Boolean value = (Boolean) mutableState5.getValue();
                            value.booleanValue();
                            // The callback gets the value read before the write below. A stored
                            // false is therefore passed as false, and the state then becomes true.
                            function12.invoke(value);
                            mutableState5.setValue(Boolean.TRUE);
                        } else {
                            mutableState4.setValue(Boolean.FALSE);
                            // The $firstState callback runs before the $secondState one.
                            function03.invoke();
                            function04.invoke();
                        }
                    } else {
                        mutableState4.setValue(Boolean.valueOf(!ServiceAccessDialogSupportKt.hasStopTitle(serviceStatus2, this.$isEnabled)));
                    }
                } else {
                    mutableState4.setValue(Boolean.FALSE);
                    this.$onIdle.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The last int sets variant and must not be 1. Variant 1 casts $third, $firstState,
     * $secondState and $thirdState to MutableState, which this constructor does not supply.
     */
    public ServiceAccessStateAction(ServiceStatus serviceStatus, Function0 function0, boolean z, Function0 function02, Function0 function03, Function function1, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.$third = serviceStatus;
        this.$onIdle = function0;
        this.$isEnabled = z;
        this.$firstState = function02;
        this.$secondState = function03;
        this.$thirdState = function1;
        this.$isVisibleState = mutableState;
        this.$fourthState = mutableState2;
    }
}
