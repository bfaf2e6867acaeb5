/*
 * Holds one compile-time int constant, keyValue, equal to 0, in a class marked
 * IdentifierNameString and DaggerGenerated.
 */
package ir.privilor.messages_presantation.screens.messages_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MessagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;
}
