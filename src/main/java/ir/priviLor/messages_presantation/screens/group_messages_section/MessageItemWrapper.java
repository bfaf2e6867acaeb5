/*
 * Restart lambda for one message bubble. It holds the arguments of a MessageItem call, including
 * colors stored as packed long values and the click, long-click and reply callbacks. It re-runs
 * MessageItem with them on whatever composer Compose supplies.
 */
package ir.privilor.messages_presantation.screens.group_messages_section;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Spacing;
import ir.privilor.messages_domain.model.Messages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Helper to render message item.
 */
public final class MessageItemWrapper implements Function2<Composer, Integer, Unit> {
  public final Messages message;

  public final long backgroundColor;

  public final long textColor;

  public final boolean isSelected;

  public final boolean isEdited;

  public final Function1 onClick;

  public final Function0<Unit> onLongClick;

  public final Function0<Unit> onReply;

  public final Modifier modifier;

  public final boolean isFromMe;

  public final Spacing spacing;

  /**
   * The trailing changed value is not kept; only the eleven arguments that MessageItem takes
   * before the composer are stored.
   */
  public MessageItemWrapper(
      final boolean isFromMe,
      final Messages message,
      final long backgroundColor,
      final long textColor,
      final Spacing spacing,
      final boolean isSelected,
      final boolean isEdited,
      final Function1 onClick,
      final Function0<Unit> onLongClick,
      final Function0<Unit> onReply,
      final Modifier modifier,
      final int changed
  ) {
    this.isFromMe = isFromMe;
    this.message = message;
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.spacing = spacing;
    this.isSelected = isSelected;
    this.isEdited = isEdited;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.onReply = onReply;
    this.modifier = modifier;
  }

  @Override
  public Unit invoke(Composer composer, Integer p1) {
    // The Integer argument is unused. A fixed constant, run through updateChangedFlags, is passed
    // as MessageItem's changed flags, along with the stored fields in MessageItem's own parameter
    // order.
    int flags = RecomposeScopeImplKt.updateChangedFlags(817889281);
    GroupMessagesSectionKt.MessageItem(isFromMe, message, backgroundColor, textColor, spacing, isSelected,
        isEdited, onClick, onLongClick, onReply, modifier, composer, flags);
    return Unit.INSTANCE;
  }
}
