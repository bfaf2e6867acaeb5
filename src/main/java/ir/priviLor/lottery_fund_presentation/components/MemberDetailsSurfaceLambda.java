/*
 * Composable content callback that hands the member-details dialog body to SurfaceKt.a. When the
 * check on the changed flags passes, it builds a modifier by calling SizeKt.f with 1.0f on
 * Modifier.Companion.j and then SizeKt.j with the stored height. It also reads theme values
 * through MaterialTheme and builds a border with BorderStrokeKt.a from SdpHelperKt.a(1) and
 * Color.b applied to 0.3f and a theme colour. The content lambda passed along is a
 * MemberDetailsContent2 holding all fifteen captured values other than height, so the body sees
 * the same names, bank details, flags, items and callbacks this object was built with.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_domain.model.response.get_member_details.GetMemberDetailsResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemberDetailsSurfaceLambda implements Function2 {
    public final GetMemberDetailsResponse $memberDetails;
    public final Sizing $sizing;
    public final Spacing $spacing;
    /**
     * Used only in this class, for the outer size modifier; the content lambda does not receive
     * it.
     */
    public final float $height;
    public final String $firstName;
    public final String $lastName;
    public final String $nationalCode;
    public final Function0 $onDismiss;
    /**
     * Raw List passed unchanged to MemberDetailsContent2; its element type is not checked here.
     */
    public final List $items;
    public final Function1 $onItemSelected;
    public final long $totalFundValue;
    public final String $bankName;
    public final String $accountNumber;
    public final String $iban;
    public final boolean $isVerified;
    public final boolean $isRequired;

    public MemberDetailsSurfaceLambda(float height, Sizing sizing, Spacing spacing, String firstName, String lastName, String nationalCode, Function0 onDismiss, GetMemberDetailsResponse memberDetails, long totalFundValue, String bankName, String accountNumber, String iban, boolean isVerified, boolean isRequired, List items, Function1 onItemSelected) {
        this.$height = height;
        this.$sizing = sizing;
        this.$spacing = spacing;
        this.$firstName = firstName;
        this.$lastName = lastName;
        this.$nationalCode = nationalCode;
        this.$onDismiss = onDismiss;
        this.$memberDetails = memberDetails;
        this.$totalFundValue = totalFundValue;
        this.$bankName = bankName;
        this.$accountNumber = accountNumber;
        this.$iban = iban;
        this.$isVerified = isVerified;
        this.$isRequired = isRequired;
        this.$items = items;
        this.$onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // composer.F receives the lowest bit of changed and whether changed & 3 differs from 2.
        // For changed = 2 the second value is false, and for changed = 3 it is true. When F
        // returns false, composer.x runs instead of this block.
        if (composer.F(changed & 1, (changed & 3) != 2)) {
            Modifier fillWidth = SizeKt.f(Modifier.Companion.j, 1.0f);
            // The stored height goes into SizeKt.j together with 0.0f and 1, and the full-width
            // modifier is passed last, so the chain is built on fillWidth.
            Modifier sized = SizeKt.j(0.0f, this.$height, 1, fillWidth);
            // The fields are copied into final locals and then given to MemberDetailsContent2. Its
            // constructor takes them in a different order from the field declarations, so each
            // argument must be matched by name when either side changes.
            final Spacing spacing = this.$spacing;
            final String firstName = this.$firstName;
            final String lastName = this.$lastName;
            final String nationalCode = this.$nationalCode;
            final Sizing sizing = this.$sizing;
            final Function0 onDismiss = this.$onDismiss;
            final GetMemberDetailsResponse memberDetails = this.$memberDetails;
            final long totalFundValue = this.$totalFundValue;
            final String bankName = this.$bankName;
            final String accountNumber = this.$accountNumber;
            final String iban = this.$iban;
            final boolean isVerified = this.$isVerified;
            final boolean isRequired = this.$isRequired;
            final List items = this.$items;
            final Function1 onItemSelected = this.$onItemSelected;
            // SdpHelperKt.a is applied to 5, 16 and 1 for the fifth, sixth and seventh arguments.
            // The content lambda is wrapped by ComposableLambdaKt.c with its integer key, and
            // 12582912 and 8 follow the composer as the last two arguments.
            SurfaceKt.a(sized, MaterialTheme.b(composer).e, MaterialTheme.a(composer).p, 0L, SdpHelperKt.a(5, composer), SdpHelperKt.a(16, composer), BorderStrokeKt.a(SdpHelperKt.a(1, composer), Color.b(0.3f, MaterialTheme.a(composer).A_3)), ComposableLambdaKt.c(-639626286, new MemberDetailsContent2(spacing, firstName, lastName, nationalCode, sizing, onDismiss, memberDetails, totalFundValue, bankName, accountNumber, iban, isVerified, isRequired, items, onItemSelected), composer), composer, 12582912, 8);
        } else {
            // Reached only when composer.F returned false.
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
