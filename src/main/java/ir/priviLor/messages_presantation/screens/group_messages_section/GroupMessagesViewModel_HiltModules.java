/*
 * Groups two Hilt modules for GroupMessagesViewModel, both installed in ViewModelComponent.
 * OriginatingElement ties them to that view model class, and neither module declares any binding
 * of its own.
 */
package ir.privilor.messages_presantation.screens.group_messages_section;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GroupMessagesViewModel.class
)
public final class GroupMessagesViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
