/*
 * Composable body that lays out the group's message list as a LazyColumn. It builds a modifier
 * from the nested scroll connection, full size and the combined padding. It then reuses an item
 * builder (a TextFieldValueToText) remembered in the composer's slot table, and rebuilds it only
 * when a tracked input changes. That builder holds the items, header, styling, the view model, the
 * selected-message state and the per-item composable, and LazyColumn calls it to declare its rows.
 */
package ir.privilor.messages_presantation.screens.group_messages_section;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessagesListContent implements Function2<Composer, Integer, Unit> {
  public final LazyListState listState;

  public final NestedScrollConnection nestedScrollConnection;

  public final float topPadding;

  public final float bottomPadding;

  public final GroupMessagesViewModel viewModel;

  public final ArrayList items;

  public final String header;

  public final boolean isFromMe;

  public final long backgroundColor;

  public final long contentColor;

  public final Sizing sizing;

  public final Spacing spacing;

  public final MutableState selectedMessage;

  public final Function2 itemContent; // a ComposableLambdaImpl in the compiled caller; Kotlin code can't name that type

  public MessagesListContent(
      final NestedScrollConnection nestedScrollConnection,
      final float topPadding,
      final float bottomPadding,
      final LazyListState listState,
      final Spacing spacing,
      final ArrayList items,
      final String header,
      final Sizing sizing,
      final GroupMessagesViewModel viewModel,
      final long backgroundColor,
      final long contentColor,
      final boolean isFromMe,
      final Function2 itemContent,
      final MutableState selectedMessage
  ) {
    this.nestedScrollConnection = nestedScrollConnection;
    this.topPadding = topPadding;
    this.bottomPadding = bottomPadding;
    this.listState = listState;
    this.spacing = spacing;
    this.items = items;
    this.header = header;
    this.sizing = sizing;
    this.viewModel = viewModel;
    this.backgroundColor = backgroundColor;
    this.contentColor = contentColor;
    this.isFromMe = isFromMe;
    this.itemContent = itemContent;
    this.selectedMessage = selectedMessage;
  }

  @Override
  public Unit invoke(Composer composer, Integer p1) {
    int i = p1.intValue();
    // In the low two bits of the changed value, 2 means nothing changed. The group is skipped and
    // the list left as already drawn only in that case, and only while the composer allows
    // skipping.
    if ((i & 3) != 2 || !composer.getSkipping()) {
      // The two paddings are added and passed as one value to bottomPadding; for example,
      // topPadding 56 and bottomPadding 80 give 136. nestedScroll is applied before fillMaxSize,
      // with a null dispatcher.
      Modifier m = GroupMessagesSectionKt.bottomPadding(SizeKt.fillMaxSize(
          NestedScrollModifierKt.nestedScroll(
              Modifier.Companion,
              nestedScrollConnection,
              null
          ),
          1.0f
      ),
          topPadding + bottomPadding
      );
      Arrangement.Vertical vertical = Arrangement.INSTANCE.getBottom();
      // Each check is combined with a non-short-circuit OR, so every changed call runs. That way
      // the composer records each current value and stays in step for the next comparison.
      boolean invalid = false;
      invalid |= composer.changedInstance(spacing);
      invalid |= composer.changedInstance(items);
      invalid |= composer.changed(header);
      invalid |= composer.changedInstance(sizing);
      invalid |= composer.changedInstance(viewModel);
      invalid |= composer.changed(backgroundColor);
      invalid |= composer.changed(contentColor);
      invalid |= composer.changed(isFromMe);
      invalid |= composer.changed(itemContent);
      Object cached = composer.rememberedValue();
      // Composer.Companion.getEmpty() marks an empty slot on first composition, when no builder is cached
      // yet.
      if (invalid || cached == Composer.Companion.getEmpty()) {
        Object content = new TextFieldValueToText(
            items, spacing, header, sizing, viewModel,
            backgroundColor, contentColor, isFromMe,
            selectedMessage,
            (Function2) itemContent
        );
        // Storing the new builder in the slot lets the next recomposition reuse it when none of
        // the checked inputs differ.
        composer.updateRememberedValue(content);
        cached = content;
      }
      // Passing true in the reverseLayout position, with bottom arrangement, places the first item
      // at the bottom of the list. The cached builder is cast to the Function1 that LazyColumn
      // runs on its list scope.
      LazyDslKt.LazyColumn(
          m,
          listState, null, true,
          vertical, null, null, false,
          (Function1) cached,
          composer,
          27648, 228
      );
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
