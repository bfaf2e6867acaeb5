/*
 * Dagger Factory whose get() is the entry point the dependency graph uses to obtain a
 * GetAllUsersUseCase; it declares no fields.
 */
package ir.privilor.core.domain.use_cases.user.get_all;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAllUsersUseCase_Factory implements Factory<GetAllUsersUseCase> {
  @Override
  public final GetAllUsersUseCase get() {
    throw null;
  }
}
