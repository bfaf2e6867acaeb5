/*
 * Dagger Factory through which the dependency graph asks for a SaveUserUseCase by calling get();
 * it keeps no constructor arguments or fields.
 */
package ir.privilor.core.domain.use_cases.user.save;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveUserUseCase_Factory implements Factory<SaveUserUseCase> {
  @Override
  public final SaveUserUseCase get() {
    throw null;
  }
}
