/*
 * Bundles the arguments of one composable call into a Function2, so that invoking it with a
 * Composer and an Integer makes that call. Each constructor fixes kind and spreads its arguments
 * over five shared Object slots, one int and one boolean. invoke switches on kind, casts each slot
 * back to the type that constructor stored, and forwards the values together with the Composer and
 * flags from RecomposeScopeImplKt.updateChangedFlags. The slot a value uses differs from one
 * constructor to the next, so a constructor and its invoke branch must be changed together.
 */
package ir.privilor.consultation_presentation.ui.section.chat.componnets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import ir.privilor.consultation_domain.model.response.messages.Message;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.login_presentation.screens.PhoneHintBoxState;
import ir.privilor.login_presentation.screens.PhoneSectionKt;
import ir.privilor.lottery_fund_domain.model.FundStatus;
import ir.privilor.lottery_fund_presentation.components.FundAuditLogAlertDialogKt;
import ir.privilor.lottery_fund_presentation.components.transaction_request.ImageDialogKt;
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.LotteryFundItemHeaderKt;
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.TabManagerKt;
import ir.privilor.messages_presantation.components.ChatInputFieldKt;
import ir.privilor.transactions_domain.model.response.Transaction;
import ir.privilor.transactions_presentaiton.components.TransactionAlertDialogKt;
import ir.privilor.universal_presentation.components.universal.ProviderListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is final and is set once by a constructor, so an instance makes the same call each
 * time it is invoked.
 */
public final class ChatComposableLambda implements Function2 {
    // Selects which composable invoke() calls
    public final int kind;
    /**
     * Read as a Modifier for kinds 0, 4, 5, 6 and 8, as a String for kinds 1, 2 and 3, and as a
     * Transaction for kind 7.
     */
    public final Object modifier;
    /**
     * Holds a Message for kind 0, a PhoneHintBoxState for kind 1, and a String for every other
     * kind.
     */
    public final Object text;
    /**
     * Holds a Spacing for kinds 0, 1, 2, 4 and 5, a Function1 for kind 6, a List for kind 8, and a
     * String for kinds 3 and 7.
     */
    public final Object options;
    /**
     * Holds a Sizing for kinds 0, 1, 2, 4 and 5, an Alignment.Vertical for kind 6, a Function1 for
     * kind 8, and a String for kinds 3 and 7.
     */
    public final Object sizing;
    /**
     * Holds a Function0 callback for every kind except 4, where it carries the FundStatus.
     */
    public final Object onClick;
    /**
     * For kinds 1, 2, 3, 4 and 7 these are the caller's changed bits, ORed with 1 before
     * forwarding. For kinds 0, 5, 6 and 8 the value is passed through as an ordinary argument.
     */
    public final int changed;
    public final boolean enabled;

    /**
     * Kind 0 wraps MessageItemStatus. progress is stored in changed and is later passed as that
     * call's last argument, not as part of the flags.
     */
    public ChatComposableLambda(Modifier modifier, boolean enabled, Message message, Spacing space, Sizing size, Function0 onClick, int chatType, int progress) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = message;
        this.options = space;
        this.sizing = size;
        this.onClick = onClick;
        this.changed = progress;
    }

    /**
     * Kind 5 wraps TabChip. The int named enabled goes into changed and becomes TabChip's third
     * argument.
     */
    public ChatComposableLambda(Modifier modifier, String text, int enabled, boolean page, Spacing pageNumber, Sizing totalPages, Function0 onClick, int bool) {
        this.kind = 5;
        this.modifier = modifier;
        this.text = text;
        this.changed = enabled;
        this.enabled = page;
        this.options = pageNumber;
        this.sizing = totalPages;
        this.onClick = onClick;
    }

    /**
     * Kind 1 wraps PhoneHintBox. The phone number is kept in the modifier slot and the
     * PhoneHintBoxState in the text slot.
     */
    public ChatComposableLambda(String phoneNumber, Sizing sizing, Spacing spacing, boolean isLoading, PhoneHintBoxState newChar, Function0 onClick, int appInstalled) {
        this.kind = 1;
        this.modifier = phoneNumber;
        this.sizing = sizing;
        this.options = spacing;
        this.enabled = isLoading;
        this.text = newChar;
        this.onClick = onClick;
        this.changed = appInstalled;
    }

    /**
     * Kind 2 wraps AuditLogItem. The Spacing argument named sizing goes into options and the
     * Sizing named spacing goes into sizing, which matches the casts in invoke.
     */
    public ChatComposableLambda(String amount, String state, boolean isFromInbox, Spacing sizing, Sizing spacing, Function0 onClick, int appInstalled) {
        this.kind = 2;
        this.modifier = amount;
        this.text = state;
        this.enabled = isFromInbox;
        this.options = sizing;
        this.sizing = spacing;
        this.onClick = onClick;
        this.changed = appInstalled;
    }

    /**
     * kind comes from the last argument. invoke gives this layout meaning only at 3, where status
     * must be a String, and at 7, where status must be a Transaction.
     */
    public ChatComposableLambda(boolean fundStatus, Object status, String text, String amount, String badge, Function0 onClick, int maxLines, int changed) {
        this.kind = changed;
        this.enabled = fundStatus;
        this.modifier = status;
        this.text = text;
        this.options = amount;
        this.sizing = badge;
        this.onClick = onClick;
        this.changed = maxLines;
    }

    /**
     * Kind 4 wraps StatusBadge. The FundStatus is parked in the onClick slot and is cast back from
     * there.
     */
    public ChatComposableLambda(String status, boolean enabled, FundStatus text, Spacing space, Sizing size, Modifier modifier, int spacing) {
        this.kind = 4;
        this.text = status;
        this.enabled = enabled;
        this.onClick = text;
        this.options = space;
        this.sizing = size;
        this.modifier = modifier;
        this.changed = spacing;
    }

    /**
     * Kind 6 wraps ChatInputField. The text-change Function1 goes into options, the Function0 into
     * onClick, and the alignment into sizing.
     */
    public ChatComposableLambda(boolean joined, String category, Function1 spacing, Function0 sizing, Modifier size, int enabled, Alignment.Vertical obj, int i) {
        this.kind = 6;
        this.enabled = joined;
        this.text = category;
        this.options = spacing;
        this.onClick = sizing;
        this.modifier = size;
        this.changed = enabled;
        this.sizing = obj;
    }

    /**
     * Kind 8 is served by the default branch. onExpenseClick is stored in the sizing slot.
     */
    public ChatComposableLambda(Modifier modifier, boolean enabled, String text, List options, int changed, Function0 onClick, Function1 onExpenseClick, int appInstalled) {
        this.kind = 8;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.options = options;
        this.changed = changed;
        this.onClick = onClick;
        this.sizing = onExpenseClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                // The Integer argument is only cast and touched, never used: the flags come from
                // the stored fields. A non-Integer throws ClassCastException, and null throws
                // NullPointerException.
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // The flags are the constant 1 here, so the caller's bits are not combined in;
                // changed travels as the extra last argument instead.
                MessageItemStatusKt.MessageItemStatus((Modifier) this.modifier, this.enabled, (Message) this.text, (Spacing) this.options, (Sizing) this.sizing, (Function0) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
            case 1:
                ((Integer) object2).intValue();
                // ORing with 1 sets the lowest flag bit, so stored bits of 6 become 7 before
                // updateChangedFlags adjusts them.
                PhoneSectionKt.PhoneHintBox((String) this.modifier, (Sizing) this.sizing, (Spacing) this.options, this.enabled, (PhoneHintBoxState) this.text, (Function0) this.onClick, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) object;
                ((Integer) object2).getClass();
                FundAuditLogAlertDialogKt.AuditLogItem((String) this.modifier, (String) this.text, this.enabled, (Spacing) this.options, (Sizing) this.sizing, (Function0) this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) object2).intValue();
                ImageDialogKt.ImageDialog(this.enabled, (String) this.modifier, (String) this.text, (String) this.options, (String) this.sizing, (Function0) this.onClick, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer3 = (Composer) object;
                ((Integer) object2).getClass();
                LotteryFundItemHeaderKt.StatusBadge((String) this.text, this.enabled, (FundStatus) this.onClick, (Spacing) this.options, (Sizing) this.sizing, (Modifier) this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer4 = (Composer) object;
                ((Integer) object2).getClass();
                TabManagerKt.TabChip((Modifier) this.modifier, (String) this.text, this.changed, this.enabled, (Spacing) this.options, (Sizing) this.sizing, (Function0) this.onClick, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                Composer composer5 = (Composer) object;
                ((Integer) object2).getClass();
                // The flags are the constant 49 rather than stored bits; changed fills
                // ChatInputField's sixth argument.
                ChatInputFieldKt.ChatInputField(this.enabled, (String) this.text, (Function1) this.options, (Function0) this.onClick, (Modifier) this.modifier, this.changed, (Alignment.Vertical) this.sizing, composer5, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 7:
                ((Integer) object2).intValue();
                TransactionAlertDialogKt.TransactionAlertDialog(this.enabled, (Transaction) this.modifier, (String) this.text, (String) this.options, (String) this.sizing, (Function0) this.onClick, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Catches kind 8 and any kind with no listed branch, and casts the slots as the kind 8
            // constructor stored them.
            default:
                Composer composer6 = (Composer) object;
                ((Integer) object2).getClass();
                ProviderListKt.CategorySection((Modifier) this.modifier, this.enabled, (String) this.text, (List) this.options, this.changed, (Function0) this.onClick, (Function1) this.sizing, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
