/*
 * Dagger factory type for GroupMessagesViewModel, carrying scope and qualifier metadata
 * annotations. get is its only member, and the class holds no provider fields.
 */
package ir.privilor.messages_presantation.screens.group_messages_section;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupMessagesViewModel_Factory implements Factory<GroupMessagesViewModel> {
  @Override
  public GroupMessagesViewModel get() {
    throw null;
  }
}
