/*
 * Restart callback that re-runs either BaseInfoAlertDialog or MainCommentCard with stored
 * arguments and the Composer passed as the first invoke argument. The constructor taking a Painter
 * selects the dialog and the one taking an AddCommentStatus selects the comment card. Both forms
 * share the same fields, so a field can hold a different kind of value in each case, and the
 * Object-typed fields are cast back in invoke to whatever their constructor stored. The four
 * trailing ints of each constructor supply the changed masks and the last raw int of each call.
 */
package ir.privilor.core_ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import ir.privilor.universal_domain.model.response.Comment;
import ir.privilor.universal_presentation.components.comments.section.MainCommentCardKt;
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus;
import ir.privilor.universal_presentation.models.comment_reaction.GetCommentRepliesStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InfoCardContent implements Function2 {
    /**
     * Set to 0 by the dialog constructor and 1 by the comment-card constructor; invoke sends any
     * value other than 0 to the comment card.
     */
    public final int caseIndex;
    public final String title;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final Function0 onThirdClick;
    public final Function1 onSelect;
    public final int countQ;
    public final int countR;
    /**
     * Holds the first changed mask in case 0, but in case 1 it is a plain int passed as the
     * twelfth MainCommentCard argument.
     */
    public final int changedT;
    /**
     * Second mask in case 0 and first mask in case 1, which is why the extra lowest bit lands on
     * changedT in one branch and on changedA in the other.
     */
    public final int changedA;
    public final int changedB;
    /**
     * Passed raw, without updateChangedFlags, as the last argument in both branches.
     */
    public final int changedC;
    public final boolean enabled;
    public final boolean flagL;
    public final boolean flagM;
    public final boolean flagN;
    public final boolean flagO;
    public final boolean flagS;
    public final boolean flagU;
    public final boolean flagV;
    /**
     * A Painter in case 0 and an AddCommentStatus in case 1; secondaryArg likewise holds a String
     * or a GetCommentRepliesStatus.
     */
    public final Object primaryArg;
    public final Object secondaryArg;
    /**
     * modifierArg, textArg, subtitleArg and stringArg hold a Modifier and three Strings in case 0
     * but three Function0 callbacks and a Comment in case 1, so each must keep the type its own
     * constructor stores, because invoke casts by caseIndex.
     */
    public final Object modifierArg;
    public final Object textArg;
    public final Object subtitleArg;
    public final Object stringArg;

    /**
     * Stores the dialog's arguments in call order; n3 to n5 become the masks changedT, changedA
     * and changedB, and n6 becomes the raw last argument changedC.
     */
    public InfoCardContent(boolean enabled, Painter painter, String string2, String string3, Function0 function0, Modifier modifier, String string4, String string5, Function0 function02, Function0 function03, boolean bl, boolean bl2, boolean bl3, boolean bl4, boolean bl5, int n, int n2, boolean bl6, String string6, boolean bl7, Function1 function1, int n3, int n4, int n5, int n6) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.primaryArg = painter;
        this.title = string2;
        this.secondaryArg = string3;
        this.onFirstClick = function0;
        this.modifierArg = modifier;
        this.textArg = string4;
        this.subtitleArg = string5;
        this.onSecondClick = function02;
        this.onThirdClick = function03;
        this.flagL = bl;
        this.flagM = bl2;
        this.flagN = bl3;
        this.flagO = bl4;
        this.flagS = bl5;
        this.countQ = n;
        this.countR = n2;
        this.flagU = bl6;
        this.stringArg = string6;
        this.flagV = bl7;
        this.onSelect = function1;
        this.changedT = n3;
        this.changedA = n4;
        this.changedB = n5;
        this.changedC = n6;
    }

    /**
     * The three Function0 fields are already taken by function0 to function03, so function04,
     * function05 and function06 go into the Object fields subtitleArg, stringArg and modifierArg.
     * n3 is an ordinary argument here, and n4 to n6 supply the masks.
     */
    public InfoCardContent(boolean enabled, boolean bl, AddCommentStatus addCommentStatus, GetCommentRepliesStatus getCommentRepliesStatus, boolean bl2, boolean bl3, boolean bl4, String string2, int n, int n2, boolean bl5, int n3, boolean bl6, boolean bl7, Comment comment, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function0 function05, Function0 function06, int n4, int n5, int n6) {
        this.caseIndex = 1;
        this.enabled = enabled;
        this.flagL = bl;
        this.primaryArg = addCommentStatus;
        this.secondaryArg = getCommentRepliesStatus;
        this.flagM = bl2;
        this.flagN = bl3;
        this.flagO = bl4;
        this.title = string2;
        this.countQ = n;
        this.countR = n2;
        this.flagS = bl5;
        this.changedT = n3;
        this.flagU = bl6;
        this.flagV = bl7;
        this.textArg = comment;
        this.onFirstClick = function0;
        this.onSecondClick = function02;
        this.onThirdClick = function03;
        this.subtitleArg = function04;
        this.onSelect = function1;
        this.stringArg = function05;
        this.modifierArg = function06;
        this.changedA = n4;
        this.changedB = n5;
        this.changedC = n6;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.caseIndex) {
            case 0: {
                // Restores the case 0 types; stringArg is the String passed just before flagV.
                Painter painter = (Painter)this.primaryArg;
                String string2 = (String)this.secondaryArg;
                Modifier modifier = (Modifier)this.modifierArg;
                String string3 = (String)this.textArg;
                String string4 = (String)this.subtitleArg;
                String string5 = (String)this.stringArg;
                // Only changedT gets the extra lowest bit; changedA and changedB go through
                // updateChangedFlags as they are, and changedC is passed raw.
                BaseInfoAlertDialogKt.BaseInfoAlertDialog(this.enabled, painter, this.title, string2, this.onFirstClick, modifier, string3, string4, this.onSecondClick, this.onThirdClick, this.flagL, this.flagM, this.flagN, this.flagO, this.flagS, this.countQ, this.countR, this.flagU, string5, this.flagV, this.onSelect, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedT | 1)), RecomposeScopeImplKt.updateChangedFlags((int)this.changedA), RecomposeScopeImplKt.updateChangedFlags((int)this.changedB), this.changedC);
                return Unit.INSTANCE;
            }
            default: {
                // modifierArg holds function06 here, so it is passed last among the callbacks,
                // after stringArg's function05.
                AddCommentStatus addCommentStatus = (AddCommentStatus)this.primaryArg;
                GetCommentRepliesStatus getCommentRepliesStatus = (GetCommentRepliesStatus)this.secondaryArg;
                Comment comment = (Comment)this.textArg;
                Function0 function0 = (Function0)this.subtitleArg;
                Function0 function02 = (Function0)this.stringArg;
                Function0 function03 = (Function0)this.modifierArg;
                // changedA carries the extra lowest bit in this branch, because changedT is
                // already used as the card's own int argument.
                MainCommentCardKt.MainCommentCard(this.enabled, this.flagL, addCommentStatus, getCommentRepliesStatus, this.flagM, this.flagN, this.flagO, this.title, this.countQ, this.countR, this.flagS, this.changedT, this.flagU, this.flagV, comment, this.onFirstClick, this.onSecondClick, this.onThirdClick, function0, this.onSelect, function02, function03, (Composer)object, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedA | 1)), RecomposeScopeImplKt.updateChangedFlags((int)this.changedB), this.changedC);
                return Unit.INSTANCE;
            }
        }
    }
}
