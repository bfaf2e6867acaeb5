/*
 * A no-argument callback holding a coroutine scope, a context, four strings and a MutableState. On
 * each invoke it builds an ImageDialogKt$ImageDialog$1$1$1$1$1$1 block from those values and hands
 * it, with the scope, to BuildersKt.c.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ActivePlanSurfaceUpdate implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    /**
     * The same state object is given to every block this callback builds, so each invoke works on
     * one shared holder.
     */
    public final MutableState state;

    public ActivePlanSurfaceUpdate(CoroutineScope scope, Context context, String firstValue, String secondValue, String thirdValue, String fourthValue, MutableState state) {
        this.scope = scope;
        this.context = context;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A new block is built on every invoke from the field values, so repeated invocations
        // never share one block instance.
        ImageDialogKt$ImageDialog$1$1$1$1$1$1 action = new ImageDialogKt$ImageDialog$1$1$1$1$1$1(this.context, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.state, null);
        // The scope goes first, then a null, the block and the literal 3; invoke returns
        // Unit.INSTANCE after this call.
        BuildersKt.c(this.scope, null, action, 3);
        return Unit.INSTANCE;
    }
}
