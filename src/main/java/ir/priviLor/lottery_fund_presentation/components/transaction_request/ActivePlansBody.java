/*
 * A no-argument callback holding a coroutine scope, a context and four strings. Each invoke builds
 * a fresh ImageDialogKt$ImageDialog$1$1$1$3$1$1 block from them, with no state holder, and passes
 * it with the scope to BuildersKt.c.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ActivePlansBody implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;

    public ActivePlansBody(CoroutineScope scope, Context context, String firstValue, String secondValue, String thirdValue, String fourthValue) {
        this.scope = scope;
        this.context = context;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final Object invoke() {
        // The trailing null is passed as the block's last argument; the four strings keep their
        // order.
        ImageDialogKt$ImageDialog$1$1$1$3$1$1 action = new ImageDialogKt$ImageDialog$1$1$1$3$1$1(this.context, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, null);
        BuildersKt.c(this.scope, null, action, 3);
        return Unit.INSTANCE;
    }
}
