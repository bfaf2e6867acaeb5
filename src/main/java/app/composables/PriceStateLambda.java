/*
 * Re-invokes CountdownSection with a stored flag, amount, State and change flags each time the
 * lambda is called with a Composer. The three branches are identical, so the branch chosen in the
 * constructor does not change the output. Each branch sets the low bit of flags to form the mask
 * and returns Unit from inside its own case.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import ir.priviLor.familybank.ui.screen.plans.components.subscription.PriceAndSubscriptionSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final  class PriceStateLambda implements Function2 {
    public final int branch;// every branch calls PriceAndSubscriptionSectionKt.CountdownSection
    public final boolean flag;
    public final long amount;
    public final State state;
    public final int flags;

    /**
     * branch is stored as given, and any int works because the default case covers every value
     * other than 0 and 1.
     */
    public PriceStateLambda(boolean flag , long amount , State state , int flags , int branch){
        this.branch = branch;
        this.flag = flag;
        this.amount = amount;
        this.state = state;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (branch) {
            case 0 : {
                Composer composer = (Composer) o1;

                // Setting the low bit turns flags 8 into 9 and leaves 9 as 9, before the result
                // goes through updateChangedFlags.
                int $dirty5 = RecomposeScopeImplKt.updateChangedFlags(1 | flags);
                PriceAndSubscriptionSectionKt.CountdownSection
                        ( flag, amount, state, composer, $dirty5);
                return Unit.INSTANCE;
            }
            case 1 : {
                Composer composer = (Composer) o1;

                int $dirty5 = RecomposeScopeImplKt.updateChangedFlags(1 | flags);
                PriceAndSubscriptionSectionKt.CountdownSection
                        ( flag, amount, state, composer, $dirty5);
                return Unit.INSTANCE;
            }
            default : {
                Composer composer = (Composer) o1;

                int $dirty5 = RecomposeScopeImplKt.updateChangedFlags(1 | flags);
                PriceAndSubscriptionSectionKt.CountdownSection
                        ( flag, amount, state, composer, $dirty5);
                return Unit.INSTANCE;
            }
        }
    }
    }
