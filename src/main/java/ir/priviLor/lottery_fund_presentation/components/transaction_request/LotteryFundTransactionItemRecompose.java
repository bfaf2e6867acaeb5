/*
 * Holds all the arguments for one of two composables so that either can be composed again, and the
 * constructor used decides which one. The constructor taking a Transaction sets kind 1, and invoke
 * then calls LotteryFundTransactionItemKt.showLotteryFundTransactionItem. The constructor taking
 * six strings and a UserInfo sets kind 0, and invoke calls
 * SharePaymentTransactionRequestItemKt.transactionRequestItem. The Object-typed fields hold
 * different types per kind, and invoke casts them back to match.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.transactions_domain.model.response.Transaction;
import ir.privilor.transactions_presentaiton.components.LotteryFundTransactionItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LotteryFundTransactionItemRecompose implements Function2 {
    /**
     * Fixed by the constructor, so the casts in invoke always meet the types that same constructor
     * stored.
     */
    public final int kind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String firstText;
    public final boolean thirdFlag;
    public final String secondText;
    /**
     * Holds a Transaction for kind 1 and a String for kind 0. secondary and tertiary split the
     * same way: Spacing and Sizing for kind 1, Strings for kind 0.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean fourthFlag;
    /**
     * Holds a Function1 change callback for kind 1 and a String for kind 0.
     */
    public final Object fourth;
    /**
     * Holds a Function1 change callback for kind 1 and the UserInfo for kind 0.
     */
    public final Object fifth;
    /**
     * Typed as Function because it holds a Function1 for kind 1 and a Function0 action for kind 0.
     */
    public final Function sixth;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    /**
     * Sets kind 1. Its parameters mix flags and texts in the same order the
     * showLotteryFundTransactionItem call uses, so a reorder here must be matched there.
     */
    public LotteryFundTransactionItemRecompose(boolean firstFlag, boolean secondFlag, String firstText, boolean thirdFlag, String secondText, Transaction transaction, Spacing spacing, Sizing sizing, boolean fourthFlag, Function1 onFirstChange, Function1 onSecondChange, Function1 onThirdChange, Function0 onPrimaryAction, Function0 onSecondaryAction, int flags) {
        this.kind = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstText = firstText;
        this.thirdFlag = thirdFlag;
        this.secondText = secondText;
        this.primary = transaction;
        this.secondary = spacing;
        this.tertiary = sizing;
        this.fourthFlag = fourthFlag;
        this.fourth = onFirstChange;
        this.fifth = onSecondChange;
        this.sixth = onThirdChange;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0:
                // These casts undo the Object typing of the kind-0 constructor. Each slot holds
                // exactly the type stored there, or null.
                String thirdText = (String) this.primary;
                String fourthText = (String) this.secondary;
                String fifthText = (String) this.tertiary;
                String sixthText = (String) this.fourth;
                UserInfo userInfo = (UserInfo) this.fifth;
                Function0 onThirdAction = (Function0) this.sixth;
                Composer composer = (Composer) rawComposer;
                // Arguments follow the kind-0 constructor: four flags, then six texts, the user
                // info and three actions, then the composer and a fixed mask.
                SharePaymentTransactionRequestItemKt.transactionRequestItem(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.firstText, this.secondText, thirdText, fourthText, fifthText, sixthText, userInfo, this.onPrimaryAction, this.onSecondaryAction, onThirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // For kind 1 the same slots are read back as Transaction, Spacing, Sizing and
                // three Function1 callbacks.
                Transaction transaction = (Transaction) this.primary;
                Spacing spacing = (Spacing) this.secondary;
                Sizing sizing = (Sizing) this.tertiary;
                Function1 onFirstChange = (Function1) this.fourth;
                Function1 onSecondChange = (Function1) this.fifth;
                Function1 onThirdChange = (Function1) this.sixth;
                Composer itemComposer = (Composer) rawComposer;
                // Flags and texts are interleaved here, as in the kind-1 constructor, and a
                // different fixed mask goes to updateChangedFlags.
                LotteryFundTransactionItemKt.showLotteryFundTransactionItem(this.firstFlag, this.secondFlag, this.firstText, this.thirdFlag, this.secondText, transaction, spacing, sizing, this.fourthFlag, onFirstChange, onSecondChange, onThirdChange, this.onPrimaryAction, this.onSecondaryAction, itemComposer, RecomposeScopeImplKt.updateChangedFlags(805306369));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 0. Here the sixth slot gets the third action, not a change callback, which the
     * kind-0 branch relies on when it casts it to Function0.
     */
    public LotteryFundTransactionItemRecompose(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, UserInfo userInfo, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onThirdAction, int flags) {
        this.kind = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.primary = thirdText;
        this.secondary = fourthText;
        this.tertiary = fifthText;
        this.fourth = sixthText;
        this.fifth = userInfo;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.sixth = onThirdAction;
    }
}
