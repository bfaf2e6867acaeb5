/*
 * Callback for the picker result. It receives a Uri and, if one was returned, launches a coroutine
 * in the captured scope that runs ImageSelectorKt$ImageSelector$galleryLauncher$1$1$1 with the
 * context, that Uri and the shared state. A null result launches nothing.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TextFieldValueToText implements Function1 {
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState state;

    public TextFieldValueToText(CoroutineScope scope, Context context, MutableState state) {
        this.scope = scope;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object result) {
        Uri uri = (Uri) result;
        if (uri != null) {
            // With EmptyCoroutineContext the block runs in the scope's own context, and
            // CoroutineStart.DEFAULT schedules it at once. invoke returns without waiting for it.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ImageSelectorKt$ImageSelector$galleryLauncher$1$1$1(this.context, uri, this.state, null));
        }
        return Unit.INSTANCE;
    }
}
