/*
 * Restart callback that calls MemberDetailsAlertDialogKt.MemberDetailsAlertDialog again with ten
 * values captured at construction: visibility and loading flags, first and last name, the
 * member-details response, an item-selection callback, national code, verified flag, dismiss
 * handler and a long total fund value. Invoking it with a Composer redraws the dialog from those
 * saved values. The flags passed on are updateChangedFlags(1) on every call, not the constructor's
 * changedFlags.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.lottery_fund_domain.model.response.get_member_details.GetMemberDetailsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemberDetailsDialogLambda implements Function2 {
    public final boolean $isVisible;
    public final boolean $isLoading;
    public final String $firstName;
    public final String $lastName;
    public final GetMemberDetailsResponse $memberDetails;
    /**
     * Called by the dialog with a single argument when an item is chosen; it is held here only to
     * be passed on.
     */
    public final Function1 $onItemSelected;
    public final String $nationalCode;
    public final boolean $isVerified;
    public final Function0 $onDismiss;
    /**
     * Held as a primitive long, so it cannot be null and is passed on as the tenth argument
     * without boxing.
     */
    public final long $totalFundValue;

    public MemberDetailsDialogLambda(boolean isVisible, boolean isLoading, String firstName, String lastName, GetMemberDetailsResponse memberDetails, Function1 onItemSelected, String nationalCode, boolean isVerified, Function0 onDismiss, long totalFundValue, int changedFlags) {
        this.$isVisible = isVisible;
        this.$isLoading = isLoading;
        this.$firstName = firstName;
        this.$lastName = lastName;
        this.$memberDetails = memberDetails;
        this.$onItemSelected = onItemSelected;
        this.$nationalCode = nationalCode;
        this.$isVerified = isVerified;
        this.$onDismiss = onDismiss;
        this.$totalFundValue = totalFundValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast; the flags always come from
        // updateChangedFlags(1).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The ten stored values come first, then the Composer, then the flags, matching
        // MemberDetailsAlertDialog's parameter order.
        MemberDetailsAlertDialogKt.MemberDetailsAlertDialog(this.$isVisible, this.$isLoading, this.$firstName, this.$lastName, this.$memberDetails, this.$onItemSelected, this.$nationalCode, this.$isVerified, this.$onDismiss, this.$totalFundValue, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
