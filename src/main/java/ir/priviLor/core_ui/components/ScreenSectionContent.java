/*
 * Composable callback shared by four screens, where caseIndex picks the target: 2 for
 * MemberDetailRow, 1 for CodeInputFields, 0 for ConnectionErrorScreen and any other value for
 * GroupMessagesSection. The first constructor fixes case 2 and the second fixes case 1, while the
 * third takes the case from the caller and so covers case 0 and the default. The five Object
 * fields are cast back in invoke to the types the chosen case expects. The Composer comes from the
 * first invoke argument, and the second is ignored.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.login_presentation.model.login_screen.InputFeedbackStatus;
import ir.privilor.login_presentation.screens.CheckCodeSectionKt;
import ir.privilor.lottery_fund_presentation.components.MemberDetailsAlertDialogKt;
import ir.privilor.messages_presantation.screens.group_messages_section.GroupMessagesSectionKt;
import ir.privilor.messages_presantation.screens.group_messages_section.GroupMessagesViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenSectionContent implements Function2 {
    public final int caseIndex;
    /**
     * Acts as the updated changed mask in cases 2 and 0, but in case 1 and the default it is a
     * plain int argument of the target, and changedM then carries the mask.
     */
    public final int changedL;
    public final int changedM;
    public final boolean enabled;
    /**
     * A Modifier in every case except 1, where it is the first List.
     */
    public final Object modifierArg;
    public final Object textArg;
    /**
     * A String in cases 2 and 0, a Spacing in case 1 and a Sizing in the default.
     */
    public final Object labelArg;
    /**
     * A Spacing in case 2 and the default, an InputFeedbackStatus in case 1 and a String in case
     * 0.
     */
    public final Object spacingArg;
    /**
     * A Sizing in case 2, a Function1 in case 1, a Function0 in case 0 and a
     * GroupMessagesViewModel in the default.
     */
    public final Object callbackArg;

    public ScreenSectionContent(Modifier modifier, String string2, String string3, Spacing spacing, Sizing sizing, boolean bl, int n, int n2) {
        this.caseIndex = 2;
        this.modifierArg = modifier;
        this.textArg = string2;
        this.labelArg = string3;
        this.spacingArg = spacing;
        this.callbackArg = sizing;
        this.enabled = bl;
        this.changedL = n;
        this.changedM = n2;
    }

    /**
     * n is the plain int passed to CodeInputFields before the callback, and n2 is the mask.
     */
    public ScreenSectionContent(boolean enabled, List list, List list2, Spacing spacing, InputFeedbackStatus inputFeedbackStatus, int n, Function1 function1, int n2) {
        this.caseIndex = 1;
        this.enabled = enabled;
        this.modifierArg = list;
        this.textArg = list2;
        this.labelArg = spacing;
        this.spacingArg = inputFeedbackStatus;
        this.changedL = n;
        this.callbackArg = function1;
        this.changedM = n2;
    }

    /**
     * With caseIndex 0, object and object2 must be Strings and object3 a Function0. With any value
     * other than 0, 1 or 2, they must be a Sizing, a Spacing and a GroupMessagesViewModel, or the
     * casts in invoke throw ClassCastException.
     */
    public ScreenSectionContent(Modifier modifier, boolean enabled, String string2, Object object, Object object2, Object object3, int n, int n2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifierArg = modifier;
        this.enabled = enabled;
        this.textArg = string2;
        this.labelArg = object;
        this.spacingArg = object2;
        this.callbackArg = object3;
        this.changedL = n;
        this.changedM = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.caseIndex) {
            case 2: {
                // changedL gets the extra lowest bit, and changedM is passed raw as the final
                // argument.
                MemberDetailsAlertDialogKt.MemberDetailRow((Modifier)this.modifierArg, (String)this.textArg, (String)this.labelArg, (Spacing)this.spacingArg, (Sizing)this.callbackArg, this.enabled, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedL | 1)), this.changedM);
                return Unit.INSTANCE;
            }
            case 1: {
                // Here the mask is changedM with its lowest bit set, because changedL is the
                // target's own int argument.
                CheckCodeSectionKt.CodeInputFields(this.enabled, (List)this.modifierArg, (List)this.textArg, (Spacing)this.labelArg, (InputFeedbackStatus)this.spacingArg, this.changedL, (Function1)this.callbackArg, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedM | 1)));
                return Unit.INSTANCE;
            }
            case 0: {
                ConnectionErrorScreenKt.ConnectionErrorScreen((Modifier)this.modifierArg, this.enabled, (String)this.textArg, (String)this.labelArg, (String)this.spacingArg, (Function0)this.callbackArg, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedL | 1)), this.changedM);
                return Unit.INSTANCE;
            }
            // Default has no body and leaves the switch, so every value other than 0, 1 or 2
            // reaches GroupMessagesSection below.
            default: 
        }
        // As in case 1, changedL is passed as an ordinary argument and changedM supplies the mask.
        GroupMessagesSectionKt.GroupMessagesSection((Modifier)this.modifierArg, this.enabled, (String)this.textArg, (Sizing)this.labelArg, (Spacing)this.spacingArg, (GroupMessagesViewModel)this.callbackArg, this.changedL, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedM | 1)));
        return Unit.INSTANCE;
    }
}
