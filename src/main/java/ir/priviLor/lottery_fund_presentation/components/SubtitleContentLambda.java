/*
 * One Function2 class serving four composable bodies, chosen by switching_field, with two Object
 * slots whose types depend on the variant. Variant 0 shows a formatted phone number as subtitle
 * text with a given colour scheme. Variant 1 calls ContactsAlertDialog again for a contact and a
 * dismiss callback, variant 2 shows padded subtitle text sized from Spacing, and any other value
 * calls FundDescriptionCard again with text and a modifier. The typed constructors fix variants 0
 * and 2; the others must come through the general constructor with first and second of the right
 * types, or the casts in invoke throw ClassCastException.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Spacing;
import ir.privilor.core_ui.mapper.ToPhoneNumberKt;
import ir.privilor.lottery_fund_domain.model.local.Contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubtitleContentLambda implements Function2 {
    // Selects which composable body this shared lambda class runs.
    public final int switching_field;
    /**
     * Variant 0: phone number String; 1: Contact; 2: text String; any other: description String.
     */
    public final Object first;
    /**
     * Variant 0: ColorScheme; 1: Function0 dismiss callback; 2: Spacing; any other: Modifier.
     */
    public final Object second;

    /**
     * The caller supplies the variant and both slot values directly, already of the types that
     * variant casts to.
     */
    public SubtitleContentLambda(int flags, int variant, Object first, Object second) {
        this.switching_field = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Worked case: changed = 6 gives 6 & 3 = 2, so the body is skipped when the
                // composer is skipping; changed = 5 gives 1, so the text is always built.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The stored number is formatted on every non-skipped pass, not cached.
                    String phoneNumber = ToPhoneNumberKt.formatPhoneNumber((String) this.first);
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge();
                    // Passes the stored colour scheme, false and 1, where variant 2 passes null,
                    // true and 2; those arguments and the text style are what make the two
                    // subtitle calls differ.
                    ContactsAlertDialogKt.SubtitleText(phoneNumber, Modifier.Companion, (ColorScheme) this.second, false, 1, textStyle, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The flags are updateChangedFlags(1) whatever changed value arrives.
                ContactsAlertDialogKt.ContactsAlertDialog((Contact) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Both padding values come from the Spacing object through SdpHelperKt.a:
                    // getMedium for horizontal and getTiny for vertical.
                    float horizontal = SdpHelperKt.a(((Spacing) this.second).getMedium(), composer);
                    float vertical = SdpHelperKt.a(((Spacing) this.second).getTiny(), composer);
                    Modifier modifier = Modifier.Companion;
                    Modifier padded = ContactsAlertDialogKt.subtitlePadding(modifier, horizontal, vertical);
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium();
                    ContactsAlertDialogKt.SubtitleText((String) this.first, padded, null, true, 2, textStyle, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Any switching_field other than 0, 1 or 2 reaches this branch, so an unexpected
                // variant renders this card instead of failing.
                FundDescriptionAlertDialogKt.FundDescriptionCard((String) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
        }
    }

    public SubtitleContentLambda(String phoneNumber, ColorScheme colorScheme) {
        this.switching_field = 0;
        this.first = phoneNumber;
        this.second = colorScheme;
    }

    /**
     * Takes spacing first and text second, the reverse of the slot order; the text goes into
     * first.
     */
    public SubtitleContentLambda(Spacing spacing, String text) {
        this.switching_field = 2;
        this.second = spacing;
        this.first = text;
    }
}
