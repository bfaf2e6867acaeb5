/*
 * Declares the Dagger Factory for LoginViewModel, carrying Dagger's scope, qualifier and
 * generated-code metadata annotations.
 */
package ir.privilor.login_presentation.screens.login_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  @Override
  public final LoginViewModel get() {
    throw null;
  }
}
