/*
 * Click handler that first dismisses the surrounding UI by calling onDismiss with false, then
 * launches a coroutine in the stored scope that receives the message and the clipboard manager.
 * invoke returns Unit right after the launch, without waiting for that coroutine.
 */
package ir.privilor.messages_presantation.screens.group_messages_section;

import androidx.compose.ui.platform.ClipboardManager;

import ir.privilor.messages_domain.model.Messages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Action to copy message text to clipboard.
 */
public final class CopyMessageAction implements Function0<Unit> {
  public final ClipboardManager clipboard;

  public final CoroutineScope scope;

  public final Function1<? super Boolean, Unit> onDismiss;

  public final Messages messages;

  public CopyMessageAction(
      final Function1<? super Boolean, Unit> onDismiss,
      final CoroutineScope scope,
      final Messages messages,
      final ClipboardManager clipboard
  ) {
    this.onDismiss = onDismiss;
    this.scope = scope;
    this.messages = messages;
    this.clipboard = clipboard;
  }

  @Override
  public Unit invoke() {
    // Dismiss first
    onDismiss.invoke(false);
    // Copy message to clipboard
    CoroutineScope scope = this.scope;
    // A new coroutine body is built on each call from the current messages and clipboard fields,
    // with null as its last argument, so no state is shared between two clicks.
    GroupMessagesSectionKt$MessageItemContent$2$4$2$2$1$1 action =
        new GroupMessagesSectionKt$MessageItemContent$2$4$2$2$1$1(messages, clipboard, null);
    // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT start schedules
    // the body at once. The returned Job is dropped, so nothing here cancels or awaits the
    // launched work.
    BuildersKt.launch(
        scope,
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        (Function2) action
    );
    return Unit.INSTANCE;
  }
}
