/*
 * Holds one compile-time int constant, keyValue, equal to 0, on a class marked
 * IdentifierNameString and DaggerGenerated.
 */
package ir.privilor.messages_presantation.screens.group_messages_section;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class GroupMessagesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyValue = 0;
}
