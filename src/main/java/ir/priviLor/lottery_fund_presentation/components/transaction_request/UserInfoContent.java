/*
 * Lets a user info card be composed again for the captured UserInfo and modifier. Kind 0 calls
 * RepaymentTransactionRequestItemKt.UserInfoCard, and any other kind calls
 * SharePaymentTransactionRequestItemKt.userInfoCard. Both get a mask from updateChangedFlags(1).
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserInfoContent implements Function2 {
    public final int kind;
    public final UserInfo userInfo;
    public final Modifier modifier;

    /**
     * kind is the last parameter and the only one that picks the card; userInfo and modifier are
     * passed on unchanged.
     */
    public UserInfoContent(UserInfo userInfo, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.userInfo = userInfo;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int kind = this.kind;
        Composer composer = (Composer) rawComposer;
        // Any nonzero kind, negative ones included, selects the share payment card.
        switch (kind) {
            case 0:
                RepaymentTransactionRequestItemKt.UserInfoCard(this.userInfo, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                SharePaymentTransactionRequestItemKt.userInfoCard(this.userInfo, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
