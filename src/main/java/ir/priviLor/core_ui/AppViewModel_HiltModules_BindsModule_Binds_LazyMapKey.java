/*
 * Exposes one compile-time int constant, key, fixed at 0 and carrying Dagger's
 * @IdentifierNameString marker.
 */
package ir.privilor.core_ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
