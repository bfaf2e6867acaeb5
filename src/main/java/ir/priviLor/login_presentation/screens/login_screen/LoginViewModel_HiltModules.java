/*
 * Groups two Hilt modules that originate from LoginViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in SingletonComponent, and neither declares members here.
 */
package ir.privilor.login_presentation.screens.login_screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = LoginViewModel.class)
public final class LoginViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {}

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {}
}
