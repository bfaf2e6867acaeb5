/*
 * Groups two Hilt modules for MessagesViewModel, both installed in ViewModelComponent.
 * OriginatingElement ties them to that view model class, and neither module declares a binding of
 * its own.
 */
package ir.privilor.messages_presantation.screens.messages_screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MessagesViewModel.class
)
public final class MessagesViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
