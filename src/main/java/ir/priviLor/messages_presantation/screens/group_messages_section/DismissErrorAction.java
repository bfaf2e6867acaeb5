/*
 * Callback that, when invoked, sends GroupMessagesEvent.OnDismissOperationError to the view model
 * given at construction, together with a variant value fixed at that time.
 */
package ir.privilor.messages_presantation.screens.group_messages_section;

import ir.privilor.messages_presantation.model.group_messages.GroupMessagesEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissErrorAction implements Function0<Unit> {
  public final int variant;

  public final GroupMessagesViewModel viewModel;

  public DismissErrorAction(GroupMessagesViewModel viewModel, int variant) {
    this.variant = variant;
    this.viewModel = viewModel;
  }

  @Override
  public Unit invoke() {
    // Every variant, 0 or any other value, leads to the same single onEvent call, after which Unit
    // is returned.
    switch (variant) {
      case 0:
        viewModel.onEvent(GroupMessagesEvent.OnDismissOperationError.INSTANCE);
        break;
      default:
        viewModel.onEvent(GroupMessagesEvent.OnDismissOperationError.INSTANCE);
        break;
    }
    return Unit.INSTANCE;
  }
}
