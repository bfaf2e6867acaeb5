/*
 * Dagger Factory that the dependency graph calls via get() to obtain an AppViewModel; it holds no
 * state of its own.
 */
package ir.privilor.core_ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppViewModel_Factory implements Factory<AppViewModel> {
  @Override
  public final AppViewModel get() {
    throw null;
  }
}
