package ir.privilor.consultation_presentation.ui.section.chat.componnets;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;

import ir.privilor.consultation_domain.model.response.messages.Message;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler for copying a message. The work lives in copyBlock, which receives the message,
 * clipboard and copied state, and it is launched in the captured scope.
 */
public final class CopyMessageAction implements Function0 {
    public final MutableState $copied;
    public final ClipboardManager $clipboard;
    public final Message $message;
    public final CoroutineScope $scope;

    public CopyMessageAction(CoroutineScope scope, Message message, ClipboardManager clipboard, MutableState copied) {
        $scope = scope;
        $message = message;
        $clipboard = clipboard;
        $copied = copied;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MessageItemContentKt$MessageItemContent$2$6$1$1$1 copyBlock = new MessageItemContentKt$MessageItemContent$2$6$1$1$1($message, $clipboard, $copied, null);
        BuildersKt.launch($scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) copyBlock);
        return Unit.INSTANCE;
    }
}
