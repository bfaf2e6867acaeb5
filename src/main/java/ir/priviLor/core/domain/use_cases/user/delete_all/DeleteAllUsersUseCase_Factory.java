/*
 * Dagger Factory for DeleteAllUsersUseCase, consulted through get() whenever the dependency graph
 * must supply that use case; the class carries no state of its own.
 */
package ir.privilor.core.domain.use_cases.user.delete_all;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAllUsersUseCase_Factory implements Factory<DeleteAllUsersUseCase> {
  @Override
  public final DeleteAllUsersUseCase get() {
    throw null;
  }
}
