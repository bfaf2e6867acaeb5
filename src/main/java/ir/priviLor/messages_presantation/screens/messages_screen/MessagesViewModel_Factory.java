/*
 * Dagger factory type for MessagesViewModel, carrying scope and qualifier metadata annotations.
 * get is its only member, and the class holds no provider fields.
 */
package ir.privilor.messages_presantation.screens.messages_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  @Override
  public MessagesViewModel get() {
    throw null;
  }
}
