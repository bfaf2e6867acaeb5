/*
 * Composable lambda that draws one coloured text item, chosen by kind. Kind 0 shows
 * ReviewRatingMessage, kind 1 shows the repayment-request StatusChip, and any other value shows
 * the share-payment statusChip. Each one receives the same text, long colour and modifier captured
 * at construction, with the changed mask updateChangedFlags(1).
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.lottery_fund_presentation.components.transaction_request.RepaymentTransactionRequestItemKt;
import ir.privilor.lottery_fund_presentation.components.transaction_request.SharePaymentTransactionRequestItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransactionDialogLambda implements Function2 {
    public final int kind;
    public final String text;
    public final long color;
    public final Modifier modifier;

    /**
     * color is a long that holds a packed Compose colour. kind is the last int parameter, after
     * flags.
     */
    public TransactionDialogLambda(String text, long color, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ReviewRatingAlertDialogKt.ReviewRatingMessage(this.text, this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RepaymentTransactionRequestItemKt.StatusChip(this.text, this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // This lower-case statusChip belongs to the share-payment file and is a different
                // function from StatusChip in the repayment branch.
                SharePaymentTransactionRequestItemKt.statusChip(this.text, this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
