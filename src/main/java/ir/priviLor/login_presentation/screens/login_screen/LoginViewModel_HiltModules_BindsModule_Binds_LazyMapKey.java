/*
 * Declares the lazyMapKey int constant, marked IdentifierNameString, for the BindsModule binds map
 * entry.
 */
package ir.privilor.login_presentation.screens.login_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKey = 0;
}
