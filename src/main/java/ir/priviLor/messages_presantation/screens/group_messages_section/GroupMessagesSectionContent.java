/*
 * Restart lambda for the group messages section. It captures every argument of one
 * GroupMessagesSection call, and when Compose invokes it with a composer, it calls
 * GroupMessagesSection again with the same values. The fields are set once in the constructor and
 * never change, so each re-run uses the values from the composition that created this object.
 */
package ir.privilor.messages_presantation.screens.group_messages_section;

import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the group messages section composable on recomposition.
 */
public final class GroupMessagesSectionContent implements Function2<Composer, Integer, Unit> {
  public final Modifier modifier;

  public final Function0<Unit> onRetry;

  public final GroupMessagesViewModel viewModel;

  public final ArrayList items;

  public final String title;

  public final String subtitle;

  public final String groupName;

  public final DraggableState draggableState;

  public final NestedScrollConnection nestedScrollConnection;

  public final SnackbarHostState snackbarHostState;

  public final LazyListState listState;

  public final boolean isLoading;

  public final ComposableLambdaImpl topBar;

  public final boolean showFab;

  public final ComposableLambdaImpl content;

  /**
   * The trailing changed argument is accepted but not stored, because invoke supplies its own
   * flags instead.
   */
  public GroupMessagesSectionContent(
      final Modifier modifier,
      final NestedScrollConnection nestedScrollConnection,
      final GroupMessagesViewModel viewModel,
      final boolean isLoading,
      final DraggableState draggableState,
      final LazyListState listState,
      final Function0<Unit> onRetry,
      final ArrayList items,
      final ComposableLambdaImpl topBar,
      final String title,
      final String subtitle,
      final String groupName,
      final boolean showFab,
      final SnackbarHostState snackbarHostState,
      final ComposableLambdaImpl content,
      final int changed
  ) {
    this.modifier = modifier;
    this.nestedScrollConnection = nestedScrollConnection;
    this.viewModel = viewModel;
    this.isLoading = isLoading;
    this.draggableState = draggableState;
    this.listState = listState;
    this.onRetry = onRetry;
    this.items = items;
    this.topBar = topBar;
    this.title = title;
    this.subtitle = subtitle;
    this.groupName = groupName;
    this.showFab = showFab;
    this.snackbarHostState = snackbarHostState;
    this.content = content;
  }

  @Override
  public Unit invoke(Composer composer, Integer p1) {
    // The incoming Integer is ignored. A fixed constant is passed through updateChangedFlags, and
    // the result becomes GroupMessagesSection's changed flags, so a re-run does not depend on what
    // the caller passed.
    int flags = RecomposeScopeImplKt.updateChangedFlags(513);
    // The argument order here must match GroupMessagesSection's parameter list, which differs from
    // the constructor's order. The composer given to invoke is forwarded just before the flags.
    GroupMessagesSectionKt.GroupMessagesSection(modifier, nestedScrollConnection, viewModel, isLoading,
        draggableState, listState, onRetry, items, topBar, title, subtitle, groupName, showFab,
        snackbarHostState, content, composer, flags);
    return Unit.INSTANCE;
  }
}
